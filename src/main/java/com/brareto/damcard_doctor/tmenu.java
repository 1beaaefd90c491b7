/*
 * Shows the tmenu layout and gives each of four image buttons its own listener, all built with
 * this activity: DamListClickListener, ZaymanListClickListener, TodayClickListener and
 * ZamanClickListener.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;

public class tmenu extends Activity {

	/** Called when the activity is first created. */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tmenu);
		// The btn numbers do not follow the layout: btn4 is todaybtn and btn5 is zaman.
		ImageButton btn4 = (ImageButton) findViewById(R.id.todaybtn);
		ImageButton btn5 = (ImageButton) findViewById(R.id.zaman);
		ImageButton btn2 = (ImageButton) findViewById(R.id.Damlistbtn);
		ImageButton btn3 = (ImageButton) findViewById(R.id.Zaymanlistbtn);
		
		btn2.setOnClickListener(new DamListClickListener(this));

		btn3.setOnClickListener(new ZaymanListClickListener(this));

		btn4.setOnClickListener(new TodayClickListener(this));

		btn5.setOnClickListener(new ZamanClickListener(this));
		
	}

}

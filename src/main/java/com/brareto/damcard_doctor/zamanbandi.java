/*
 * Schedule form for one cow. It takes the body number from the "BodyNu" extra when there is one,
 * and fills four date views with today's Persian date and the dates 21, 60 and 280 days later.
 * FahliSaveClickListener is given the body field and the four views to save.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Schedules a cow from today: insemination today, next heat in 21 days, pregnancy test in 60 and
 * calving in 280, saved by FahliSaveClickListener.
 */
public class zamanbandi extends Activity {
	SQLiteDatabase database;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zamanbandi);
		EditText bodyNu = (EditText) findViewById(R.id.bodynu);
		// With no extra, as when opened from tmenu, the field stays empty for the user to fill in.
		if (getIntent().getStringExtra("BodyNu") != null) {
			bodyNu.setText(getIntent().getStringExtra("BodyNu"));
		}
		TextView talghih = dated(R.id.talghihD, 0);
		TextView fahli = dated(R.id.fahliD, 21);
		TextView zaymanTest = dated(R.id.zaymanTestD, 60);
		TextView zayman = dated(R.id.zaymanD, 280);
		Button save = (Button) findViewById(R.id.save);
		save.setOnClickListener(new FahliSaveClickListener(this, bodyNu, talghih, fahli, zaymanTest, zayman));
	}

	/** Shows the Persian date that lies the given number of days after today. */
	private TextView dated(int viewId, int days) {
		Calendar day = Calendar.getInstance();
		// Calendar.add rolls into later months and years, so 280 days from a date in spring lands
		// in the next year where needed.
		day.add(Calendar.DAY_OF_MONTH, days);
		TextView view = (TextView) findViewById(viewId);
		// MONTH is zero-based, hence the + 1 before conversion.
		view.setText(new DateConverter(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
				day.get(Calendar.DAY_OF_MONTH)).getConvertedDate());
		return view;
	}
}

/*
 * Form for a new visit. onCreate keeps the unit id from the "UID" extra and today's Persian date
 * as a string. It then gives AddVisitClickListener this screen and the five text fields, and the
 * save button's listener does the writing.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import java.util.Calendar;

/**
 * Records a visit of unit "UID" on today's Persian date through AddVisitClickListener.
 */
public class addvisit extends Activity {
	SQLiteDatabase db;
	String unitId;
	String date;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addvisit);
		unitId = getIntent().getStringExtra("UID");
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so one is added to give DateConverter 1 to 12.
		date = new DateConverter(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
				now.get(Calendar.DAY_OF_MONTH)).getConvertedDate();
		Button save = (Button) findViewById(R.id.save);
		save.setOnClickListener(new AddVisitClickListener(this, (EditText) findViewById(R.id.bodynu),
				(EditText) findViewById(R.id.othertxt), (EditText) findViewById(R.id.talghihtxt),
				(EditText) findViewById(R.id.mamaitxt), (EditText) findViewById(R.id.darmantxt)));
	}
}

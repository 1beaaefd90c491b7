/*
 * Lists the Fahli rows in descending _id order, showing BodyNu and Zayman, through a
 * SimpleCursorAdapter on a cursor that stays open. When the table is empty, a single "---" row is
 * shown instead. The cursor and database are kept in fields so that onDestroy can close them.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.util.ArrayList;

/**
 * Lists the scheduled cows, newest first, each with its calving (Zayman) date.
 */
public class zaymanlist extends Activity {
	SQLiteDatabase database;
	Cursor cursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zaymanlist);
		ListView listView = (ListView) findViewById(R.id.listView1);
		database = openOrCreateDatabase("DamCartDB", MODE_PRIVATE, null);
		// _id is selected because SimpleCursorAdapter requires a column of that name.
		cursor = database.rawQuery("SELECT _id,BodyNu,Zayman FROM Fahli order by _id DESC", null);
		// Zero rows falls back to a one-item ArrayAdapter, so the list never appears blank.
		if (cursor.getCount() < 1) {
			ArrayList<String> fa = new ArrayList<String>();
			fa.add("---");
			listView.setAdapter(new ArrayAdapter<String>(this, R.layout.row1, R.id.name, fa));
		} else {
			String[] from = {"BodyNu", "Zayman"};
			int[] to = {R.id.name, R.id.Dname};
			listView.setAdapter(new SimpleCursorAdapter(this, R.layout.zaymanrow, cursor, from, to));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closed only here, because the adapter reads the cursor for as long as the list is shown.
		cursor.close();
		database.close();
	}
}

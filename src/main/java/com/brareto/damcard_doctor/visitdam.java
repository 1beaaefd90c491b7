/*
 * Lists the body numbers of visits for one unit and date, taken from the "UID" and "Date" extras,
 * newest _id first; taps go to VisitDamItemClickListener. Both values are bound as string query
 * arguments, the same form AddVisitClickListener uses to store vunit and vdate. The database is
 * closed in onPause and reopened in onResume before the requery.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.util.ArrayList;

public class visitdam extends Activity {
	SQLiteDatabase db;
	Cursor c;
	String uid;
	String date;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.visitdam);
		Intent I = getIntent();
		uid = I.getStringExtra("UID");
		date = I.getStringExtra("Date");
		
		Typeface t = Typeface.createFromAsset(getAssets(),"BYEKAN.TTF");
		ListView listview = (ListView) findViewById(R.id.listView1);
		db = this.openOrCreateDatabase("DamCartDB", SQLiteDatabase.OPEN_READWRITE, null);
		// With no matching visits, the list shows one "---" row and no click listener is set.
		c = db.rawQuery("SELECT _id,vbodynu FROM Visit where vunit=? and vdate=? order by _id DESC",new String[] { String.valueOf(uid), String.valueOf(date) });
		if(c.getCount()<1){
			startManagingCursor(c);
			ArrayList<String> vals = new ArrayList<String>();
			vals.add("---");
			final ArrayAdapter<String> adp =  new ArrayAdapter<String>(this, R.layout.row1,R.id.name, vals);
			listview.setAdapter(adp);
		}
		else{
			startManagingCursor(c);
			String[] from = new String[] { "vbodynu" };
			int[] to = new int[] { R.id.name };
			SimpleCursorAdapter adp =  new SimpleCursorAdapter(this, R.layout.row1,c,from,to);
			listview.setAdapter(adp);
			listview.setOnItemClickListener(new VisitDamItemClickListener(this));
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}
	@Override
	public void onPause() {
	    db.close();
	    super.onPause();
	}
	@Override
	public void onResume() {
		// The handle has to be reopened before the requery, because onPause closed it.
		db = this.openOrCreateDatabase("DamCartDB", SQLiteDatabase.OPEN_READWRITE, null);
		c.requery();
	    super.onResume();
	}
	
}

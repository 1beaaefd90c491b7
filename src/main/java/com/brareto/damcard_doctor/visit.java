/*
 * Lists the distinct visit dates recorded for the unit given as "UID", one row per vdate, ordered
 * by _id descending. onCreate builds the list. onResume reopens the database closed in onPause,
 * requeries and rebuilds the adapter, so dates added elsewhere appear on return. An empty result
 * shows a single "---" entry with no click listener.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.util.ArrayList;

public class visit extends Activity {
	SQLiteDatabase db;
	ListView listview;
	Cursor c;
	String uid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.visit);
		Typeface t = Typeface.createFromAsset(getAssets(),"BYEKAN.TTF");
		Intent I = getIntent();
		uid = I.getStringExtra("UID");
		listview = (ListView) findViewById(R.id.listView1);
		ImageButton reg = (ImageButton) findViewById(R.id.registervisit);
		reg.setOnClickListener(new VisitAddClickListener(this));
		db = this.openOrCreateDatabase("DamCartDB", SQLiteDatabase.OPEN_READWRITE, null);
		// Grouping by vdate collapses all visits of one day into one row; three visits on the same
		// date give a single list entry. SQLite takes that row's _id from one of the day's rows.
		c = db.rawQuery("SELECT _id,vdate FROM Visit where vunit=? group by vdate order by _id DESC",new String[] { String.valueOf(uid) });
		if(c.getCount()<1){
			startManagingCursor(c);
			ArrayList<String> vals = new ArrayList<String>();
			vals.add("---");
			final ArrayAdapter<String> adp =  new ArrayAdapter<String>(this, R.layout.row11,R.id.Dname, vals);
			listview.setAdapter(adp);
		}
		else{
			startManagingCursor(c);
			String[] from = new String[] { "vdate" };
			int[] to = new int[] { R.id.Dname };
			SimpleCursorAdapter adp =  new SimpleCursorAdapter(this, R.layout.row11,c,from,to);
			listview.setAdapter(adp);
			listview.setOnItemClickListener(new VisitItemClickListener(this));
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
		db = this.openOrCreateDatabase("DamCartDB", SQLiteDatabase.OPEN_READWRITE, null);
		c.requery();
		// The empty check is repeated because the requeried cursor may now have a different row
		// count.
		if(c.getCount()<1){
			ArrayList<String> vals = new ArrayList<String>();
			vals.add("---");
			final ArrayAdapter<String> adp =  new ArrayAdapter<String>(this, R.layout.row11,R.id.Dname, vals);
			listview.setAdapter(adp);
		}
		else{
		startManagingCursor(c);
		String[] from = new String[] { "vdate" };
		int[] to = new int[] { R.id.Dname };
		SimpleCursorAdapter adp =  new SimpleCursorAdapter(this, R.layout.row11,c,from,to);
		listview.setAdapter(adp);
		// Because onResume always follows onCreate, taps in a non-empty list end up handled by
		// this listener.
		listview.setOnItemClickListener(new VisitListClickListener(this));
		}
		super.onResume();
	}
	
}

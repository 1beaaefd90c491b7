/*
 * Lists every Unit name, newest _id first, and lets a new unit be entered. The register button
 * gets a UnitAddClickListener holding the name field, and list taps go to UnitListClickListener.
 * With no units, a single "---" row is shown through a plain ArrayAdapter and taps do nothing. The
 * db field is closed in onPause and reopened in onResume before the cursor is requeried.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class unit extends Activity {
	SQLiteDatabase db;
	ListView listview;
	Cursor c;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unit);
		Typeface t = Typeface.createFromAsset(getAssets(),"BYEKAN.TTF");
		listview = (ListView) findViewById(R.id.listView1);
		TextView head = (TextView) findViewById(R.id.textView1);
		head.setTypeface(t);
		final EditText name = (EditText) findViewById(R.id.unitname);
		name.setTypeface(t);
		final Button reg = (Button) findViewById(R.id.registerunit);
		reg.setTypeface(t);
		// The listener receives both the activity and the name field, so it can read the typed
		// name; the list itself is built only here in onCreate.
		reg.setOnClickListener(new UnitAddClickListener(this, name));
		db = this.openOrCreateDatabase("DamCartDB", SQLiteDatabase.OPEN_READWRITE, null);
		c = db.rawQuery("SELECT _id,uname FROM Unit order by _id DESC",null);
		if(c.getCount()<1){
			ArrayList<String> vals = new ArrayList<String>();
			vals.add("---");
			final ArrayAdapter<String> adp =  new ArrayAdapter<String>(this, R.layout.urow,R.id.name, vals);
			listview.setAdapter(adp);
		}
		else{
			// Only the non-empty cursor is handed to startManagingCursor, which ties it to the
			// activity's lifecycle.
			startManagingCursor(c);
			String[] from = new String[] { "uname" };
			int[] to = new int[] { R.id.name };
			SimpleCursorAdapter adp =  new SimpleCursorAdapter(this, R.layout.urow,c,from,to);
			listview.setAdapter(adp);
			listview.setOnItemClickListener(new UnitListClickListener(this));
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
		// This reopens the handle that onPause closed, then reruns the Unit query on the same
		// cursor.
		db = this.openOrCreateDatabase("DamCartDB", SQLiteDatabase.OPEN_READWRITE, null);
		c.requery();
	    super.onResume();
	}
	
}

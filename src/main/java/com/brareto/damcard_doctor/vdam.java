/*
 * Fills six text views from the Visit row whose _id is the "ID" extra: body number, date,
 * darmantxt, mamaitxt, othertxt and talghihtxt. The database is opened, read and closed entirely
 * within onCreate, and the id is bound as a query argument rather than placed in the SQL text.
 * Values are shown exactly as stored, with no trimming or splitting.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows one Visit row chosen by the "ID" extra. The value views and their labels t01 to t06 share
 * the same typeface.
 */
public class vdam extends Activity{
	SQLiteDatabase db;
	Cursor c;
	String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.vdam);
        Intent i = getIntent();
        id = i.getStringExtra("ID");
        TextView vdateView = (TextView) findViewById(R.id.vdate);
        TextView darmanView = (TextView) findViewById(R.id.darmantxt);
        TextView mamaiView = (TextView) findViewById(R.id.mamaitxt);
        TextView bodyNuView = (TextView) findViewById(R.id.bodynu);
        TextView talghihView = (TextView) findViewById(R.id.talghihtxt);
        TextView otherView = (TextView) findViewById(R.id.othertxt);
        TextView t01 = (TextView) findViewById(R.id.textView1);
        TextView t02 = (TextView) findViewById(R.id.textView11);
        TextView t03 = (TextView) findViewById(R.id.textView111);
        TextView t04 = (TextView) findViewById(R.id.textView1111);
        TextView t05 = (TextView) findViewById(R.id.textView11111);
        TextView t06 = (TextView) findViewById(R.id.textView111111);
        
        Typeface t = Typeface.createFromAsset(getAssets(),"BYEKAN.TTF");
        vdateView.setTypeface(t);
        darmanView.setTypeface(t);
        mamaiView.setTypeface(t);
        bodyNuView.setTypeface(t);
        otherView.setTypeface(t);
        talghihView.setTypeface(t);
        t01.setTypeface(t);
        t02.setTypeface(t);
        t03.setTypeface(t);
        t04.setTypeface(t);
        t05.setTypeface(t);
        t06.setTypeface(t);
        
		db = this.openOrCreateDatabase("DamCartDB", SQLiteDatabase.OPEN_READWRITE, null);
		// Columns are read by name with getColumnIndex, so the order of the select list and of the
		// setText calls below need not match.
		c = db.rawQuery("select vdate, darmantxt, mamaitxt,vbodynu, othertxt, talghihtxt from Visit where _id=?;", new String[] { String.valueOf(id) });
		// A new cursor sits before its first row, so moveToFirst must run before any getString
		// call; only that first row is used.
		c.moveToFirst();
		String data;
		data = c.getString(c.getColumnIndex("vbodynu"));
		bodyNuView.setText(data);
		data = c.getString(c.getColumnIndex("vdate"));
		vdateView.setText(data);
		data = c.getString(c.getColumnIndex("darmantxt"));
		darmanView.setText(data);
		data = c.getString(c.getColumnIndex("mamaitxt"));
		mamaiView.setText(data);
		data = c.getString(c.getColumnIndex("othertxt"));
		otherView.setText(data);
		data = c.getString(c.getColumnIndex("talghihtxt"));
		talghihView.setText(data);
		// Both are closed before onCreate ends. The views keep the copied text, so no later
		// lifecycle method needs the database.
		c.close();
		db.close();

	}

}

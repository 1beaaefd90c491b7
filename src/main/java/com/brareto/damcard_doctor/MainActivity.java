/*
 * Entry screen reached from the splash. On every creation it opens DamCartDB and creates the Unit,
 * Visit, Fahli, Zayman and DamCart tables if they are missing, so the other screens can query them
 * without checking. The two public handlers start the unit screen and tmenu.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen: makes sure the DamCartDB tables exist and leads to the units and the lists.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		SQLiteDatabase db = openOrCreateDatabase("DamCartDB", MODE_PRIVATE, null);
		// "if not exists" makes this safe to repeat on each launch, but a table that already
		// exists keeps its old columns.
		db.execSQL("create table if not exists Unit (_id integer primary key autoincrement, uname text)");
		db.execSQL("create table if not exists Visit (_id integer primary key autoincrement, vbodynu text,"
				+ " othertxt text, talghihtxt text, mamaitxt text, darmantxt text, vdate text, vunit text)");
		db.execSQL("create table if not exists Fahli (_id integer primary key autoincrement, BodyNu text,"
				+ " Talghih text, Fahli text, ZaymanTest text, Zayman text)");
		db.execSQL("create table if not exists Zayman (_id integer primary key autoincrement, CID text)");
		// The order of these 17 DamCart columns after _id is the order ReadTagActivity inserts and
		// capture reads back.
		db.execSQL("create table if not exists DamCart (_id integer primary key autoincrement, bodyNu text,"
				+ " tavalodD text, talghihN text, talghihD text, sperm text, expD text, expR text, zayeshP1 text,"
				+ " zayeshN text, zayeshD text, bimariD text, bimariT text, darmanDisc text, khoshkD text,"
				+ " shirLast text, disc text, zayeshP2 text)");
		db.close();
	}

	/**
	 * Public and taking a View, the signature that a layout's onClick attribute needs.
	 */
	public void onShowUnits(View v) {
		startActivity(new Intent(this, unit.class));
	}

	public void onShowLists(View v) {
		startActivity(new Intent(this, tmenu.class));
	}
}

/*
 * Card screen whose selected card is the id field: a DamCart _id, or null. The id comes from the
 * "ID" extra or from onSearch by body number. enableSections turns all six section buttons on or
 * off together, based only on whether id is null. The click handlers, together with onShowDarman
 * and onShowKhoshk, pass the current id on as "ID".
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * One card: the DamCart _id in "ID" (absent when opened from umenu's search), or found by body
 * number. The six section buttons open that card's screens.
 */
public class all extends Activity {
	String id;
	Button[] sections;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all);
		// Null when opened from umenu's search, which leaves every section disabled.
		id = getIntent().getStringExtra("ID");
		Typeface t = Typeface.createFromAsset(getAssets(), "BYEKAN.TTF");
		// The array order matters: indexes 0 to 3 get listeners below, and enableSections covers
		// all six.
		sections = new Button[] { (Button) findViewById(R.id.generalbtn), (Button) findViewById(R.id.talghihbtn),
				(Button) findViewById(R.id.zayeshbtn), (Button) findViewById(R.id.capturebtn),
				(Button) findViewById(R.id.darmanbtn), (Button) findViewById(R.id.khoshkbtn) };
		sections[0].setOnClickListener(new GeneralClickListener(this));
		sections[1].setOnClickListener(new TalghihClickListener(this));
		sections[2].setOnClickListener(new ZayeshClickListener(this));
		sections[3].setOnClickListener(new CaptureClickListener(this));
		for (Button b : sections) {
			b.setTypeface(t);
		}
		((Button) findViewById(R.id.searchbtn)).setTypeface(t);
		enableSections();
	}

	public void onSearch(View v) {
		String bodyNu = ((EditText) findViewById(R.id.searchnu)).getText().toString().trim();
		// An empty search changes nothing and keeps the card already selected.
		if (bodyNu.length() == 0) {
			return;
		}
		SQLiteDatabase db = openOrCreateDatabase("DamCartDB", MODE_PRIVATE, null);
		// When several cards share a body number, the one with the highest _id, which is the
		// newest, is chosen.
		Cursor c = db.rawQuery("select _id from DamCart where bodyNu=? order by _id desc limit 1;", new String[] { bodyNu });
		// A search with no match clears a card that was selected before, so its sections are
		// switched off.
		id = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		db.close();
		if (id == null) {
			Toast.makeText(this, "کارتی با این شماره بدن پیدا نشد.", Toast.LENGTH_LONG).show();
		}
		enableSections();
	}

	void enableSections() {
		for (Button b : sections) {
			b.setEnabled(id != null);
		}
	}

	public void onShowDarman(View v) {
		Intent i = new Intent(this, darman.class);
		// Read when the button is clicked, so the card that was searched last is the one passed
		// on.
		i.putExtra("ID", id);
		startActivity(i);
	}

	public void onShowKhoshk(View v) {
		Intent i = new Intent(this, khoshk.class);
		i.putExtra("ID", id);
		startActivity(i);
	}
}

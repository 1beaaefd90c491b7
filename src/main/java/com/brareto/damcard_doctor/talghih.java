/*
 * Displays the DamCart row whose _id arrives in the "ID" extra: talghihN, talghihD, sperm, expD,
 * expR and zayeshP1 each fill a text view, with the sperm column split across two views. The
 * database is opened, queried once and closed inside onCreate, so nothing is read again later in
 * the lifecycle. All value and label views share the BYEKAN typeface.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class talghih extends Activity{
	SQLiteDatabase db;
	Cursor c;
	String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.talghih);
		Intent i = getIntent();
        // The id stays a string and is bound as a query argument rather than spliced into the SQL
        // text.
        id = i.getStringExtra("ID");
		Typeface t = Typeface.createFromAsset(getAssets(),"BYEKAN.TTF");
		TextView TalghihN = (TextView) findViewById(R.id.talghihN);
		TextView TalghihD = (TextView) findViewById(R.id.talghihD);
		TextView Sperm = (TextView) findViewById(R.id.sperm);
		TextView expD = (TextView) findViewById(R.id.expD);
		TextView expR = (TextView) findViewById(R.id.expR);
		TextView zayeshP1 = (TextView) findViewById(R.id.zayeshP1);
		TextView mamoor = (TextView) findViewById(R.id.mamoor);
		TextView talghihNLabel = (TextView) findViewById(R.id.textView1b);
		TextView talghihDLabel = (TextView) findViewById(R.id.textView1bb);
		TextView spermLabel = (TextView) findViewById(R.id.textView1bbb);
		TextView expDLabel = (TextView) findViewById(R.id.textView1bbbb);
		TextView expRLabel = (TextView) findViewById(R.id.textView1bbbbb);
		TextView zayeshP1Label = (TextView) findViewById(R.id.textView1bbbbbb);
		TextView textmamoor = (TextView) findViewById(R.id.textmamoor);
		talghihNLabel.setTypeface(t);
		talghihDLabel.setTypeface(t);
		spermLabel.setTypeface(t);
		expDLabel.setTypeface(t);
		expRLabel.setTypeface(t);
		zayeshP1Label.setTypeface(t);
		textmamoor.setTypeface(t);
		mamoor.setTypeface(t);
		db = this.openOrCreateDatabase("DamCartDB", SQLiteDatabase.OPEN_READWRITE, null);
		c = db.rawQuery("select talghihN , talghihD , sperm , expD , expR , zayeshP1 from DamCart where _id=?;", new String[] { String.valueOf(id) });
		// Only the first matching row is read. Columns are looked up by name, so the order of the
		// select list does not matter.
		c.moveToFirst();
		String data = c.getString(c.getColumnIndex("talghihN"));
		TalghihN.setText(data);
		TalghihN.setTypeface(t);
		data = c.getString(c.getColumnIndex("talghihD"));
		TalghihD.setText(data);
		TalghihD.setTypeface(t);
		// Only this column is trimmed. For example, " A12?B " becomes "A12?B" before the split, so
		// no outer spaces reach either view.
		data = c.getString(c.getColumnIndex("sperm")).trim();
		// The sperm column holds "sperm?mamoor".
		if(data.contains("?")){
			// split takes a regex, so ? is escaped. Example: "A12?B" puts "A12" in Sperm and "B"
			// in mamoor; limit -1 keeps the empty mamoor of "A12?". Without a "?", both views keep
			// their layout text.
			String[] temp = data.split("\\?", -1);
			Sperm.setText(temp[0]);
			mamoor.setText(temp[1]);
		}
		Sperm.setTypeface(t);
		data = c.getString(c.getColumnIndex("expD"));
		expD.setText(data);
		expD.setTypeface(t);
		data = c.getString(c.getColumnIndex("expR"));
		expR.setText(data);
		expR.setTypeface(t);
		data = c.getString(c.getColumnIndex("zayeshP1"));
		zayeshP1.setText(data);
		zayeshP1.setTypeface(t);
		// The values were copied into the views as text, so the cursor and database can be closed
		// before onCreate returns.
		c.close();
		db.close();
	}

}

/*
 * Shows the bimariD, bimariT and darmanDisc fields of one DamCart row chosen by the "ID" extra,
 * with labels and values in the BYEKAN font from assets. The row is read once in onCreate. The
 * cursor and database are closed before onCreate returns, so the screen does not refresh later.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class darman extends Activity {
    String patientId;
    SQLiteDatabase database;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.darman);
        Typeface tf = Typeface.createFromAsset(getAssets(), "BYEKAN.TTF");

        TextView textView1 = (TextView)findViewById(R.id.textView1);
        TextView textView2 = (TextView)findViewById(R.id.textView11);
        TextView textView3 = (TextView)findViewById(R.id.textView111);

        textView1.setTypeface(tf);
        textView2.setTypeface(tf);
        textView3.setTypeface(tf);

        // The extra is bound as the text parameter of the _id lookup below.
        patientId = this.getIntent().getStringExtra("ID");

        TextView bimariD = (TextView)findViewById(R.id.bimariD);
        TextView bimariT = (TextView)findViewById(R.id.bimariT);
        TextView darmanDisc = (TextView)findViewById(R.id.darmanDisc);


        bimariD.setTypeface(tf);
        bimariT.setTypeface(tf);
        darmanDisc.setTypeface(tf);

        database = openOrCreateDatabase("DamCartDB", MODE_PRIVATE, null);
        String query = "select bimariD , bimariT , darmanDisc from DamCart where _id=?;";

        cursor = database.rawQuery(query, new String[]{this.patientId});
        // If no row has that _id, moveToFirst returns false and the getString calls below throw.
        cursor.moveToFirst();

        bimariD.setText(cursor.getString(cursor.getColumnIndex("bimariD")));
        bimariT.setText(cursor.getString(cursor.getColumnIndex("bimariT")));
        darmanDisc.setText(cursor.getString(cursor.getColumnIndex("darmanDisc")));

        cursor.close();
        database.close();
    }
}

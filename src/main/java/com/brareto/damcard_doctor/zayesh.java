/*
 * Read-only screen for one DamCart row, whose _id comes in the "ID" extra. It sets the BYEKAN font
 * on its labels and values, copies zayeshN and zayeshD into their views, and closes the cursor and
 * DamCartDB before onCreate returns.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows zayeshN and zayeshD of the DamCart row whose _id arrives in the "ID" extra.
 */
public class zayesh extends Activity {
    String id;
    SQLiteDatabase database;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zayesh);
        Typeface tf = Typeface.createFromAsset(getAssets(), "BYEKAN.TTF");
        id = getIntent().getStringExtra("ID");

        ((TextView) findViewById(R.id.textView1)).setTypeface(tf);
        ((TextView) findViewById(R.id.textView11)).setTypeface(tf);
        TextView zayeshN = (TextView) findViewById(R.id.zayeshN);
        TextView zayeshD = (TextView) findViewById(R.id.zayeshD);
        zayeshN.setTypeface(tf);
        zayeshD.setTypeface(tf);

        database = openOrCreateDatabase("DamCartDB", MODE_PRIVATE, null);
        // The id is bound as a query parameter, and the row must exist for the reads after
        // moveToFirst.
        cursor = database.rawQuery("select zayeshN , zayeshD from DamCart where _id=?;", new String[]{id});
        cursor.moveToFirst();
        zayeshN.setText(cursor.getString(cursor.getColumnIndex("zayeshN")));
        zayeshD.setText(cursor.getString(cursor.getColumnIndex("zayeshD")));
        // Closed right away because the values are already copied, which leaves the fields holding
        // closed objects.
        cursor.close();
        database.close();
    }
}

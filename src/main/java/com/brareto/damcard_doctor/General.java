/*
 * Read-only screen for one DamCart row. The row's _id comes in the "ID" extra, and the screen sets
 * the BYEKAN font on its labels and value views. It opens DamCartDB, copies bodyNu and tavalodD
 * into their views, and closes the cursor and the database before onCreate returns.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows bodyNu and tavalodD of the DamCart row whose _id arrives in the "ID" extra.
 */
public class General extends Activity {
    String id;
    SQLiteDatabase database;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.general);
        Typeface tf = Typeface.createFromAsset(getAssets(), "BYEKAN.TTF");
        id = getIntent().getStringExtra("ID");

        ((TextView) findViewById(R.id.textView1)).setTypeface(tf);
        ((TextView) findViewById(R.id.textView11)).setTypeface(tf);
        TextView bodyNu = (TextView) findViewById(R.id.bodyNu);
        TextView tavalodD = (TextView) findViewById(R.id.tavalodD);
        bodyNu.setTypeface(tf);
        tavalodD.setTypeface(tf);

        database = openOrCreateDatabase("DamCartDB", MODE_PRIVATE, null);
        // The id is bound as a parameter rather than pasted into the SQL.
        cursor = database.rawQuery("select bodyNu , tavalodD from DamCart where _id=?;", new String[]{id});
        // The "ID" extra must name an existing row, because the reads below expect moveToFirst to
        // have found one.
        cursor.moveToFirst();
        bodyNu.setText(cursor.getString(cursor.getColumnIndex("bodyNu")));
        tavalodD.setText(cursor.getString(cursor.getColumnIndex("tavalodD")));
        // Both are closed as soon as the values are in the views, so the fields point at closed
        // objects after onCreate.
        cursor.close();
        database.close();
    }
}

/*
 * Shows four fields of one DamCart row, khoshkD, shirLast, disc and zayeshP2, picked by the "ID"
 * extra. The BYEKAN font is applied to both the labels and the values. The row is read once during
 * onCreate, and the cursor and database are closed right after, so later changes show only when
 * the screen is opened again.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class khoshk extends Activity{
    String recordId;
    SQLiteDatabase database;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.khoshk);

        // The id arrives as text and is bound as the single parameter of the query below.
        recordId = this.getIntent().getStringExtra("ID");

        Typeface tf = Typeface.createFromAsset(getAssets(), "BYEKAN.TTF");

        TextView textView1 = (TextView)findViewById(R.id.textView1);
        TextView textView2 = (TextView)findViewById(R.id.textView11);
        TextView textView3 = (TextView)findViewById(R.id.textView111);
        TextView textView4 = (TextView)findViewById(R.id.textView1111);

        textView1.setTypeface(tf);
        textView2.setTypeface(tf);
        textView3.setTypeface(tf);
        textView4.setTypeface(tf);

        TextView khoshkDView = (TextView)findViewById(R.id.khoshkD);
        TextView shirLastView = (TextView)findViewById(R.id.shirLast);
        TextView discView = (TextView)findViewById(R.id.disc);
        TextView zayeshP2View = (TextView)findViewById(R.id.zayeshP2);

        database = openOrCreateDatabase("DamCartDB", MODE_PRIVATE, null);
        String query = "select khoshkD , shirLast , disc , zayeshP2 from DamCart where _id=?;";
        cursor = database.rawQuery(query, new String[]{recordId});
        // An id with no matching row leaves the cursor empty, and the first getString below then
        // throws.
        cursor.moveToFirst();

        khoshkDView.setText(cursor.getString(cursor.getColumnIndex("khoshkD")));
        khoshkDView.setTypeface(tf);
        shirLastView.setText(cursor.getString(cursor.getColumnIndex("shirLast")));
        shirLastView.setTypeface(tf);
        discView.setText(cursor.getString(cursor.getColumnIndex("disc")));
        discView.setTypeface(tf);
        zayeshP2View.setText(cursor.getString(cursor.getColumnIndex("zayeshP2")));
        zayeshP2View.setTypeface(tf);

        // Nothing in the activity uses the cursor or database after this, so both are closed here.
        cursor.close();
        database.close();
    }
}

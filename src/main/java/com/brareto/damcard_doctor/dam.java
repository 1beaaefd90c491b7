/*
 * Lists the BodyNu of every Fahli row whose Talghih equals the date in the "Date" extra, newest
 * _id first. The date is split on slashes into year, month and day, and the query matches both a
 * zero-padded and an unpadded form. With no match the list shows a single "---" row. The handle is
 * closed on pause and reopened on resume, when the cursor is requeried.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.util.ArrayList;

public class dam extends Activity{
    String date;
    SQLiteDatabase database;
    Cursor cursor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dam);


        Typeface byekan = Typeface.createFromAsset(getAssets(), "BYEKAN.TTF");

        // The extra must hold year, month and day separated by two slashes; a missing extra or
        // fewer slashes makes the substring calls below throw.
        date=this.getIntent().getStringExtra("Date");
        Log.d("date", date);
        String sdate;
        // The year is everything before the first slash and dm is the rest, which is split again
        // into month and day.
        String dy = date.substring(0, date.indexOf("/"));
        String dm = date.substring(date.indexOf("/") + 1, date.length());
        String mn = dm.substring(0, dm.indexOf("/"));
        String dd = dm.substring(dm.indexOf("/") + 1, dm.length());
        // Match both the zero-padded and the unpadded month/day forms
        String paddedMn = mn.length() != 2 ? "0" + mn : mn;
        String paddedDd = dd.length() != 2 ? "0" + dd : dd;
        sdate = dy + "/" + paddedMn + "/" + paddedDd;
        String sdate1 = dy + "/" + mn + "/" + dd;


        ListView listView=(ListView)findViewById(R.id.listView1);

        database = openOrCreateDatabase("DamCartDB", MODE_PRIVATE, null);

        String selectQuery = "SELECT _id,BodyNu FROM Fahli where Talghih=? or Talghih=? order by _id DESC";
        Log.d("select", selectQuery);
        cursor = database.rawQuery(selectQuery, new String[]{sdate, sdate1});

        if(cursor.getCount()<1)
        {
            ArrayList<String> fa=new ArrayList<String>();
            fa.add("---");
            ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,R.layout.row1,R.id.name,fa);
            listView.setAdapter(adapter);
        }
        else
        {
            // Managing the cursor lets the activity handle its lifecycle.
            startManagingCursor(cursor);
            String[] from = {"BodyNu"};
            int[] to = {R.id.name};
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,R.layout.row1, cursor, from, to);
            listView.setAdapter(adapter);
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.close();
    }
    @Override
    public void onPause(){
        // Closed on each pause and reopened in onResume, so the field holds an open handle only
        // while the activity is resumed.
        database.close();
        super.onPause();
    }

    @Override
    public void onResume(){
        database = openOrCreateDatabase("DamCartDB", MODE_PRIVATE, null);
        // Requery reloads the onCreate cursor, so rows changed while paused show on return.
        cursor.requery();
        super.onResume();
    }

}

/*
 * Lists one entry per distinct Talghih value in Fahli, ordered by _id descending, and passes taps
 * to DamListItemClickListener. With no rows it shows a single "---" entry and sets no click
 * listener. The database handle follows the activity lifecycle: opened in onCreate and onResume,
 * closed in onPause and onDestroy, with the cursor requeried on each resume.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import java.util.ArrayList;

public class damlist extends Activity{
    SQLiteDatabase database;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.damlist);
        Typeface byekan = Typeface.createFromAsset(getAssets(), "BYEKAN.TTF");

        ListView listView=(ListView)findViewById(R.id.listView1);

        database = openOrCreateDatabase("DamCartDB", MODE_PRIVATE, null);

        // GROUP BY Talghih collapses rows that share a Talghih into one entry, so each value
        // appears once in the list.
        String selectQuery = "SELECT _id,Talghih FROM Fahli group by Talghih order by _id DESC";

        cursor = database.rawQuery(selectQuery, null);

        if(cursor.getCount()<1)
        {
            ArrayList<String> fa=new ArrayList<String>();
            fa.add("---");
            ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,R.layout.row11,R.id.Dname,fa);
            listView.setAdapter(adapter);
        }
        else
        {
            startManagingCursor(cursor);
            String[] from = {"Talghih"};
            int[] to = {R.id.Dname};
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,R.layout.row11, cursor, from, to);
            listView.setAdapter(adapter);

            // The listener is added only when rows exist, so the "---" placeholder row gets no tap
            // handling.
            listView.setOnItemClickListener(new DamListItemClickListener(this));
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.close();
    }
    @Override
    public void onPause(){
        database.close();
        super.onPause();
    }

    @Override
    public void onResume(){
        database = openOrCreateDatabase("DamCartDB", MODE_PRIVATE, null);
        cursor.requery();
        super.onResume();
    }

}

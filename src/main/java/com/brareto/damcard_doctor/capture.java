/*
 * Builds the text of one DamCart card, selected by the "ID" extra, and shows it in the card view.
 * The text is the 17 column values in insert order, one per line, which is the layout that
 * ReadTagActivity splits when reading a card. onSend passes the typed address and the same text to
 * SendMailTask.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Shows the card of the DamCart row in "ID" as its 17 values, one a line, and mails that text.
 */
public class capture extends Activity {
    String id;
    String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        Typeface tf = Typeface.createFromAsset(getAssets(), "BYEKAN.TTF");
        id = getIntent().getStringExtra("ID");

        SQLiteDatabase database = openOrCreateDatabase("DamCartDB", MODE_PRIVATE, null);
        // Same column order as ReadTagActivity's insert, so that the text lines up with what a
        // card read expects.
        Cursor cursor = database.rawQuery("select bodyNu, tavalodD, talghihN, talghihD, sperm, expD, expR, zayeshP1, zayeshN, zayeshD,"
                + " bimariD, bimariT, darmanDisc, khoshkD, shirLast, disc, zayeshP2 from DamCart where _id=?;", new String[]{id});
        // The "ID" extra must name an existing row, because the reads that follow assume
        // moveToFirst succeeded.
        cursor.moveToFirst();
        // Values are joined with '\n' and there is no newline after the last one, so 17 values
        // give 16 line breaks.
        StringBuilder card = new StringBuilder(cursor.getString(0));
        for (int k = 1; k < cursor.getColumnCount(); k++) {
            card.append('\n').append(cursor.getString(k));
        }
        cursor.close();
        database.close();
        text = card.toString();

        TextView cardView = (TextView) findViewById(R.id.card);
        cardView.setText(text);
        cardView.setTypeface(tf);
        ((TextView) findViewById(R.id.sendbtn)).setTypeface(tf);
    }

    public void onSend(View v) {
        String address = ((EditText) findViewById(R.id.email)).getText().toString().trim();
        // With a blank address, nothing is sent and no task is started.
        if (address.length() == 0) {
            return;
        }
        // The address comes first and the card text second in the arguments passed to the task.
        new SendMailTask(this).execute(new String[]{address, text});
    }
}

/*
 * Saves one Fahli row keyed by the typed BodyNu. On click it opens DamCartDB and looks for a row
 * with that BodyNu. It then updates that row or inserts a new one, copying the four TextView texts
 * into Talghih, Fahli, ZaymanTest and Zayman. The opened handle goes into the activity's shared
 * database field and is closed again before onClick returns.
 */
package com.brareto.damcard_doctor;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

class FahliSaveClickListener implements View.OnClickListener {
    final zamanbandi activity;

    private final EditText bodyNuInput;
    private final TextView fahliView;
    private final TextView talghihView;
    private final TextView zaymanTestView;
    private final TextView zaymanView;

    FahliSaveClickListener(zamanbandi zamanbandi, EditText bodyNuInput, TextView talghihView, TextView fahliView, TextView zaymanTestView, TextView zaymanView) {
        this.activity = zamanbandi;
        this.bodyNuInput = bodyNuInput;
        this.talghihView = talghihView;
        this.fahliView = fahliView;
        this.zaymanTestView = zaymanTestView;
        this.zaymanView = zaymanView;
    }

    @Override
    public void onClick(final View v) {
        String query;
        // Blank or whitespace-only input does nothing: no database is opened and no toast is
        // shown.
        if (!bodyNuInput.getText().toString().trim().equals("")) {
            activity.database = activity.openOrCreateDatabase("DamCartDB", Context.MODE_PRIVATE, null);
            Cursor cursor = activity.database.rawQuery("select _id from Fahli where BodyNu=?", new String[]{bodyNuInput.getText().toString().trim()});
            // Only the first matching row is read, so if several rows share a BodyNu, only that
            // one is updated.
            if(cursor.getCount()>0){
                cursor.moveToFirst();
                query = "UPDATE Fahli SET BodyNu=?, Talghih=?, Fahli=?, ZaymanTest=?, Zayman=?" +
                        " where _id='" + cursor.getString(cursor.getColumnIndex("_id")) + "';";
                activity.database.execSQL(query, new Object[]{
                        bodyNuInput.getText().toString().trim(), talghihView.getText().toString(),
                        fahliView.getText().toString(), zaymanTestView.getText().toString(),
                        zaymanView.getText().toString()});
                // After the update, Zayman rows whose CID equals the updated row's _id are
                // deleted.
                activity.database.execSQL("delete from Zayman where CID='"+cursor.getString(cursor.getColumnIndex("_id"))+"'");

                // The input is cleared only after a save, so the same BodyNu is not saved twice by
                // a second tap.
                bodyNuInput.setText("");
                Toast.makeText(
                        activity.getApplicationContext(),
                        "دام با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
            }
            else {

                query = "Insert into Fahli (BodyNu,Talghih,Fahli,ZaymanTest,Zayman) VALUES (?,?,?,?,?)";

                activity.database.execSQL(query, new Object[]{
                        bodyNuInput.getText().toString().trim(), talghihView.getText().toString(),
                        fahliView.getText().toString(), zaymanTestView.getText().toString(),
                        zaymanView.getText().toString()});
                bodyNuInput.setText("");
                Toast.makeText(
                        activity.getApplicationContext(),
                        "دام با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
            }
            // Both branches reach this point, so the cursor and database are closed whether the
            // row was updated or inserted.
            cursor.close();
            activity.database.close();

        }
    }
}

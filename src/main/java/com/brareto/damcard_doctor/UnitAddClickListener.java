/*
 * Adds a unit named by the text field to the Unit table. It then refreshes the unit screen's
 * shared cursor and rebuilds its list adapter so the new name appears. It also installs
 * UnitItemClickListener, which reads that same cursor.
 */
package com.brareto.damcard_doctor;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;

class UnitAddClickListener implements View.OnClickListener {
    final unit unitScreen;

    private final EditText nameInput;

    UnitAddClickListener(unit unit, EditText nameInput) {
        this.unitScreen  = unit;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(final View v) {
        // Blank names are ignored, so no empty unit names are stored.
        if (!nameInput.getText().toString().trim().equals("")) {
            Log.d("click", "click");

            String query = "insert into Unit (uname) VALUES (?)" + ";";
            unitScreen.db.execSQL(query, new Object[]{nameInput.getText().toString().trim()});
            nameInput.setText("");

            // Update the list
            unitScreen.c.requery();
            unitScreen.startManagingCursor(unitScreen.c);

            String[] from = {"uname"};
            int[] to = {R.id.name};
            // Maps each row's uname column into the R.id.name view of R.layout.urow.
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(this.unitScreen, R.layout.urow, unitScreen.c, from, to);

            unitScreen.listview.setAdapter(adapter);

            // Configure the list item click listener
            unitScreen.listview.setOnItemClickListener(new UnitItemClickListener(this));

        }
    }
}

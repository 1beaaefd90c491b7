package com.brareto.damcard_doctor;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;

/**
 * Adds a unit from the name field, then rebinds the unit list to the requeried cursor so the new
 * row shows at once.
 */
class UnitAddClickListener implements View.OnClickListener {
    final unit unitScreen;

    private final EditText nameInput;

    UnitAddClickListener(unit unit, EditText nameInput) {
        this.unitScreen  = unit;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(final View v) {
        // Blank or whitespace-only names are ignored, and the stored name is trimmed.
        if (!nameInput.getText().toString().trim().equals("")) {
            Log.d("click", "click");

            String query = "insert into Unit (uname) VALUES (?)" + ";";
            unitScreen.database.execSQL(query, new Object[]{nameInput.getText().toString().trim()});
            nameInput.setText("");

            // Update the list
            unitScreen.cursor.requery();
            unitScreen.startManagingCursor(unitScreen.cursor);

            String[] from = {"uname"};
            int[] to = {R.id.name};
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(this.unitScreen, R.layout.urow, unitScreen.cursor, from, to);

            unitScreen.listView.setAdapter(adapter);

            // Configure the list item click listener
            unitScreen.listView.setOnItemClickListener(new UnitItemClickListener(this));

        }
    }
}

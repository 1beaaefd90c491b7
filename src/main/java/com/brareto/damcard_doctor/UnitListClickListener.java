package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens umenu for a unit, passing the tapped row's _id as a decimal string under "UID".
 */
class UnitListClickListener implements AdapterView.OnItemClickListener {
    final unit unitScreen;

    UnitListClickListener(unit unit) {
        this.unitScreen = unit;
    }

    @Override
    public void onItemClick(AdapterView l, View v, int position, long id) {
        Intent intent = new Intent(this.unitScreen, umenu.class);

        this.unitScreen.c.moveToPosition(position);
        intent.putExtra("UID",Integer.toString(this.unitScreen.c.getInt(this.unitScreen.c.getColumnIndex("_id"))));

        this.unitScreen.startActivity(intent);
    }
}

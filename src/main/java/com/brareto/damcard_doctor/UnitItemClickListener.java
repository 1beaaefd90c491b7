package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class UnitItemClickListener implements AdapterView.OnItemClickListener {
    final UnitAddClickListener addListener;

    UnitItemClickListener(UnitAddClickListener listener) {
        this.addListener = listener;
    }

    @Override
    public void onItemClick(AdapterView l, View v, int position, long id) {
        Intent intent = new Intent(this.addListener.unitScreen, umenu.class);

        // The unit id comes from the shared cursor's tapped row and goes to umenu as a string
        // extra "UID".
        this.addListener.unitScreen.c.moveToPosition(position);
        intent.putExtra("UID", Integer.toString(this.addListener.unitScreen.c.getInt(this.addListener.unitScreen.c.getColumnIndex("_id"))));

        this.addListener.unitScreen.startActivity(intent);
    }
}

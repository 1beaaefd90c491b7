package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VisitItemClickListener implements AdapterView.OnItemClickListener {

    final visit visitScreen;

    VisitItemClickListener(visit visit) {
        this.visitScreen=visit;
    }

    @Override
    public void onItemClick(AdapterView l, View v, int position,long id) {

        // Same target and extras as the visit list listener: unitId as "UID", the tapped row's
        // vdate as "Date".
        Intent intent = new Intent(this.visitScreen, visitdam.class);
        intent.putExtra("UID",this.visitScreen.uid);
        this.visitScreen.c.moveToPosition(position);
        // A null vdate arrives as the string "null".
        intent.putExtra("Date",String.valueOf(
                this.visitScreen.c.getString(
                        this.visitScreen.c.getColumnIndex("vdate"))));
        this.visitScreen.startActivity(intent);
    }
}

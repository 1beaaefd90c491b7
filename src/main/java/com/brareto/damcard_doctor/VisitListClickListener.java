/*
 * Item tap handler for the visit list that opens visitdam for one visit date of the current unit.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VisitListClickListener implements AdapterView.OnItemClickListener {

    final visit visitScreen;

    VisitListClickListener(visit v) {
        visitScreen = v;
    }

    @Override
    public void onItemClick(AdapterView l, View v, int position, long id) {
        // Opens visitdam with the screen's unitId as "UID" and the tapped row's vdate as "Date".
        Intent intent = new Intent(visitScreen, visitdam.class);
        intent.putExtra("UID",this.visitScreen.uid);
        // The cursor is moved before reading, so getString returns the tapped row's vdate rather
        // than the row where the cursor last stood.
        this.visitScreen.c.moveToPosition(position);
        // String.valueOf turns a null vdate into the text "null" instead of passing null.
        intent.putExtra("Date",String.valueOf(
                this.visitScreen.c.getString(
                        this.visitScreen.c.getColumnIndex("vdate"))));
        this.visitScreen.startActivity(intent);
    }
}

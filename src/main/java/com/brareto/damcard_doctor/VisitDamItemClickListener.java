/*
 * Item tap handler for the visitdam list: it moves the screen's shared cursor to the tapped
 * position and opens vdam with that row's _id.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VisitDamItemClickListener implements AdapterView.OnItemClickListener {
    final visitdam visitdamScreen;

    VisitDamItemClickListener(visitdam visitdamScreen) {
        this.visitdamScreen = visitdamScreen;
    }

    @Override
    public void onItemClick(AdapterView l, View v, int position,long id) {
        Intent intent = new Intent(this.visitdamScreen, vdam.class);
        // Passes the tapped row's integer _id to vdam as a string under "ID".
        this.visitdamScreen.c.moveToPosition(position);
        // String.valueOf turns the int _id into text, so 42 is stored as "42" and the extra is a
        // String.
        intent.putExtra("ID",String.valueOf(
                this.visitdamScreen.c.getInt(
                        this.visitdamScreen.c.getColumnIndex("_id"))));
        this.visitdamScreen.startActivity(intent);
    }
}

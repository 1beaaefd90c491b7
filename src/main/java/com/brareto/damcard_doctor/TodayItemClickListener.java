package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens zamanbandi for the today row that was tapped, prefilled with that row's body number from
 * the today screen's cursor field c.
 */
class TodayItemClickListener implements AdapterView.OnItemClickListener {
    final today todayScreen;

    TodayItemClickListener(today todayScreen) {
        this.todayScreen = todayScreen;
    }

    @Override
    public void onItemClick(AdapterView l, View v, int position, long id) {
        Intent intent = new Intent(this.todayScreen, zamanbandi.class);
        // Passes the tapped row's body number to zamanbandi under "BodyNu".
        this.todayScreen.c.moveToPosition(position);
        intent.putExtra("BodyNu", this.todayScreen.c.getString(
                this.todayScreen.c.getColumnIndex("BodyNu")));
        this.todayScreen.startActivity(intent);
    }
}

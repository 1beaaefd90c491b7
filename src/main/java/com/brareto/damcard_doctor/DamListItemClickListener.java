/*
 * Opens dam for the damlist row that was tapped, taking the value from the damlist screen's own
 * cursor.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DamListItemClickListener implements AdapterView.OnItemClickListener {
    final damlist damlistScreen;

    DamListItemClickListener(damlist damlistScreen) {
        this.damlistScreen = damlistScreen;
    }

    @Override
    public void onItemClick(AdapterView l, View v, int position, long id) {
        Intent intent = new Intent(this.damlistScreen, dam.class);
        // Passes the tapped row's insemination date to dam under "Date".
        this.damlistScreen.cursor.moveToPosition(position);
        intent.putExtra("Date", this.damlistScreen.cursor.getString(
                this.damlistScreen.cursor.getColumnIndex("Talghih")));
        this.damlistScreen.startActivity(intent);
    }
}

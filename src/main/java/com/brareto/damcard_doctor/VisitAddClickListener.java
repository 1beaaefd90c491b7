/*
 * Opens addvisit to create a visit, passing the screen's uid as UID and the marker text "new" as
 * ID in place of an existing row id.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;

class VisitAddClickListener implements View.OnClickListener {

    final visit visitScreen;

    VisitAddClickListener(visit v) {
        visitScreen = v;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(this.visitScreen, addvisit.class);
        intent.putExtra("UID", this.visitScreen.uid);
        intent.putExtra("ID","new");
        this.visitScreen.startActivity(intent);
    }
}

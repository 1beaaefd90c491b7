/*
 * Click handler for a umenu button: it starts visit and passes the menu's uid field as the "UID"
 * extra at the moment of the click.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;

/**
 * Opens visit, passing the unit id as the "UID" extra.
 */
class VisitButtonClickListener implements View.OnClickListener {
    final umenu activity;

    VisitButtonClickListener(umenu menu)
    {
         activity = menu;
    }

    @Override
	public void onClick(View v)
    {
           Intent i = new Intent(activity,visit.class);
           i.putExtra("UID", activity.uid);
           activity.startActivity(i);
   }
}

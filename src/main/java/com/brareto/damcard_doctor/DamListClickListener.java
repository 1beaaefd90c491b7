/*
 * Click handler for a tmenu button: the constructor keeps the menu, and onClick starts damlist
 * from it whatever view was clicked.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;

/**
 * Opens damlist.
 */
class DamListClickListener implements View.OnClickListener {
    final tmenu activity;

    DamListClickListener(tmenu menu)
    {
         activity = menu;
    }

    @Override
	public void onClick(View v)
    {
           Intent i = new Intent(activity,damlist.class);
           activity.startActivity(i);
   }
}

/*
 * Click handler for a tmenu button: the constructor keeps the menu, and onClick starts today from
 * it whatever view was clicked.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;

/**
 * Opens today.
 */
class TodayClickListener implements View.OnClickListener {
    final tmenu activity;

    TodayClickListener(tmenu menu)
    {
         activity = menu;
    }

    @Override
	public void onClick(View v)
    {
           Intent i = new Intent(activity,today.class);
           activity.startActivity(i);
   }
}

/*
 * Click handler for a tmenu button: the constructor keeps the menu, and onClick starts zaymanlist
 * from it whatever view was clicked.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;

/**
 * Opens zaymanlist.
 */
class ZaymanListClickListener implements View.OnClickListener {
    final tmenu activity;

    ZaymanListClickListener(tmenu menu)
    {
         activity = menu;
    }

    @Override
	public void onClick(View v)
    {
           Intent i = new Intent(activity,zaymanlist.class);
           activity.startActivity(i);
   }
}

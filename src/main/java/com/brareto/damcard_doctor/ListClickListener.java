/*
 * Click handler for a umenu button: the constructor keeps the menu, and onClick starts tmenu from
 * it whatever view was clicked.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;

/**
 * Opens tmenu.
 */
class ListClickListener implements View.OnClickListener {
    final umenu activity;

    ListClickListener(umenu menu)
    {
         activity = menu;
    }

    @Override
	public void onClick(View v)
    {
           Intent i = new Intent(activity,tmenu.class);
           activity.startActivity(i);
   }
}

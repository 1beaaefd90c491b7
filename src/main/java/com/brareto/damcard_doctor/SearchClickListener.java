/*
 * Click handler for a umenu button: it starts all without an "ID" extra, so that screen begins
 * with its sections disabled until a search finds a card.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;

/**
 * Opens all with no "ID" extra, so no card is selected yet.
 */
class SearchClickListener implements View.OnClickListener {
    final umenu activity;

    SearchClickListener(umenu menu)
    {
         activity = menu;
    }

    @Override
	public void onClick(View v)
    {
           Intent i = new Intent(activity,all.class);
           activity.startActivity(i);
   }
}

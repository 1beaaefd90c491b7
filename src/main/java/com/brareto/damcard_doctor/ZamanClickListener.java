/*
 * Click handler for a tmenu button: it starts zamanbandi without a "BodyNu" extra, so that screen
 * opens with an empty body number field.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;

/**
 * Opens zamanbandi.
 */
class ZamanClickListener implements View.OnClickListener {
    final tmenu activity;

    ZamanClickListener(tmenu menu)
    {
         activity = menu;
    }

    @Override
	public void onClick(View v)
    {
           Intent i = new Intent(activity,zamanbandi.class);
           activity.startActivity(i);
   }
}

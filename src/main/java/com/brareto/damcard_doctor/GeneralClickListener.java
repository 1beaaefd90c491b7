/*
 * Starts the General screen with the all activity's current id in the "ID" extra; the clicked view
 * itself is ignored.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;

class GeneralClickListener implements View.OnClickListener {
    final all activity;

    GeneralClickListener(all allActivity)
    {
         activity = allActivity;
    }

    @Override
	public void onClick(View v)
    {
           Intent i = new Intent(activity,General.class);
           i.putExtra("ID", activity.id);
           activity.startActivity(i);
   }
}

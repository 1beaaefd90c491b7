/*
 * Starts the zayesh screen on any click of its view, with the all activity's current id handed
 * over in the "ID" extra.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;

class ZayeshClickListener implements View.OnClickListener {
    final all activity;

    ZayeshClickListener(all allActivity)
    {
         activity = allActivity;
    }

    @Override
	public void onClick(View v)
    {
           Intent i = new Intent(activity,zayesh.class);
           i.putExtra("ID", activity.id);
           activity.startActivity(i);
   }
}

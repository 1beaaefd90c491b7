/*
 * Opens the capture screen on any click of its view, passing the all activity's current id as the
 * "ID" extra.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;

class CaptureClickListener implements View.OnClickListener {
    final all activity;

    CaptureClickListener(all allActivity)
    {
         activity = allActivity;
    }

    @Override
	public void onClick(View v)
    {
           Intent i = new Intent(activity,capture.class);
           i.putExtra("ID", activity.id);
           activity.startActivity(i);
   }
}

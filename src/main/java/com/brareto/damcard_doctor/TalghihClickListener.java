/*
 * Opens the talghih screen, which shows the DamCart row whose _id matches, passing the all
 * activity's id as the "ID" extra.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;
import android.view.View;

class TalghihClickListener implements View.OnClickListener {
    final all activity;

    TalghihClickListener(all allActivity)
    {
         activity = allActivity;
    }

    @Override
	public void onClick(View v)
    {
           Intent i = new Intent(activity,talghih.class);
           i.putExtra("ID", activity.id);
           activity.startActivity(i);
   }
}

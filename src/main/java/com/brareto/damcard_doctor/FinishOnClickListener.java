/*
 * Dialog button handler that finishes the owning CreateKeyMapActivity on any button press,
 * whichever button was chosen.
 */
package com.brareto.damcard_doctor;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
  final CreateKeyMapActivity activity;

  FinishOnClickListener(CreateKeyMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      activity.finish();
  }
}

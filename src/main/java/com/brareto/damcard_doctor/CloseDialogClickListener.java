/*
 * Dialog button handler that closes the owning CreateKeyMapActivity by calling finish on it,
 * whichever button was pressed.
 */
package com.brareto.damcard_doctor;

import android.content.DialogInterface;

class CloseDialogClickListener implements DialogInterface.OnClickListener {
  final CreateKeyMapActivity activity;

  CloseDialogClickListener(CreateKeyMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}

/*
 * Cancel handler for a dialog: when the dialog is cancelled rather than answered, it finishes the
 * owning CreateKeyMapActivity.
 */
package com.brareto.damcard_doctor;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {
  final CreateKeyMapActivity activity;

  FinishOnCancelListener(CreateKeyMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
      activity.finish();
  }
}

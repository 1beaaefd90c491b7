/*
 * Dialog button handler that sends the user to a system settings screen where NFC can be switched
 * on.
 */
package com.brareto.damcard_doctor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

class NfcSettingsClickListener implements DialogInterface.OnClickListener {
  final CreateKeyMapActivity activity;

  NfcSettingsClickListener(CreateKeyMapActivity activity) {
    this.activity = activity;
  }

  @SuppressLint("InlinedApi")
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // ACTION_NFC_SETTINGS exists from API 16 (Jelly Bean) on; older devices get the general
    // wireless settings screen, which is also why the InlinedApi lint check is suppressed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      activity.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
    } else {
      activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
  }
}

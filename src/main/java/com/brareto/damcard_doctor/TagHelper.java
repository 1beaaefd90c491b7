/*
 * Static NFC state shared by the card screens. An activity calls onActivityResume and
 * onActivityPause in pairs, so that each card seen while it is in front comes to its onNewIntent.
 * There it passes the intent to keepTag. createReader later turns the last kept tag into a
 * connected TagReader. readTarget carries the key map from the mapping screen to the later read.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.os.Build;
import android.os.Environment;
import android.util.SparseArray;
import java.io.IOException;

/** The card last seen, the key map to read it with, and NFC foreground dispatch. */
final class TagHelper {
  /**
   * Shared by every screen, and replaced only when a newer intent carries a tag.
   */
  private static Tag tag;
  /**
   * Written by SparseArrayHelper.process and read through getReadTarget.
   */
  static SparseArray<byte[]> readTarget;

  private TagHelper() {}

  /** Keeps the tag an NFC intent brings, if it brings one. */
  static void keepTag(Intent intent) {
    Tag t = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
    // Intents without a tag leave the tag that was seen before in place.
    if (t != null) {
      tag = t;
    }
  }

  /** A connected reader for the tag last seen, or null when there is none or it is gone. */
  static ProgressSource createReader(Context context) {
    // MifareClassic.get returns null for a tag that does not support MIFARE Classic, and that case
    // ends the same way as having no tag.
    MifareClassic card = tag == null ? null : MifareClassic.get(tag);
    if (card == null) {
      return null;
    }
    try {
      // The caller owns the open connection and must end it through the reader's close or release.
      card.connect();
    } catch (IOException e) {
      return null;
    }
    return new TagReader(card);
  }

  /** The key map stored by {@link SparseArrayHelper#process}, or null. */
  static SparseArray<byte[]> getReadTarget() {
    return readTarget;
  }

  static boolean isStorageAvailable(Context context) {
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }

  /** Sends every tag seen while {@code activity} is in front to its onNewIntent. */
  static void onActivityResume(Activity activity) {
    NfcAdapter nfc = NfcAdapter.getDefaultAdapter(activity);
    if (nfc != null) {
      // SINGLE_TOP reuses the running activity, so the tag arrives in onNewIntent instead of a new
      // copy of the screen.
      Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      // From Android 12 on, the PendingIntent must be mutable so that the system can add the tag
      // extras to it.
      int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
      // Null filters and tech lists mean that every tag is delivered.
      nfc.enableForegroundDispatch(activity, PendingIntent.getActivity(activity, 0, intent, flags), null, null);
    }
  }

  /**
   * Must run in onPause, because foreground dispatch may only be active while the activity is
   * resumed.
   */
  static void onActivityPause(Activity activity) {
    NfcAdapter nfc = NfcAdapter.getDefaultAdapter(activity);
    if (nfc != null) {
      nfc.disableForegroundDispatch(activity);
    }
  }
}

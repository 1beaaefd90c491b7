/*
 * Static holder with no instances. Its single method writes the key map that CreateKeyMapActivity
 * finished into TagHelper.readTarget.
 */
package com.brareto.damcard_doctor;

import android.util.SparseArray;

/** Keeps the key map of the last mapping as TagHelper's read target. */
final class SparseArrayHelper {
  private SparseArrayHelper() {}

  /** Stores {@code keyMap} (sector -> key A) for the next read; null clears it. */
  static void process(SparseArray<byte[]> keyMap) {
    TagHelper.readTarget = keyMap;
  }
}

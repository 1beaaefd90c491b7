package com.brareto.damcard_doctor;

import android.util.SparseArray;

/** A card being mapped sector by sector, then read with the keys found. */
interface ProgressSource {
  /** Maps the key of the next sector (0, 1, ...) and returns its index, or -1 when the tag is lost. */
  int readNext();

  /** The keys found so far: sector -> key A. */
  SparseArray<byte[]> getKeyMap();

  /** The card's text from the sectors in {@code keyMap}, zero padding dropped; null when nothing was read. */
  String read(SparseArray<byte[]> keyMap);

  /** Ends the connection. */
  void release();

  /** Ends the connection. */
  void close();
}

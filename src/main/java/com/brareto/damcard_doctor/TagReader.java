/*
 * ProgressSource over a MIFARE Classic card that is already connected. readNext moves through the
 * sectors one call at a time and records in keyMap the first of three public keys that opens each
 * one. read then opens each mapped sector with its key and joins its data blocks into UTF-8 text.
 * Both release and close end the connection.
 */
package com.brareto.damcard_doctor;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.nfc.tech.MifareClassic;
import android.util.SparseArray;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** {@link ProgressSource} on a connected MIFARE Classic card, trying the public keys as key A. */
class TagReader implements ProgressSource {
  /**
   * Tried in this order, so a sector that opens with the default key is recorded with that key.
   */
  private static final byte[][] KEYS = {MifareClassic.KEY_DEFAULT,
      MifareClassic.KEY_MIFARE_APPLICATION_DIRECTORY, MifareClassic.KEY_NFC_FORUM};
  private final MifareClassic card;
  private final SparseArray<byte[]> keyMap = new SparseArray<>();
  /**
   * The next sector to try, starting at 0 and only ever increasing.
   */
  private int next;

  TagReader(MifareClassic card) {
    this.card = card;
  }

  @Override
  public int readNext() {
    // Post-increment: the first call tries and returns sector 0 and the second tries sector 1,
    // even if an earlier try failed.
    int sector = next++;
    try {
      for (byte[] key : KEYS) {
        // A sector that no key opens gets no entry but still returns its index; only an
        // IOException gives -1.
        if (card.authenticateSectorWithKeyA(sector, key)) {
          keyMap.put(sector, key);
          break;
        }
      }
    } catch (IOException e) {
      return -1;
    }
    return sector;
  }

  @Override
  public SparseArray<byte[]> getKeyMap() {
    return keyMap;
  }

  @Override
  public String read(SparseArray<byte[]> map) {
    if (map == null) {
      return null;
    }
    ByteArrayOutputStream text = new ByteArrayOutputStream();
    try {
      // SparseArray keeps its keys sorted, so the sectors are read in ascending order.
      for (int i = 0; i < map.size(); i++) {
        int sector = map.keyAt(i);
        // A sector whose key no longer opens it is skipped, not treated as an error.
        if (!card.authenticateSectorWithKeyA(sector, map.valueAt(i))) {
          continue;
        }
        int first = card.sectorToBlock(sector);
        int trailer = first + card.getBlockCountInSector(sector) - 1;
        // The trailer block that holds the keys is never read, and sector 0 also skips block 0; on
        // a 1K card, sector 1 reads blocks 4 to 6.
        for (int block = sector == 0 ? 1 : first; block < trailer; block++) {
          text.write(card.readBlock(block));
        }
      }
    } catch (IOException e) {
      return null;
    }
    // Zero bytes that pad the blocks are dropped after decoding; if no block was read, the result
    // is null.
    return text.size() == 0 ? null : new String(text.toByteArray(), UTF_8).replace("\0", "");
  }

  @Override
  public void release() {
    close();
  }

  @Override
  public void close() {
    try {
      card.close();
    } catch (IOException e) {
      // Already gone: nothing left to end.
    }
  }
}

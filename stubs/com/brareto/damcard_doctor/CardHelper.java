package com.brareto.damcard_doctor;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.NfcA;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

/** Puts a text on the card of {@link ShadowMifareClassic} and makes the Tag the phone sees. */
final class CardHelper {
  private CardHelper() {}

  /** A MIFARE Classic 1K tag as the NFC service reports it: NfcA (SAK 0x08) + MifareClassic. */
  static Tag newTag() {
    Bundle nfcA = new Bundle();
    nfcA.putShort(NfcA.EXTRA_SAK, (short) 0x08);
    nfcA.putByteArray(NfcA.EXTRA_ATQA, new byte[] {0x04, 0x00});
    // Every tag made here has the same four-byte ID, 1 2 3 4, unlike a real card, whose ID is set
    // when it is made.
    return Tag.createMockTag(new byte[] {1, 2, 3, 4},
        new int[] {TagTechnology.NFC_A, TagTechnology.MIFARE_CLASSIC},
        new Bundle[] {nfcA, new Bundle()}, 0L);
  }

  /**
   * Writes {@code text} as UTF-8, zero-padded, into the data blocks in the card's order (each
   * sector's trailer and block 0 skipped), every sector locked with {@code key} as key A.
   */
  static Tag write(String text, byte[] key) {
    ShadowMifareClassic.reset();
    ShadowMifareClassic.keyA = key;
    byte[] bytes = text.getBytes(UTF_8);
    int pos = 0;
    for (int block = 1; block < 64 && pos < bytes.length; block++) {
      if (block % 4 != 3) {
        int n = Math.min(MifareClassic.BLOCK_SIZE, bytes.length - pos);
        System.arraycopy(bytes, pos, ShadowMifareClassic.blocks[block], 0, n);
        pos += n;
      }
    }
    if (pos < bytes.length) {
      throw new IllegalArgumentException("text does not fit on a 1K card: " + bytes.length + " bytes");
    }
    return newTag();
  }
}

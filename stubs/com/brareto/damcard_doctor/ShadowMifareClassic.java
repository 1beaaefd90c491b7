package com.brareto.damcard_doctor;

import android.nfc.TagLostException;
import android.nfc.tech.MifareClassic;
import java.io.IOException;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowBasicTagTechnology;

/**
 * The card held to the phone: one MIFARE Classic 1K (64 blocks of 16 bytes, one key A for every
 * sector). A sector opens with that key only; a block reads only after its sector was opened. Once
 * the card is taken away every call fails with an IOException, as a real lost tag does.
 */
@Implements(MifareClassic.class)
public class ShadowMifareClassic extends ShadowBasicTagTechnology {
  /** Block 0 (UID 01020304, BCC, SAK 08, ATQA 0400) and a trailer as read: key A hidden, key B FF. */
  private static final byte[] BLOCK0 = {1, 2, 3, 4, 4, 8, 4, 0, 0x62, 0x63, 0x64, 0x65, 0x66, 0x67, 0x68, 0x69};
  private static final byte[] TRAILER = {0, 0, 0, 0, 0, 0, -1, 7, -128, 0x69, -1, -1, -1, -1, -1, -1};
  static final byte[][] blocks = new byte[64][];
  static byte[] keyA = MifareClassic.KEY_DEFAULT;
  /** How many more sectors open before the card is gone. */
  private static volatile int reach = Integer.MAX_VALUE;
  private int openSector = -1;

  static {
    reset();
  }

  /** The card leaves the phone once {@code sectors} more sectors were opened (0: now). */
  public static void takeAwayAfter(int sectors) {
    reach = sectors;
  }

  @Resetter
  public static void reset() {
    for (int i = 0; i < blocks.length; i++) {
      blocks[i] = i == 0 ? BLOCK0.clone() : i % 4 == 3 ? TRAILER.clone() : new byte[16];
    }
    keyA = MifareClassic.KEY_DEFAULT;
    reach = Integer.MAX_VALUE;
  }

  private static void checkPresent() throws IOException {
    if (reach <= 0) {
      throw new TagLostException("Tag was lost.");
    }
  }

  @Implementation
  @Override
  protected void connect() throws IOException {
    checkPresent();
    super.connect();
  }

  /**
   * Works without a prior connect() and gives false for a negative sector, unlike Android, whose
   * MifareClassic throws IllegalStateException before connect() and IndexOutOfBoundsException for
   * a sector below 0.
   */
  @Implementation
  protected boolean authenticateSectorWithKeyA(int sector, byte[] key) throws IOException {
    checkPresent();
    openSector = Arrays.equals(key, keyA) ? sector : -1;
    if (openSector >= 0) {
      reach--;
    }
    return openSector >= 0;
  }

  /**
   * Also reads without a prior connect(), where Android's MifareClassic throws
   * IllegalStateException.
   */
  @Implementation
  protected byte[] readBlock(int block) throws IOException {
    checkPresent();
    if (block / 4 != openSector) {
      throw new IOException("Transceive failed");
    }
    return blocks[block].clone();
  }
}

/*
 * Exercises the NFC card flow under Robolectric, with ShadowMifareClassic in place of the card
 * hardware. Before each test the NFC feature and adapter are switched on and MainActivity is
 * created, which sets up the database tables. readCard writes text to the shadow card and starts
 * ReadTagActivity, which asks for CreateKeyMapActivity. It runs the mapping against the tag, hands
 * its RESULT_OK back by hand and waits for the reader to finish. Other tests cover a card taken
 * away mid-mapping and the dialogs shown when NFC is missing or off.
 */
package com.brareto.damcard_doctor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.provider.Settings;
import android.util.SparseArray;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMifareClassic.class)
public class ReadTagTest {
  /**
   * There are seventeen fields, one per DamCart column after _id; the card holds them joined by
   * newlines, and the Persian text makes the UTF-8 bytes longer than the character count.
   */
  private static final String[] VALUES = {"۱۲۴۷", "۱۴۰۰/۲/۱۸", "۳", "۱۴۰۵/۹/۲۴", "هلشتاین ۷۱۲?رضایی",
      "۱۴۰۵/۱۰/۲۰", "آبستن", "۱۴۰۶/۶/۳۰", "۲", "۱۴۰۴/۷/۱", "۱۴۰۵/۲/۱۰", "ورم پستان",
      "پنی‌سیلین سه روز", "۱۴۰۶/۴/۱", "۳۲", "آرام و سالم", "۱۴۰۶/۸/۵"};

  @Before
  public void nfcOnAndSchema() {
    Application app = RuntimeEnvironment.getApplication();
    // Both the system feature and the adapter's enabled flag are set, because the two dialog tests
    // show that the key-map screen reacts to each one being missing.
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
    Robolectric.setupActivity(MainActivity.class);
  }

  @Test
  public void cardBecomesDamCartRowOpenedInAll() throws Exception {
    ReadTagActivity read = readCard(String.join("\n", VALUES));

    // A full card ends with ReadTagActivity starting all, passing the new DamCart row's _id as the
    // ID extra.
    Intent next = shadowOf(read).getNextStartedActivity();
    assertEquals(all.class.getName(), next.getComponent().getClassName());
    String id = next.getStringExtra("ID");
    try (SQLiteDatabase db = read.openOrCreateDatabase("DamCartDB", Activity.MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from DamCart where _id=?", new String[] {id})) {
      assertTrue(c.moveToFirst());
      String[] row = new String[VALUES.length];
      for (int i = 0; i < row.length; i++) {
        // Column 0 is _id, so field i is compared with column i + 1.
        row[i] = c.getString(i + 1);
      }
      assertEquals(Arrays.asList(VALUES), Arrays.asList(row));
    }
    // Building all from that intent must put the same ID into its id field.
    assertEquals(id, Robolectric.buildActivity(all.class, next).setup().get().id);
  }

  @Test
  public void cardWithTooFewLinesIsRefused() throws Exception {
    // With only 16 of the 17 lines, the reader starts nothing, shows the failure toast and inserts
    // no DamCart row.
    ReadTagActivity read = readCard(String.join("\n", Arrays.copyOf(VALUES, 16)));

    assertNull(shadowOf(read).getNextStartedActivity());
    assertEquals("اطلاعات کارت خوانده نشد.", ShadowToast.getTextOfLatestToast());
    try (SQLiteDatabase db = read.openOrCreateDatabase("DamCartDB", Activity.MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select _id from DamCart", null)) {
      assertEquals(0, c.getCount());
    }
  }

  @Test
  public void cardTakenAwayDuringMappingClearsKeyMapAndReenablesButton() throws Exception {
    SparseArrayHelper.process(new SparseArray<>());
    // readCard locks its card with KEY_NFC_FORUM instead, so the two paths use different public
    // keys as key A.
    Tag tag = CardHelper.write(String.join("\n", VALUES), MifareClassic.KEY_DEFAULT);
    // This arms the shadow card to vanish part way through the mapping, which is the case this
    // test's name describes.
    ShadowMifareClassic.takeAwayAfter(5);

    CreateKeyMapActivity keyMap = startMapping(null, tag);
    // The button is disabled while the mapping runs, and await pumps the main looper until running
    // turns false.
    assertFalse(keyMap.button.isEnabled());
    await(() -> !keyMap.running);

    // After the failed mapping, TagHelper keeps no read target, the button works again, progress
    // is back at 0 and the screen stays open for a retry.
    assertNull(TagHelper.getReadTarget());
    assertTrue(keyMap.button.isEnabled());
    assertEquals(0, keyMap.progressBar.getProgress());
    assertFalse(keyMap.isFinishing());
  }

  @Test
  public void noNfcClosesTheScreenThroughItsDialog() {
    ShadowNfcAdapter.setNfcHardwareExists(false);
    CreateKeyMapActivity keyMap = Robolectric.setupActivity(CreateKeyMapActivity.class);

    // An alert button click is handled through the main looper's queue, so the looper is idled
    // before checking that the screen is finishing.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(getMainLooper()).idle();
    assertTrue(keyMap.isFinishing());
  }

  @Test
  public void nfcOffOffersTheSettings() {
    shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(false);
    CreateKeyMapActivity keyMap = Robolectric.setupActivity(CreateKeyMapActivity.class);

    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(getMainLooper()).idle();
    // With NFC switched off, the positive button opens the system NFC settings, and cancelling the
    // dialog afterwards finishes the screen.
    assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(keyMap).getNextStartedActivity().getAction());
    dialog.cancel();
    shadowOf(getMainLooper()).idle();
    assertTrue(keyMap.isFinishing());
  }

  /** Reads a card holding {@code text} from ReadTagActivity through the key mapping. */
  private static ReadTagActivity readCard(String text) throws InterruptedException {
    Tag tag = CardHelper.write(text, MifareClassic.KEY_NFC_FORUM);
    ReadTagActivity read = Robolectric.setupActivity(ReadTagActivity.class);
    // ReadTagActivity starts CreateKeyMapActivity as soon as it is set up; that intent is kept so
    // the result can be delivered as the answer to it.
    Intent toKeyMap = shadowOf(read).getNextStartedActivity();
    CreateKeyMapActivity keyMap = startMapping(toKeyMap, tag);
    await(() -> !keyMap.running);
    // Robolectric does not pass results between activities by itself, so the mapping's RESULT_OK
    // is checked here and then given to the reader with receiveResult.
    assertEquals(Activity.RESULT_OK, shadowOf(keyMap).getResultCode());

    shadowOf(read).receiveResult(toKeyMap, Activity.RESULT_OK, null);
    await(read::isFinishing);
    return read;
  }

  /** Opens CreateKeyMapActivity, holds {@code tag} to the phone and presses the button. */
  private static CreateKeyMapActivity startMapping(Intent intent, Tag tag) {
    // intent may be null, as in the mapping test, which opens the screen without going through the
    // reader.
    ActivityController<CreateKeyMapActivity> controller =
        Robolectric.buildActivity(CreateKeyMapActivity.class, intent).setup();
    // The tag arrives as a TECH_DISCOVERED intent, as when a card touches the phone, before the
    // button is pressed, so the mapping has a tag to work on.
    controller.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
    controller.get().button.performClick();
    return controller.get();
  }

  /** Lets the worker thread's posts run on the main looper until {@code done}. */
  private static void await(BooleanSupplier done) throws InterruptedException {
    // Polls at most 500 times, 10 ms apart, which is about five seconds, idling the main looper
    // each round so callbacks posted by the worker run; the final assert fails the test if done
    // never held.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }
}

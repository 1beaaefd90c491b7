/*
 * Works out which key opens each sector of a MIFARE card that the phone has already seen, for the
 * screen that started it. onResume checks NFC and turns on foreground dispatch, so a card held to
 * the phone arrives in onNewIntent and is stored by TagHelper. The button's onCreateKeyMap builds
 * a reader from that stored card and runs it on a worker thread. onReadDone then leaves the
 * finished key map as TagHelper's read target, sets RESULT_OK and closes the screen.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

/** Finds the key of every sector of the card held to the phone; RESULT_OK once all are mapped. */
public class CreateKeyMapActivity extends Activity {
  ProgressBar progressBar;
  Button button;
  /**
   * Volatile, so a value written on the worker thread is seen on the main thread, and the reverse;
   * onPause clears running.
   */
  volatile boolean running;
  volatile int progress;
  final int max = 15;
  final int start = 0;
  final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.createkeymap);
    progressBar = (ProgressBar) findViewById(R.id.progressBar);
    button = (Button) findViewById(R.id.button);
  }

  @Override
  protected void onResume() {
    super.onResume();
    NfcAdapter nfc = NfcAdapter.getDefaultAdapter(this);
    if (nfc == null) {
      // Not cancelable: on a phone without NFC hardware, the close button is the only way on.
      new AlertDialog.Builder(this).setMessage("این گوشی NFC ندارد.").setCancelable(false)
          .setPositiveButton("بستن", new CloseDialogClickListener(this)).show();
    } else if (!nfc.isEnabled()) {
      new AlertDialog.Builder(this).setMessage("NFC خاموش است. آن را روشن کنید.")
          .setPositiveButton("تنظیمات NFC", new NfcSettingsClickListener(this))
          .setNegativeButton("خروج", new FinishOnClickListener(this))
          .setOnCancelListener(new FinishOnCancelListener(this)).show();
    } else {
      // Dispatch is enabled only when NFC exists and is on; onPause undoes it through
      // TagHelper.onActivityPause.
      TagHelper.onActivityResume(this);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    TagHelper.keepTag(intent);
  }

  public void onCreateKeyMap(View v) {
    ProgressSource reader = TagHelper.createReader(this);
    // Null when no card has been seen yet, the card is not MIFARE Classic, or connecting to it
    // failed.
    if (reader == null) {
      Toast.makeText(this, "کارتی پیدا نشد.", Toast.LENGTH_LONG).show();
      return;
    }
    running = true;
    progress = start;
    // One step per sector from start to max, so 15 - 0 + 1 gives 16 steps.
    progressBar.setMax(max - start + 1);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Disabled so that a second tap cannot start a second thread on the same connected card.
    button.setEnabled(false);
    new Thread(new ProgressLoopRunnable(this, reader)).start();
  }

  void onReadDone(ProgressSource reader) {
    // Must run before finish, because ReadTagActivity's read uses the map that is stored here.
    SparseArrayHelper.process(reader.getKeyMap());
    setResult(RESULT_OK);
    finish();
  }

  @Override
  protected void onPause() {
    super.onPause();
    TagHelper.onActivityPause(this);
    running = false;
  }
}

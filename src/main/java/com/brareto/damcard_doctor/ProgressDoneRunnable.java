/*
 * Final UI-thread step of a read loop: it clears keep-screen-on, resets the bar, re-enables the
 * button and releases the reader, then hands on the result.
 */
package com.brareto.damcard_doctor;

import android.view.WindowManager;

class ProgressDoneRunnable implements Runnable {
  final ProgressLoopRunnable loop;
  private final ProgressSource reader;

  ProgressDoneRunnable(ProgressLoopRunnable loop, ProgressSource reader) {
    this.loop = loop;
    this.reader = reader;
  }

  @Override
  public void run() {
    loop.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    loop.activity.progressBar.setProgress(0);
    loop.activity.button.setEnabled(true);
    reader.release();
    // The reader is handed on only if the run was not stopped and the last read did not return -1;
    // otherwise SparseArrayHelper.process gets null.
    if (loop.activity.running && loop.activity.progress != -1) {
      loop.activity.onReadDone(reader);
    } else {
      SparseArrayHelper.process(null);
    }
    loop.activity.running = false;
  }
}

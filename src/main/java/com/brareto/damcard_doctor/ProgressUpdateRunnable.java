/*
 * Sets the bar to the count of items read so far: with start 10 and progress 12, it shows 3.
 */
package com.brareto.damcard_doctor;

class ProgressUpdateRunnable implements Runnable {
  final ProgressLoopRunnable loop;

  ProgressUpdateRunnable(ProgressLoopRunnable loop) {
    this.loop = loop;
  }

  @Override
  public void run() {
    loop.activity.progressBar.setProgress(loop.activity.progress - loop.activity.start + 1);
  }
}

/*
 * Background loop that pulls values from the reader into activity.progress until one reaches max,
 * is -1, or running is cleared. After each continuing read it posts a bar update, and at the end
 * it posts a ProgressDoneRunnable.
 */
package com.brareto.damcard_doctor;

class ProgressLoopRunnable implements Runnable {
  final CreateKeyMapActivity activity;
  private final ProgressSource reader;

  ProgressLoopRunnable(CreateKeyMapActivity activity, ProgressSource reader) {
    this.activity = activity;
    this.reader = reader;
  }

  @Override
  public void run() {
    while(activity.progress < activity.max) {
      activity.progress = reader.readNext();
      if (activity.progress == -1 || !activity.running) {
        break;
      }
      activity.handler.post(new ProgressUpdateRunnable(this));
    }

    activity.handler.post(new ProgressDoneRunnable(this, reader));
  }
}

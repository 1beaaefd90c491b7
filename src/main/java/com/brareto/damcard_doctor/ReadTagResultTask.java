/*
 * When run, hands the readResult stored on a ReadTagTask's activity to that activity's onTagRead
 * method.
 */
package com.brareto.damcard_doctor;

class ReadTagResultTask implements Runnable {
	final ReadTagTask task;
	ReadTagResultTask(ReadTagTask readTagTask) {
		task = readTagTask;
	}
	@Override
	public void run() {
		task.activity.onTagRead(task.activity.readResult);
	}
}

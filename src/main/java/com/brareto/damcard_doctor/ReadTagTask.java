/*
 * Reads a tag through a reader from TagHelper, stores the result on the activity, then posts a
 * ReadTagResultTask to the activity's handler.
 */
package com.brareto.damcard_doctor;

import android.content.Context;

class ReadTagTask implements Runnable {
	final ReadTagActivity activity;
	private final Context context;
	
	ReadTagTask(ReadTagActivity readTagActivity, Context ctx) {
		activity = readTagActivity;
		context = ctx;
	}
	@Override
	public void run() {
		ProgressSource ps = TagHelper.createReader(context);
		// With no reader, no result is stored and onTagRead is never called.
		if (ps != null) {
			activity.readResult = ps.read(TagHelper.getReadTarget());
			ps.close();
			// Hand the result back to the activity's thread.
			activity.handler.post(new ReadTagResultTask(this));
		}
	}
}

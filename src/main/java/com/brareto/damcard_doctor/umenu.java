/*
 * Menu screen for a unit id passed as "UID". Three image buttons get listeners built with this
 * activity, and onShowReadTag opens ReadTagActivity. On creation, when TagHelper reports storage
 * available, the public DamCard/files folder is created if needed, and every file in it whose name
 * contains "std" is deleted. onPause passes the activity to TagHelper.onActivityPause.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import java.io.File;

public class umenu extends Activity {
	String uid;
	private ImageButton readTagButton;
	AlarmManager am;
	private static final String TAG = MainActivity.class.getSimpleName();
	private boolean firstResume = true;
	private Intent pendingIntent = null;

	/** Called when the activity is first created. */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.umenu);
		am =  (AlarmManager)getSystemService(Context.ALARM_SERVICE);
		Intent in = getIntent();
		uid = in.getStringExtra("UID");
		ImageButton btn4 = (ImageButton) findViewById(R.id.visitbtn);
		ImageButton btn3 = (ImageButton) findViewById(R.id.list);
		ImageButton btn2 = (ImageButton) findViewById(R.id.search);
		btn4.setOnClickListener(new VisitButtonClickListener(this));
		btn2.setOnClickListener(new SearchClickListener(this));
		btn3.setOnClickListener(new ListClickListener(this));
		
		
        if (TagHelper.isStorageAvailable(this)) {
        	// The File returned for the public DamCard directory is turned into its path by string
        	// concatenation, so the result ends in /DamCard/files.
        	File fTags = new File(Environment.getExternalStoragePublicDirectory("/DamCard") + "/files");
        	if (!fTags.exists()) {
        		if (!fTags.mkdirs()) {
        			Log.e(TAG, "Error while crating '/DamCard/files' directory.");
        			// Returning here skips both the cleanup loop and the lookup of readTagButton
        			// below.
        			return;
        		}
        	}
        	for (File file : fTags.listFiles()) {
        		if (file.getName().contains("std")) {
        			file.delete();
        		}
        	}
        }
        readTagButton = (ImageButton) findViewById(R.id.buttonMainReadTag);
		
        
	}

	@Override
	public void onPause() {
		super.onPause();
		TagHelper.onActivityPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	/**
	 * It is public and takes a single View, the shape Android requires for a method named by a
	 * layout onClick attribute; the view is not used.
	 */
	public void onShowReadTag(View x) {
    	Intent i = new Intent(this, ReadTagActivity.class);
    	startActivity(i);
	}
}

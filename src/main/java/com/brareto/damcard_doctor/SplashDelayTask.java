/*
 * Runnable that leaves the splash screen for MainActivity. Calling finish removes splash from the
 * back stack, so pressing Back on MainActivity does not return to it.
 */
package com.brareto.damcard_doctor;

import android.content.Intent;

/**
 * Posted by splash: opens MainActivity and finishes the splash screen.
 */
class SplashDelayTask implements Runnable {
    final splash activity;

    SplashDelayTask(splash activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}

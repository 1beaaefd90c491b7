/*
 * Shows the splash layout with two fonts loaded from assets, then schedules a SplashDelayTask to
 * run five seconds later.
 */
package com.brareto.damcard_doctor;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

public class splash extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        Typeface t = Typeface.createFromAsset(getAssets(),"titr.ttf");
        // The asset names must match font files packaged in assets.
        Typeface t2 = Typeface.createFromAsset(getAssets(),"BYEKAN.TTF");
        TextView title = (TextView) findViewById(R.id.textView1) ;
        TextView head = (TextView) findViewById(R.id.textView11) ;
        TextView bottom = (TextView) findViewById(R.id.TextView01) ;
        title.setTypeface(t);
        head.setTypeface(t2);
        bottom.setTypeface(t);

        // The Handler is bound to the looper of the thread running onCreate, which is the main
        // thread, so the task runs there after 5000 milliseconds.
        new Handler().postDelayed(new SplashDelayTask(this), 5000);

    }
}

/*
 * Checks that the splash screen opens home only after five seconds of main-looper time and
 * finishes itself, and that home creates the five database tables.
 */
package com.brareto.damcard_doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAfterFiveSecondsAndHomeCreatesTables() {
        splash splash = Robolectric.buildActivity(splash.class).setup().get();
        // At 4900 ms nothing has started; 100 ms more reaches the 5000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MainActivity home = Screens.next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        Cursor tables = home.openOrCreateDatabase("DamCartDB", 0, null).rawQuery(
                "select name from sqlite_master where name in ('Unit','Visit','Fahli','Zayman','DamCart')", null);
        assertEquals(5, tables.getCount());
    }
}

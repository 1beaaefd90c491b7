/*
 * Helpers that move through screens as the user does: they follow the intent a screen started,
 * type into and read text views, read list rows from their rendered views and pick a row with key
 * presses.
 */
package com.brareto.damcard_doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Moves through the app's screens the way a user's taps do. */
final class Screens {
    private Screens() {
    }

    /** Starts the screen that {@code from} asked for, checking that it is {@code type}. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent off the shadow's queue, so each intent is consumed once;
        // if none is waiting it is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from that intent so that its extras reach it, and setup carries it
        // through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of a list's rows, read from their views as the user sees them. */
    static String rows(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.listView1);
        StringBuilder rows = new StringBuilder();
        // Each row view is fetched from the adapter with no view to reuse, so rows off screen are
        // read too; rows without a name view fall back to Dname.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View view = list.getAdapter().getView(i, null, list);
            TextView row = (TextView) view.findViewById(R.id.name);
            if (row == null) {
                row = (TextView) view.findViewById(R.id.Dname);
            }
            // Texts are joined by commas with none in front of the first, for example 102,101.
            rows.append(rows.length() > 0 ? "," : "").append(row.getText());
        }
        return rows.toString();
    }

    /** Picks a row with the keypad: Down until it is selected, scrolling a long list, then Enter. */
    static void clickRow(Activity screen, int position) {
        ListView list = (ListView) screen.findViewById(R.id.listView1);
        // The looper is idled first, so the list has its adapter rows before any keys arrive.
        shadowOf(Looper.getMainLooper()).idle();
        list.requestFocus();
        // Each Down moves the selection one row on from the first, scrolling if needed, so
        // position presses reach that row.
        for (int i = 0; i < position; i++) {
            press(list, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        press(list, KeyEvent.KEYCODE_ENTER);
    }

    private static void press(ListView list, int key) {
        // Both halves are sent because ListView performs the item click for Enter when the key
        // comes up.
        list.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        list.onKeyUp(key, new KeyEvent(KeyEvent.ACTION_UP, key));
    }
}

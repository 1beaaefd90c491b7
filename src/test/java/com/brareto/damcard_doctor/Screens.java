package com.brareto.damcard_doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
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
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View view = list.getAdapter().getView(i, null, list);
            TextView row = (TextView) view.findViewById(R.id.name);
            if (row == null) {
                row = (TextView) view.findViewById(R.id.Dname);
            }
            rows.append(rows.length() > 0 ? "," : "").append(row.getText());
        }
        return rows.toString();
    }

    /** Taps a row as ListView does: the adapter's id of the row first, then the click. */
    static void clickRow(Activity screen, int position) {
        ListView list = (ListView) screen.findViewById(R.id.listView1);
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
    }
}

/*
 * Robolectric tests for the card screens. addCards creates the schema and two DamCart rows whose
 * values are each column's name followed by 1 or 2. One test searches for card 2 and checks each
 * section screen's views by name against those values. It also checks how talghih splits the sperm
 * value at '?'. The other test checks that a search with no match clears the selection, shows the
 * not-found toast and disables every section.
 */
package com.brareto.damcard_doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardScreensTest {
    /**
     * Must follow the DamCart column order, because both capture's expected text and the insert
     * rely on it.
     */
    static final String[] COLUMNS = {"bodyNu", "tavalodD", "talghihN", "talghihD", "sperm", "expD", "expR", "zayeshP1",
            "zayeshN", "zayeshD", "bimariD", "bimariT", "darmanDisc", "khoshkD", "shirLast", "disc", "zayeshP2"};

    /** Makes the schema and cards 1 and 2, each value its column's name and number; returns card 2. */
    static String[] addCards() {
        // Running MainActivity is what creates the tables.
        Robolectric.buildActivity(MainActivity.class).setup();
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("DamCartDB", Context.MODE_PRIVATE, null);
        String[] card = new String[17];
        for (int n = 1; n <= 2; n++) {
            for (int k = 0; k < 17; k++) {
                card[k] = COLUMNS[k] + n;
            }
            // Card 1 has nothing after '?', and card 2 carries mamoor2 after it, which the talghih
            // checks below rely on.
            card[4] = n == 1 ? "sperm1?" : "sperm2?mamoor2";
            // The same array is reused for both rows; the values are bound at insert time, so card
            // 1's row keeps its own values.
            db.execSQL("insert into DamCart (" + String.join(",", COLUMNS) + ") values (" + "?,".repeat(16) + "?)", card);
        }
        db.close();
        // After the loop the array holds card 2's values, including the raw sperm text.
        return card;
    }

    static <T extends Activity> T open(Activity from, int button, Class<T> type) {
        from.findViewById(button).performClick();
        // Returns what Screens.next gives for the screen that was clicked and the expected
        // activity type.
        return Screens.next(from, type);
    }

    static void assertShows(Activity from, int button, Class<? extends Activity> type, String... views) throws Exception {
        Activity screen = open(from, button, type);
        for (String v : views) {
            // The view id is found by reflection from its name in R.id, and the expected text is
            // the name plus "2".
            assertEquals(v + "2", ((TextView) screen.findViewById(R.id.class.getField(v).getInt(null))).getText().toString());
        }
    }

    @Test
    public void searchedCardOpensInEverySection() throws Exception {
        String[] card = addCards();
        all a = Robolectric.buildActivity(all.class).setup().get();
        ((EditText) a.findViewById(R.id.searchnu)).setText("bodyNu2");
        // "bodyNu2" matches only card 2, so every section below should show card 2.
        a.findViewById(R.id.searchbtn).performClick();
        assertShows(a, R.id.generalbtn, General.class, "bodyNu", "tavalodD");
        // sperm is expected as sperm2 and mamoor as mamoor2, so talghih shows the two parts of
        // sperm2?mamoor2 in separate views.
        assertShows(a, R.id.talghihbtn, talghih.class, "talghihN", "talghihD", "sperm", "mamoor", "expD", "expR", "zayeshP1");
        assertShows(a, R.id.zayeshbtn, zayesh.class, "zayeshN", "zayeshD");
        assertShows(a, R.id.darmanbtn, darman.class, "bimariD", "bimariT", "darmanDisc");
        assertShows(a, R.id.khoshkbtn, khoshk.class, "khoshkD", "shirLast", "disc", "zayeshP2");
        // capture shows the raw stored values, so sperm keeps its ?mamoor2 here.
        assertEquals(String.join("\n", card), ((TextView) open(a, R.id.capturebtn, capture.class).findViewById(R.id.card)).getText().toString());
        talghih one = Robolectric.buildActivity(talghih.class, new Intent().putExtra("ID", "1")).setup().get();
        assertEquals("sperm1", ((TextView) one.findViewById(R.id.sperm)).getText().toString());
        // For card 1, the empty text after '?' in sperm1? gives an empty mamoor view.
        assertEquals("", ((TextView) one.findViewById(R.id.mamoor)).getText().toString());
    }

    @Test
    public void unknownBodyNumberSelectsNoCard() {
        addCards();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), all.class).putExtra("ID", "1");
        all a = Robolectric.buildActivity(all.class, i).setup().get();
        // With an "ID" extra, the sections start enabled before any search.
        assertTrue(a.sections[0].isEnabled());
        ((EditText) a.findViewById(R.id.searchnu)).setText("nobody");
        a.findViewById(R.id.searchbtn).performClick();
        assertNull(a.id);
        // The search clears the earlier id, shows the not-found toast and turns every section off.
        assertEquals("کارتی با این شماره بدن پیدا نشد.", ShadowToast.getTextOfLatestToast());
        for (Button b : a.sections) {
            assertFalse(b.isEnabled());
        }
    }
}

/*
 * Tests recording visits for unit 3 and reading them back through the visit list, a day's dam list
 * and a single visit. Six earlier visit days are inserted straight into Visit so the list has
 * several dates to order. A second test pins DateConverter's Gregorian-to-Persian results at year
 * and month edges.
 */
package com.brareto.damcard_doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VisitsTest {

    @Test
    public void recordVisitsAndReadThemBack() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<visit> visitScreen =
                Robolectric.buildActivity(visit.class, new Intent().putExtra("UID", "3")).setup();
        visit visits = visitScreen.get();
        assertEquals("---", Screens.rows(visits));
        visits.findViewById(R.id.registervisit).performClick();
        // The list screen is paused and stopped as when addvisit covers it, and is restarted later
        // so it shows the new rows.
        visitScreen.pause().stop();

        addvisit add = Screens.next(visits, addvisit.class);
        // Saving with no body number adds nothing that is shown later; the day's list holds only
        // 11 to 17.
        add.findViewById(R.id.save).performClick();
        save(add, "11", "", "", "", "");
        save(add, "12", "other", "insemination", "midwifery", "treatment");
        // A successful save empties the body number field.
        assertEquals("", Screens.text(add, R.id.bodynu));
        // Saving 12 a second time on the same day is refused with a toast, and the typed number
        // stays in the field.
        save(add, "12", "", "", "", "");
        assertEquals("\u0627\u06cc\u0646 \u062f\u0627\u0645 \u0642\u0628\u0644\u0627 \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u0633\u062a",
                ShadowToast.getTextOfLatestToast());
        assertEquals("12", Screens.text(add, R.id.bodynu));
        for (int bodyNu = 13; bodyNu <= 17; bodyNu++) {
            save(add, String.valueOf(bodyNu), "", "", "", "");
        }
        SQLiteDatabase db = add.openOrCreateDatabase("DamCartDB", 0, null);
        for (int day = 1; day <= 6; day++) {
            db.execSQL("insert into Visit (vunit, vdate) values (?, ?)", new Object[]{"3", "1404/1/" + day});
        }

        visitScreen.restart().start().resume();
        // add.date appears once although seven dams were saved under it, and it comes last because
        // its rows were inserted before the six dates added by hand.
        assertEquals("1404/1/6,1404/1/5,1404/1/4,1404/1/3,1404/1/2,1404/1/1," + add.date, Screens.rows(visits));
        // Row 5 is 1404/1/1, and tapping it starts a screen with that date as the Date extra.
        Screens.clickRow(visits, 5);
        assertEquals("1404/1/1", shadowOf(visits).getNextStartedActivity().getStringExtra("Date"));
        Screens.clickRow(visits, 6);
        visitdam day = Screens.next(visits, visitdam.class);
        // Row 6 is add.date, whose dams are listed newest first.
        assertEquals("17,16,15,14,13,12,11", Screens.rows(day));
        // Position 5 of 17 down to 11 is 12, the dam saved with all four texts filled in.
        Screens.clickRow(day, 5);
        vdam shown = Screens.next(day, vdam.class);
        assertEquals("12", Screens.text(shown, R.id.bodynu));
        assertEquals(add.date, Screens.text(shown, R.id.vdate));
        assertEquals("other", Screens.text(shown, R.id.othertxt));
        assertEquals("insemination", Screens.text(shown, R.id.talghihtxt));
        assertEquals("midwifery", Screens.text(shown, R.id.mamaitxt));
        assertEquals("treatment", Screens.text(shown, R.id.darmantxt));
    }

    private static void save(addvisit add, String bodyNu, String other, String insemination, String midwifery, String treatment) {
        Screens.type(add, R.id.bodynu, bodyNu);
        Screens.type(add, R.id.othertxt, other);
        Screens.type(add, R.id.talghihtxt, insemination);
        Screens.type(add, R.id.mamaitxt, midwifery);
        Screens.type(add, R.id.darmantxt, treatment);
        add.findViewById(R.id.save).performClick();
    }

    @Test
    public void persianDatesAcrossYearAndMonthBoundaries() {
        // 20 and 21 March 2026 straddle the new year from 1404 to 1405, 1403 ends on day 30 of its
        // last month, and 29 February 2024 covers a Gregorian leap day.
        assertEquals("1404/12/29", new DateConverter(2026, 3, 20).getConvertedDate());
        assertEquals("1405/1/1", new DateConverter(2026, 3, 21).getConvertedDate());
        assertEquals("1405/9/24", new DateConverter(2026, 12, 15).getConvertedDate());
        assertEquals("1403/12/30", new DateConverter(2025, 3, 20).getConvertedDate());
        assertEquals("1402/12/10", new DateConverter(2024, 2, 29).getConvertedDate());
        assertEquals("1403/7/1", new DateConverter(2024, 9, 22).getConvertedDate());
    }
}

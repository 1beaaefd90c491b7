/*
 * Drives the schedule screen and the list screens under Robolectric and checks what the lists show
 * and what stays in the DamCartDB database. The first test saves cows through the schedule screen,
 * reads them back from the date, dam and calving lists, then inserts Fahli rows by hand for the
 * today list. The second seeds rows and checks what saving an existing body number changes.
 */
package com.brareto.damcard_doctor;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Turns a Gregorian day into DateConverter's text, so every expected date is formatted the way
     * the converter formats it.
     */
    private static String persian(LocalDate day) {
        return new DateConverter(day.getYear(), day.getMonthValue(), day.getDayOfMonth()).getConvertedDate();
    }

    @Test
    public void scheduleCowsAndSeeTheLists() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.lists).performClick();
        tmenu menu = Screens.next(home, tmenu.class);
        menu.findViewById(R.id.zaman).performClick();
        zamanbandi schedule = Screens.next(menu, zamanbandi.class);
        String today = persian(LocalDate.now());
        // On opening, talghihD holds today, and fahliD, zaymanTestD and zaymanD hold today plus
        // 21, 60 and 280 days.
        assertEquals(today, Screens.text(schedule, R.id.talghihD));
        assertEquals(persian(LocalDate.now().plusDays(21)), Screens.text(schedule, R.id.fahliD));
        assertEquals(persian(LocalDate.now().plusDays(60)), Screens.text(schedule, R.id.zaymanTestD));
        String calving = persian(LocalDate.now().plusDays(280));
        assertEquals(calving, Screens.text(schedule, R.id.zaymanD));
        // This save is pressed before any body number is typed, yet the lists later hold only 102
        // and 101, so it leaves nothing they show.
        schedule.findViewById(R.id.save).performClick();
        Screens.type(schedule, R.id.bodynu, "101");
        schedule.findViewById(R.id.save).performClick();
        Screens.type(schedule, R.id.bodynu, "102");
        schedule.findViewById(R.id.save).performClick();

        menu.findViewById(R.id.Damlistbtn).performClick();
        damlist dates = Screens.next(menu, damlist.class);
        assertEquals(today, Screens.rows(dates));
        Screens.clickRow(dates, 0);
        assertEquals("102,101", Screens.rows(Screens.next(dates, dam.class)));

        menu.findViewById(R.id.Zaymanlistbtn).performClick();
        zaymanlist calvings = Screens.next(menu, zaymanlist.class);
        assertEquals("102,101", Screens.rows(calvings));
        ListView list = (ListView) calvings.findViewById(R.id.listView1);
        // Rows are read from the name view first, so row 1 is cow 101, and its Dname view carries
        // the calving date shown on the schedule screen.
        assertEquals(calving, ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.Dname)).getText());

        SQLiteDatabase db = home.openOrCreateDatabase("DamCartDB", 0, null);
        String[] day = today.split("/");
        // The inserted rows use a zero-padded month and day, so a converted 1404/3/7 is stored as
        // 1404/03/07, and the today list is expected to pick them up in that form.
        String padded = String.format("%s/%02d/%02d", day[0], Integer.parseInt(day[1]), Integer.parseInt(day[2]));
        for (int bodyNu = 103; bodyNu <= 109; bodyNu++) {
            db.execSQL("insert into Fahli (BodyNu, Fahli) values (?, ?)", new Object[]{String.valueOf(bodyNu), padded});
        }
        menu.findViewById(R.id.todaybtn).performClick();
        today heats = Screens.next(menu, today.class);
        // Newest insert first, 109 down to 103; cows 101 and 102, saved through the screen, are
        // not listed.
        assertEquals("109,108,107,106,105,104,103", Screens.rows(heats));
        // Position 5 in that order is 104, and tapping it opens the schedule screen with 104 in
        // bodynu.
        Screens.clickRow(heats, 5);
        assertEquals("104", Screens.text(Screens.next(heats, zamanbandi.class), R.id.bodynu));
    }

    @Test
    public void savingAKnownBodyNumberUpdatesItsRowAndDropsItsZaymanRows() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        SQLiteDatabase db = home.openOrCreateDatabase("DamCartDB", 0, null);
        db.execSQL("insert into Fahli (BodyNu, Talghih) values ('101', 'old'), ('102', 'old')");
        db.execSQL("insert into Zayman (CID) values ('1'), ('2')");
        zamanbandi schedule = Robolectric.buildActivity(zamanbandi.class).setup().get();
        Screens.type(schedule, R.id.bodynu, "101");
        schedule.findViewById(R.id.save).performClick();

        Cursor fahli = db.rawQuery("select BodyNu, Talghih from Fahli order by _id", null);
        // There are still two rows: the save rewrote 101's Talghih with the screen's date instead
        // of inserting, and 102 keeps old.
        assertEquals(2, fahli.getCount());
        fahli.moveToFirst();
        assertEquals(Screens.text(schedule, R.id.talghihD), fahli.getString(1));
        fahli.moveToNext();
        assertEquals("old", fahli.getString(1));
        Cursor zayman = db.rawQuery("select CID from Zayman", null);
        // Of the two seeded Zayman rows, only CID 2 is left after saving 101.
        assertEquals(1, zayman.getCount());
        zayman.moveToFirst();
        assertEquals("2", zayman.getString(0));
    }
}

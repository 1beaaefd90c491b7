/*
 * Tests the unit screens: registering farm units by name, opening one unit's menu, the screens and
 * extras its buttons start, and the removal of .std files that creating umenu performs.
 */
package com.brareto.damcard_doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnitsTest {

    @Test
    public void addUnitsOpenOneAndItsMenuButtons() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.units).performClick();
        unit units = Screens.next(home, unit.class);
        // An empty unit list shows a single --- row.
        assertEquals("---", Screens.rows(units));
        // A name of only spaces registers nothing, and surrounding spaces are trimmed, so the list
        // shows Farm B then Farm A, newest first.
        Screens.type(units, R.id.unitname, "   ");
        units.findViewById(R.id.registerunit).performClick();
        Screens.type(units, R.id.unitname, "Farm A");
        units.findViewById(R.id.registerunit).performClick();
        Screens.type(units, R.id.unitname, " Farm B ");
        units.findViewById(R.id.registerunit).performClick();
        assertEquals("Farm B,Farm A", Screens.rows(units));
        for (String name : new String[]{"Farm C", "Farm D", "Farm E"}) {
            Screens.type(units, R.id.unitname, name);
            units.findViewById(R.id.registerunit).performClick();
        }

        // The list reads Farm E, D, C, B, A, so row 3 is Farm B, the second unit saved, and its
        // menu gets uid 2; the blank name took no id.
        Screens.clickRow(units, 3);
        assertEquals("2", Screens.next(units, umenu.class).uid);
        // The list is reopened from home and the same row picked again, checking that the order
        // and the ids hold after a reload.
        home.findViewById(R.id.units).performClick();
        units = Screens.next(home, unit.class);
        Screens.clickRow(units, 3);
        umenu menu = Screens.next(units, umenu.class);
        assertEquals("2", menu.uid);
        menu.findViewById(R.id.visitbtn).performClick();
        Intent visit = shadowOf(menu).getNextStartedActivity();
        assertEquals(visit.class.getName(), visit.getComponent().getClassName());
        // The visit button passes the unit's id on as UID.
        assertEquals("2", visit.getStringExtra("UID"));
        menu.findViewById(R.id.list).performClick();
        assertEquals(tmenu.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.search).performClick();
        Intent search = shadowOf(menu).getNextStartedActivity();
        assertEquals(all.class.getName(), search.getComponent().getClassName());
        // Search opens all with no ID extra, unlike the card reader's path to all.
        assertFalse(search.hasExtra("ID"));
        menu.findViewById(R.id.buttonMainReadTag).performClick();
        assertEquals(ReadTagActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuDeletesOnlyStdFilesFromTheCardFolder() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // DamCard/files under the public external directory, made fresh for this test.
        File folder = new File(Environment.getExternalStoragePublicDirectory("/DamCard") + "/files");
        assertTrue(folder.mkdirs());
        File std = new File(folder, "card.std");
        File other = new File(folder, "card.txt");
        assertTrue(std.createNewFile() && other.createNewFile());
        // Creating umenu is enough: it deletes the .std file and leaves the .txt file.
        Robolectric.buildActivity(umenu.class).setup();
        assertFalse(std.exists());
        assertTrue(other.exists());
    }
}

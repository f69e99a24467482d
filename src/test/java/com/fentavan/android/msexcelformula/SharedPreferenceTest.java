/*
 * Robolectric tests of the SharedPreference singleton, run against the test application context.
 * The language and the last update time go through save and load, and favourites act as a list
 * without duplicates that keeps the order of first insertion.
 */
package com.fentavan.android.msexcelformula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreference prefs = SharedPreference.getInstance();

    @Test
    public void keepsLanguageAndLastUpdateTime() throws Exception {
        // Before anything is saved, loadLang gives back the default passed to it.
        assertEquals("tc", prefs.loadLang(context, "tc"));
        prefs.saveLang(context, "en");
        assertEquals("en", prefs.loadLang(context, "tc"));

        prefs.saveLastUpdateTime(context, "2020-01-02 03:04:05");
        // The stored string is compared with its own parse by MainActivity.dateFormat, so this
        // check holds in any time zone.
        assertEquals(MainActivity.dateFormat.parse("2020-01-02 03:04:05"),
                prefs.loadLastUpdateDateTime(context, "1970-01-01 00:00:00"));
        prefs.saveLastUpdateTime(context, "no date");
        // A stored string that cannot be parsed gives new Date(1L), not the default string's date.
        assertEquals(new Date(1L), prefs.loadLastUpdateDateTime(context, "1970-01-01 00:00:00"));
    }

    @Test
    public void favouritesHaveNoDuplicatesAndRemovalsStick() {
        // With nothing added yet, loadFavorites gives null rather than an empty list.
        assertNull(prefs.loadFavorites(context));
        prefs.addFavorite(context, "3");
        prefs.addFavorite(context, "5");
        // Adding "3" a second time leaves one copy, and that copy stays in its first position.
        prefs.addFavorite(context, "3");
        assertEquals(Arrays.asList("3", "5"), prefs.loadFavorites(context));
        prefs.removeFavorite(context, "3");
        assertEquals(Arrays.asList("5"), prefs.loadFavorites(context));
    }
}

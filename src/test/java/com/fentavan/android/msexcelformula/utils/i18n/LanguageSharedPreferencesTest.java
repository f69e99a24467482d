/*
 * Robolectric tests of LanguageSharedPreferences. A first instance stores the system locale. A
 * locale set with setAppDefaultLocale is read back by a new instance, and an I18nAppCompatActivity
 * starts with it. The static loadedLocale cache and the JVM default locale are reset after each
 * test, so one test's locale never reaches the next.
 */
package com.fentavan.android.msexcelformula.utils.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageSharedPreferencesTest {
    private static final Locale TAIWAN = new Locale("zh", "TW");
    private final Locale systemLocale = Locale.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * An empty subclass gives Robolectric a concrete activity class that keeps
     * I18nAppCompatActivity's locale handling.
     */
    public static class LocaleActivity extends I18nAppCompatActivity {
    }

    @After
    public void restoreLocale() {
        // loadedLocale is static, so without this reset it would carry over into the next test.
        LanguageSharedPreferences.loadedLocale = null;
        Locale.setDefault(systemLocale);
    }

    @Test
    public void firstUseStoresTheSystemLocale() {
        LanguageSharedPreferences prefs = new LanguageSharedPreferences(context);
        assertTrue(prefs.isInitialized());
        assertEquals(systemLocale.getCountry(),
                prefs.getString(LanguageSharedPreferences.KeygetCountry, null));
    }

    @Test
    public void setLocaleComesBackAndStartsActivities() {
        new LanguageSharedPreferences(context).setAppDefaultLocale(TAIWAN);
        // Clearing the cache makes the next instance read the stored locale rather than reuse the
        // loaded one.
        LanguageSharedPreferences.loadedLocale = null;
        assertEquals(TAIWAN, new LanguageSharedPreferences(context).getAppDefaultLocale());

        LocaleActivity activity = Robolectric.buildActivity(LocaleActivity.class).setup().get();
        // The activity's first configured locale must be the stored Taiwan locale.
        assertEquals(TAIWAN, activity.getResources().getConfiguration().getLocales().get(0));
    }
}

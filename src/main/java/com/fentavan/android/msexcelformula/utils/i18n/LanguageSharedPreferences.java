/*
 * Stores the app's chosen locale as language and country strings in preferences, and caches it in
 * the static loadedLocale shared by all instances. getAppDefaultLocale returns the cached locale
 * if one is set. Otherwise, once the base class reports it initialised, the locale is rebuilt from
 * the stored strings, falling back to the current default locale.
 */
package com.fentavan.android.msexcelformula.utils.i18n;

import android.content.Context;

import com.fentavan.android.msexcelformula.utils.SharedPreferencesAdvance;

import java.util.Locale;

public class LanguageSharedPreferences extends SharedPreferencesAdvance {

    public static String KeygetCountry     = "getCountry";
    public static String KeygetLanguage    = "getLanguage";
    public static String Key_I18n_Initialized    = "I18n_Initialized";

    protected static Locale loadedLocale;
    protected Context context;

    public LanguageSharedPreferences(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected synchronized void setDefault(SharedPreferencesAdvance.EditorAdvance editor) {
        // Seeds storage with the current default locale. setAppDefaultLocale commits through its
        // own editor with apply, separate from the editor passed in.
        setAppDefaultLocale(loadedLocale = Locale.getDefault());
        super.setDefault(editor);
    }

    public synchronized void setAppDefaultLocale(Locale locale) {
        loadedLocale = locale;
        edit().putString(KeygetLanguage, locale.getLanguage())
              .putString(KeygetCountry, locale.getCountry())
              .apply();
    }

    public Locale getAppDefaultLocale() {
        if(loadedLocale != null)
            return loadedLocale;

        Locale defaultLocale = Locale.getDefault();
        Locale locale = defaultLocale;

        // Before initialisation the stored values are not read, and the current default is
        // returned without being cached.
        if(isInitialized()) {
            String country = getString(KeygetCountry, defaultLocale.getCountry());
            String language = getString(KeygetLanguage, defaultLocale.getLanguage());
            locale = new Locale(language, country);

            // An empty stored language, for example, gives an empty ISO3 code, so the default
            // locale is used and cached. A valid stored locale is returned without being cached.
            if(locale.getISO3Language() == null || locale.getISO3Language().length() <= 0) {
                loadedLocale = locale = defaultLocale;
            }
        }

        return locale;
    }

    @Override
    protected String getKeyHeader4Initialized() {
        return Key_I18n_Initialized;
    }
}

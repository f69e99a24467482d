/*
 * Produces a context whose resources use a chosen locale, and records the locale in effect in the
 * static CurrentLocale, which every constructor call overwrites. wrap also makes that locale the
 * process-wide default.
 */
package com.fentavan.android.msexcelformula.utils.i18n;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public class I18nContext_Wrapper extends ContextWrapper {
    public I18nContext_Wrapper(Context base) {
        super(base);
        // getLocales needs API 24. The two-argument constructor checks the version and falls back
        // to the older locale field.
        CurrentLocale = base.getResources().getConfiguration().getLocales().get(0);
    }

    public I18nContext_Wrapper(Context base, boolean flg) {
        super(base);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            CurrentLocale = base.getResources().getConfiguration().locale;
        }
        else {
            CurrentLocale = base.getResources().getConfiguration().getLocales().get(0);
        }
    }

    public static Locale CurrentLocale = null;
    public static void setSystemLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }

    public static ContextWrapper wrap(Context context, Locale newLocale) {

        // The locale is applied in two places: as the JVM default, which changes what
        // Locale.getDefault returns for LanguageSharedPreferences' fallbacks, and on the
        // configuration used to derive the new context.
        Configuration config = context.getResources().getConfiguration();

        // Set system Locale
        Locale.setDefault(newLocale);

        // Set application Locale
        config.setLocale(newLocale);
        context = context.createConfigurationContext(config).createConfigurationContext(config);

        // The flag only selects the version-checking constructor.
        return new I18nContext_Wrapper(context, true);
    }
}

/*
 * Applies the app's saved locale to each activity built on this base. Before the activity receives
 * its context, the stored locale is read from preferences and the context is replaced with one
 * configured for that locale.
 */
package com.fentavan.android.msexcelformula.utils.i18n;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

public abstract class I18nAppCompatActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context base) {
        /**
         * Support Language I18n:
         */
        LanguageSharedPreferences languageSharedPreferences = new LanguageSharedPreferences(base);
        super.attachBaseContext( I18nContext_Wrapper.wrap(base, languageSharedPreferences.getAppDefaultLocale()) );
    }
}

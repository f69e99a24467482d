/*
 * Opens the one private preferences file. On any construction that finds the "Initialized" flag
 * false, it runs setDefault, which here only writes that flag. A subclass can override setDefault
 * to add its own defaults, but it has to keep writing the flag, or the defaults are written again
 * on every construction. EditorAdvance wraps the platform editor so putString calls can be
 * chained.
 */
package com.fentavan.android.msexcelformula.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences that write their defaults once, on first use, and then keep a flag saying so.
 */
public class SharedPreferencesAdvance {
    public static final String PREFS_NAME = "SharedPreferencesAdvance";

    public static class EditorAdvance {
        protected SharedPreferences.Editor editor;

        public EditorAdvance(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public EditorAdvance putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }

    protected SharedPreferences preferences;

    public SharedPreferencesAdvance(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // setDefault runs inside this constructor, before a subclass's own field initializers. An
        // override must not rely on those fields.
        if (!isInitialized())
            setDefault(edit());
    }

    public EditorAdvance edit() {
        return new EditorAdvance(preferences.edit());
    }

    /**
     * The flag goes straight onto the wrapped editor, because EditorAdvance has no putBoolean.
     */
    protected synchronized void setDefault(EditorAdvance editor) {
        editor.editor.putBoolean(getKeyHeader4Initialized(), true);
        // apply writes to disk in the background, but later reads through this object already see
        // the flag.
        editor.apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean isInitialized() {
        return preferences.getBoolean(getKeyHeader4Initialized(), false);
    }

    /**
     * Subclasses can return a different key to keep a separate flag in the same file.
     */
    protected String getKeyHeader4Initialized() {
        return "Initialized";
    }
}

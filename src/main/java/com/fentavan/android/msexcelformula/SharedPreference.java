/*
 * Keeps the language tag, the last update time and a list of favourite ids in one private
 * SharedPreferences file named by PREFS_NAME. Each method opens that file through the Context
 * passed in; favourites are stored as one JSON string array through Gson. getInstance hands out
 * one lazily created instance, whose favorites field caches the list from the latest loadFavorites
 * call.
 */
package com.fentavan.android.msexcelformula;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SharedPreference {

    public static final String PREFS_NAME = "DSE_MATHS_APP";
    public static final String FAVORITES = "Favorite";
    public static final String langPref = "Language";
    public static final String updatePref = "LastUpdate";

    /**
     * Set only by loadFavorites; null until a stored list has been loaded.
     */
    private ArrayList<String> favorites;
    private static SharedPreference sharedPreference = null;

    public static String formulaIdToString(final int formulaId)
    {
        return String.valueOf(formulaId);
    }

    /**
     * For example, category 3 and formula 12 give "3.12".
     */
    public static String combineIdToString(final int categoryIds, final int formulaIds)
    {
        return String.valueOf(categoryIds) + "." + String.valueOf(formulaIds);
    }

    /**
     * The first caller creates the instance, and later calls return that same object.
     */
    public static SharedPreference getInstance() {
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference();
        }
        return sharedPreference;
    }

    public void saveLang(final Context context, final String lang) {
        SharedPreferences settings;
        Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(langPref,lang);
        editor.apply();
        // apply queues the write, and commit then writes the same edits synchronously and waits
        // for the result.
        editor.commit();
    }

    /**
     * Returns defaultVal only when the key is absent; otherwise the stored string is returned as
     * is.
     */
    public String loadLang(final Context context, final String defaultVal)
    {
        SharedPreferences settings;
        String lang = defaultVal;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        if (settings.contains(langPref)) {
            lang = settings.getString(langPref, null);
        }
        return lang;
    }

    public void saveLastUpdateTime(final Context context, final String updateTime) {
        SharedPreferences settings;
        Editor editor;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(updatePref,updateTime);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns defaultVal when no update time has been saved yet.
     */
    public String loadLastUpdateTime(final Context context, final String defaultVal)
    {
        SharedPreferences settings;
        String updateTime = defaultVal;
        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        if (settings.contains(updatePref)) {
            updateTime = settings.getString(updatePref, "1970-01-01 01:00:00");
        }
        return updateTime;
    }

    /**
     * Parses with MainActivity.dateFormat. A string it cannot parse gives Date(1L), one
     * millisecond after the epoch, so any real timestamp compares as later.
     */
    public Date loadLastUpdateDateTime(final Context context, final String defaultVal)
    {
        String updateTime;
        Date dateUpdated;
        try {
            updateTime = loadLastUpdateTime(context, defaultVal);
            dateUpdated = MainActivity.dateFormat.parse(updateTime);
        } catch (ParseException e) {
            dateUpdated = new Date(1L);
        }
        return dateUpdated;
    }

    /**
     * clear removes every key in the file, including language, update time and favourites; the
     * cached favorites field is not reset.
     */
    public void deleteSave(final Context context) {
        final SharedPreferences settings = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        final Editor editor = settings.edit();
        editor.clear();
        editor.apply();
        editor.commit();
    }

    /**
     * Duplicates are skipped, but the list is stored every time; adding "3.12" to ["3.12"]
     * rewrites the same list.
     */
    public void addFavorite(final Context context, final String id) {
        List<String> favorites = loadFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        if (!favorites.contains(id)) {
            favorites.add(id);
        }
        storeFavorites(context, favorites);
    }

    /**
     * Does nothing when no list is stored. remove(Object) drops the first string equal to id.
     */
    public void removeFavorite(final Context context, final String id) {
        ArrayList<String> favorites = loadFavorites(context);
        if (favorites != null) {
            favorites.remove(id);
            storeFavorites(context, favorites);
        }
    }

    /**
     * Returns null, not an empty list, when nothing is stored, so callers must check, as
     * addFavorite and removeFavorite do.
     */
    public ArrayList<String> loadFavorites(final Context context) {
        final SharedPreferences settings = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        if (settings.contains(FAVORITES)) {
            final String jsonFavorites = settings.getString(FAVORITES, null);
            final Gson gson = new Gson();
            final String[] savedProducts = gson.fromJson(jsonFavorites,
                    String[].class);

            final List<String> favorites = Arrays.asList(savedProducts);
            // Arrays.asList is fixed-size, so the copy into an ArrayList is what lets callers add
            // and remove ids.
            ArrayList<String> products = new ArrayList<String>(favorites);
            this.favorites = products;
            return this.favorites;
        } else
            return null;
    }

    /**
     * Writes with apply only, and leaves the cached favorites field unchanged.
     */
    public void storeFavorites(final Context context, final List<String> favorites) {
        final SharedPreferences settings = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);

        final Editor editor = settings.edit();
        final Gson gson = new Gson();
        final String jsonFavorites = gson.toJson(favorites);

        editor.putString(FAVORITES, jsonFavorites);
        editor.apply();
    }

    /**
     * Returns the list from the latest loadFavorites call, or null if none has loaded a list.
     */
    public ArrayList<String> getFavorites() {
        return favorites;
    }
}

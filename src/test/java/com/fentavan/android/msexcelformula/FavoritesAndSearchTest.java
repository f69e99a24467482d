/*
 * Checks the two list screens fed by the synced Realm data. FavoritesListActivity lists the
 * formulas whose ids are stored as favourites. SearchResultsActivity takes an ACTION_SEARCH intent
 * and lists the formulas matching the query in the saved language. Each test syncs through
 * AppTestSupport.syncData, stores favourites or a language in SharedPreference, builds the
 * activity and idles the main looper so the list is filled before rows are read.
 */
package com.fentavan.android.msexcelformula;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoritesAndSearchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void favouritesListOpensTheStoredFormula() throws Exception {
        AppTestSupport.syncData();
        // Ids "0" and "1" are both stored, yet the list must hold one row, ABS function, which
        // belongs to id 1.
        SharedPreference.getInstance().addFavorite(context, "0");
        SharedPreference.getInstance().addFavorite(context, "1");
        FavoritesListActivity activity = Robolectric.buildActivity(FavoritesListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.listViewFormulasCategory);
        assertEquals(1, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("ABS function", ((TextView) row.findViewById(R.id.item_text)).getText().toString());
        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FormulaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ABS_function", next.getStringExtra("formulaName"));
    }

    /**
     * Passing null for lang leaves any saved language untouched, which lets a test see what the
     * activity picks when none is saved.
     */
    private RecyclerView search(String query, String lang) throws Exception {
        AppTestSupport.syncData();
        if (lang != null) {
            SharedPreference.getInstance().saveLang(context, lang);
        }
        Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
        SearchResultsActivity activity = Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void searchListsMatchingKeywordsAndOpensTheTappedFormula() throws Exception {
        // "TEXT" must match exactly the two Text-category formulas, CONCATENATE then LEFT, in that
        // order.
        RecyclerView list = search("TEXT", "en"); // as the English button leaves it
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("CONCATENATE function", name(list.getChildAt(0)));
        assertEquals("LEFT function", name(list.getChildAt(1)));
        // Tapping the LEFT row must start FormulaActivity with formula_id 4. The row's context is
        // the activity that started it, so its shadow is the one queried.
        list.getChildAt(1).performClick();
        Intent next = shadowOf((SearchResultsActivity) list.getContext()).getNextStartedActivity();
        assertEquals(FormulaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("formula_id", 0));
    }

    @Test
    public void searchWithNoMatchListsNothing() throws Exception {
        assertEquals(0, search("nomatch", "en").getAdapter().getItemCount());
    }

    @Test
    public void searchBeforeAnyLanguageIsSavedUsesTheDevicesOwn() throws Exception {
        // With no language saved, the search still finds both matches, and afterwards loadLang
        // must return "en", the device's own language, as saved by the activity.
        assertEquals(2, search("TEXT", null).getAdapter().getItemCount());
        assertEquals("en", SharedPreference.getInstance().loadLang(context, null));
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.textView_formula_name)).getText().toString();
    }
}

/*
 * Hosts CategoryFragment in a bare activity whose only view is the cat_container frame, then walks
 * its two-level list. The category rows must match the formulas_category array. Tapping the first
 * row must swap in a FormulaFragment that lists formulas_math_and_trigonometry, and tapping a
 * formula row must start FormulaActivity with that formula's name. The category test first fills
 * Realm through AppTestSupport.syncData; the ConnectFragment test needs no data.
 */
package com.fentavan.android.msexcelformula;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    /** A host whose layout holds the cat_container the fragments expect, starting on CategoryFragment. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.cat_container);
            setContentView(container);
            // commitNow adds the fragment synchronously, so its view exists as soon as setup
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.cat_container, new CategoryFragment()).commitNow();
        }

        /**
         * Idles the main looper first, so that a replace committed by a tap has run. It then looks
         * up whichever fragment now fills the container, which relies on each fragment used here
         * holding a listViewFormulasCategory view.
         */
        ListView list() {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.cat_container);
            return (ListView) shown.getView().findViewById(R.id.listViewFormulasCategory);
        }
    }

    /**
     * Reads only the rows the ListView has laid out as children, so each compared array must fit
     * on screen.
     */
    private static String[] rows(ListView list) {
        String[] rows = new String[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = ((TextView) list.getChildAt(i).findViewById(R.id.item_text)).getText().toString();
        }
        return rows;
    }

    @Test
    public void categoryRowListsItsFormulasAndAFormulaRowOpensItsPage() throws Exception {
        AppTestSupport.syncData();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ListView categories = host.list();
        assertEquals(Arrays.asList(host.getResources().getStringArray(R.array.formulas_category)),
                Arrays.asList(rows(categories)));

        // Position 0 is the first category, expected to be Math and Trigonometry.
        categories.performItemClick(categories.getChildAt(0), 0, 0);
        ListView formulas = host.list();
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.cat_container) instanceof FormulaFragment);
        assertEquals(Arrays.asList(host.getResources().getStringArray(R.array.formulas_math_and_trigonometry)),
                Arrays.asList(rows(formulas)));

        // The second math row, at position 1, must open FormulaActivity with formulaName
        // SUM_function.
        formulas.performItemClick(formulas.getChildAt(1), 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FormulaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SUM_function", next.getStringExtra("formulaName"));
    }

    @Test
    public void connectFragmentShowsItsLayout() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.cat_container, new ConnectFragment()).commitNow();
        // ConnectFragment's root view is itself a TextView, so the fragment's view is cast
        // directly.
        TextView shown = (TextView) host.getSupportFragmentManager().findFragmentById(R.id.cat_container).getView();
        assertEquals("MS Excel Formula", shown.getText().toString());
    }
}

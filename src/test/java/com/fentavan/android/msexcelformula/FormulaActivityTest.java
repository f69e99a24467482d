/*
 * Opens FormulaActivity on synced data in the two ways its intent allows. One passes a numeric
 * formula_id; the other passes formulaName with a display name. Each test checks that the page
 * shows the right name and WebView content. Other tests check that the toolbar's back arrow
 * finishes the page and that the About menu item opens AboutActivity with the app's name and
 * version. The open helper fails if the page relaunches itself or starts another activity while it
 * resolves its formula.
 */
package com.fentavan.android.msexcelformula;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FormulaActivityTest {

    /** Opens the page on synced data and checks it opened once: no relaunch, nothing else started. */
    private static FormulaActivity open(Intent intent) throws Exception {
        AppTestSupport.syncData();
        // The sync runs MainActivity, which starts activities of its own, so the queue is cleared
        // to keep those from being counted as started by the page.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityController<FormulaActivity> controller = Robolectric.buildActivity(FormulaActivity.class, intent).setup();
        FormulaActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the controller must still hold the same instance, showing that the page
        // was not recreated.
        assertSame(activity, controller.get());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        return activity;
    }

    @Test
    public void byIdShowsTheFormulaAndTheBackArrowClosesIt() throws Exception {
        FormulaActivity activity = open(new Intent().putExtra("formula_id", 4));
        AppTestSupport.assertShowsFormula(activity.getWindow().getDecorView(), "LEFT function", "LEFT returns the first characters");
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Toolbar gives no direct handle on its navigation button, so the loop clicks the
        // ImageButton child whose drawable is the navigation icon.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton
                    && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void englishWithARegionShowsTheEnglishContent() throws Exception {
        AppTestSupport.syncData();
        // A locale with a region, en_US, must still select the English name and content.
        Locale.setDefault(Locale.US);
        FormulaActivity activity = Robolectric.buildActivity(FormulaActivity.class,
                new Intent().putExtra("formula_id", 4)).setup().get();
        AppTestSupport.assertShowsFormula(activity.getWindow().getDecorView(), "LEFT function", "LEFT returns the first characters");
    }

    @Test
    public void byNameShowsTheFormula() throws Exception {
        // The intent also carries formulaId 0, but the name ABS_function must decide which formula
        // is shown.
        FormulaActivity activity = open(new Intent().putExtra("formulaId", 0)
                .putExtra("formulaName", "ABS_function").putExtra("formulaDisplayName", "ABS function"));
        AppTestSupport.assertShowsFormula(activity.getWindow().getDecorView(), "ABS function", "ABS returns the absolute value");
    }

    @Test
    public void aboutShowsTheAppsNameAndVersion() throws Exception {
        FormulaActivity activity = open(new Intent().putExtra("formula_id", 1));
        shadowOf(activity).clickMenuItem(R.id.action_aboutus);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        assertEquals("MS Excel Formula", ((TextView) about.findViewById(R.id.textViewAppName)).getText().toString());
        // The version text must read v1.0, the same value MainActivityTest expects on the start
        // screen.
        assertEquals("v1.0", ((TextView) about.findViewById(R.id.textViewVersion)).getText().toString());
    }
}

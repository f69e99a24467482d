/*
 * Drives FormulasCategoryActivity, a drawer-based browser. Its ExpandableListView groups formulas
 * by category, or by first letter when orderby is "alpha", while content_frame shows a
 * ShowFormulaFragment that starts on the first formula. A second drawer ListView opens favourites,
 * settings and the order menu by row. Tests sync Realm through AppTestSupport.syncData and may
 * edit one row or change the default Locale. They then build the activity and inspect the adapter
 * through groups, the shown page through shown and assertFormula, and restarts through
 * assertRestarted.
 */
package com.fentavan.android.msexcelformula;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.fentavan.android.msexcelformula.model.Attachments;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FormulasCategoryActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void drawerListsCategoriesAndATappedFormulaIsShown() throws Exception {
        FormulasCategoryActivity activity = start(new Intent());
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.lvExp);
        // groups renders each header with its children in adapter order, so this string fixes both
        // the group order and the child order.
        assertEquals("[Math and Trigonometry: [ABS function, ROUND function, SUM function],"
                + " Text: [CONCATENATE function, LEFT function], Date and Time: [DATE function, TODAY function]]",
                groups(list.getExpandableListAdapter()));
        Fragment first = shown(activity);
        assertFormula(first, "ABS function", "ABS returns the absolute value of a number.");

        list.expandGroup(0);
        // performItemClick on an ExpandableListView takes a flat position. With only group 0
        // expanded, 0 is its header and 1 to 3 are ABS, ROUND and SUM, so position 3 picks SUM
        // function.
        list.performItemClick(null, 3, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // A tap must replace the fragment with a new one rather than update the first one in
        // place.
        assertNotSame(first, shown(activity));
        assertFormula(shown(activity), "SUM function", "SUM adds all the numbers in a range.");
    }

    @Test
    public void backClosesTheDrawerThenReturnsToTheFirstFormulaThenFinishes() throws Exception {
        FormulasCategoryActivity activity = start(new Intent());
        Fragment first = shown(activity);
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.lvExp);
        list.expandGroup(0);
        list.performItemClick(null, 3, 2);
        shadowOf(Looper.getMainLooper()).idle();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();

        // Back is consumed in three stages. First it closes the open drawer. Next it returns to
        // the very first fragment instance, which shows the tap's replace went onto the back
        // stack. Only then does it finish.
        back(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        back(activity);
        assertSame(first, shown(activity));
        assertFormula(first, "ABS function", "ABS returns the absolute value of a number.");
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoFormulasOfOneNameInACategoryAreListedOnce() throws Exception {
        AppTestSupport.syncData();
        // Renaming id 3, which the resulting list shows is ROUND function, gives Math and
        // Trigonometry two ABS function rows. The group must list that name once.
        edit(3, row -> row.setName_en("ABS function"));
        FormulasCategoryActivity activity = Robolectric.buildActivity(FormulasCategoryActivity.class).setup().get();
        assertEquals("[Math and Trigonometry: [ABS function, SUM function],"
                + " Text: [CONCATENATE function, LEFT function], Date and Time: [DATE function, TODAY function]]",
                groups(((ExpandableListView) activity.findViewById(R.id.lvExp)).getExpandableListAdapter()));
    }

    @Test
    public void chineseLocaleKeepsItsContentAndOpensAlphabeticalEnglishNames() throws Exception {
        AppTestSupport.syncData();
        // Under the Taiwan locale the page must show content_tc for ABS while the name stays
        // English.
        edit(1, row -> row.setContent_tc("ABS 繁體內容"));
        Locale.setDefault(Locale.TAIWAN);
        FormulasCategoryActivity activity = Robolectric.buildActivity(FormulasCategoryActivity.class,
                new Intent().putExtra("orderby", "alpha")).setup().get();
        assertFormula(shown(activity), "ABS function", "ABS 繁體內容");

        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.lvExp);
        // In alpha order, S is group 5. With only it expanded, headers take flat positions 0 to 5
        // and its sole child takes 6, so the tap picks SUM function.
        list.expandGroup(5);
        list.performItemClick(null, 6, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFormula(shown(activity), "SUM function", "SUM adds all the numbers in a range.");
    }

    @Test
    public void englishWithARegionShowsTheFirstFormula() throws Exception {
        AppTestSupport.syncData();
        Locale.setDefault(Locale.US);
        FormulasCategoryActivity activity = Robolectric.buildActivity(FormulasCategoryActivity.class).setup().get();
        assertFormula(shown(activity), "ABS function", "ABS returns the absolute value of a number.");
    }

    @Test
    public void aFormulaPageWithoutArgumentsShowsNoFormula() throws Exception {
        FormulasCategoryActivity activity = start(new Intent());
        // A ShowFormulaFragment given no arguments must come up with an empty name instead of
        // failing.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new ShowFormulaFragment()).commitNow();
        assertEquals("", ((TextView) shown(activity).getView().findViewById(R.id.textViewFormulaName)).getText().toString());
    }

    @Test
    public void alphaListsLetterHeadersWithTheFormulasBeginningWithThem() throws Exception {
        FormulasCategoryActivity activity = start(new Intent().putExtra("orderby", "alpha"));
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.lvExp);
        assertEquals("[A: [ABS function], C: [CONCATENATE function], D: [DATE function], L: [LEFT function],"
                + " R: [ROUND function], S: [SUM function], T: [TODAY function]]",
                groups(list.getExpandableListAdapter()));
    }

    @Test
    public void changeMenuRestartsInTheChosenOrder() throws Exception {
        FormulasCategoryActivity activity = start(new Intent());
        // Drawer row 2 opens FragmentChangeMenu, whose alpha button must restart the activity in
        // alpha order.
        Fragment menu = clickDrawerRow(activity, 2);
        assertTrue(menu instanceof FragmentChangeMenu);
        menu.getView().findViewById(R.id.alpha_button).performClick();
        assertRestarted(activity, "alpha");
    }

    @Test
    public void changeLanguageRestartsInTheSameOrderWithTheLanguageSaved() throws Exception {
        FormulasCategoryActivity activity = start(new Intent().putExtra("orderby", "alpha"));
        // Drawer row 1 opens FragmentSettings. Its English button must keep the current order,
        // alpha, when it restarts, and must save "en".
        Fragment settings = clickDrawerRow(activity, 1);
        assertTrue(settings instanceof FragmentSettings);
        settings.getView().findViewById(R.id.en_button).performClick();
        assertRestarted(activity, "alpha");
        assertEquals("en", SharedPreference.getInstance().loadLang(context, null));
    }

    @Test
    public void starAddsAndRemovesTheFavouriteAndDrawerRowZeroOpensFavourites() throws Exception {
        FormulasCategoryActivity activity = start(new Intent());
        ImageButton star = (ImageButton) shown(activity).getView().findViewById(R.id.buttonFavourite);
        // No favourites are stored before the first tap, so loadFavorites returns null. After the
        // second tap it returns an empty collection, not null.
        assertNull(SharedPreference.getInstance().loadFavorites(context));
        star.performClick();
        assertTrue(SharedPreference.getInstance().loadFavorites(context).contains("1"));
        // The star's icon follows the state, fav_icon2_active when stored and fav_icon2 when not,
        // as checked through the drawable's resource id.
        assertEquals(R.drawable.fav_icon2_active, shadowOf(star.getDrawable()).getCreatedFromResId());
        star.performClick();
        assertTrue(SharedPreference.getInstance().loadFavorites(context).isEmpty());
        assertEquals(R.drawable.fav_icon2, shadowOf(star.getDrawable()).getCreatedFromResId());

        // Drawer row 0 starts FavoritesListActivity rather than replacing the shown fragment.
        clickDrawerRow(activity, 0);
        assertEquals(FavoritesListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static FormulasCategoryActivity start(Intent intent) throws Exception {
        AppTestSupport.syncData();
        return Robolectric.buildActivity(FormulasCategoryActivity.class, intent).setup().get();
    }

    /** Changes the stored formula with this id in a write of its own. */
    private static void edit(int id, Consumer<Attachments> change) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        change.accept(realm.where(Attachments.class).equalTo("id", id).findFirst());
        realm.commitTransaction();
        realm.close();
    }

    private static void back(FormulasCategoryActivity activity) {
        // Back is sent straight to onKeyDown, so the activity's own key handling is the one
        // exercised.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The drawer's closing slide moves on in computeScroll, which Robolectric, drawing no frame, never calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.drawer_layout).computeScroll();
        // A last idle lets the work queued by the finished slide run before the caller checks the
        // drawer or the fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(FormulasCategoryActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static Fragment clickDrawerRow(FormulasCategoryActivity activity, int row) {
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_listview);
        // The row index serves as both the position and the id.
        drawer.performItemClick(drawer.getChildAt(row), row, row);
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }

    private static void assertFormula(Fragment fragment, String name, String content) {
        assertTrue(fragment instanceof ShowFormulaFragment);
        AppTestSupport.assertShowsFormula(fragment.getView(), name, content);
    }

    /**
     * A restart must start FormulasCategoryActivity again with the chosen orderby and finish the
     * current instance.
     */
    private static void assertRestarted(FormulasCategoryActivity activity, String orderby) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FormulasCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderby, next.getStringExtra("orderby"));
        assertTrue(activity.isFinishing());
    }

    /** Each group as "header: [children]". */
    private static String groups(android.widget.ExpandableListAdapter adapter) {
        List<String> groups = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            List<Object> children = new ArrayList<>();
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                children.add(adapter.getChild(g, c));
            }
            groups.add(adapter.getGroup(g) + ": " + children);
        }
        return groups.toString();
    }
}

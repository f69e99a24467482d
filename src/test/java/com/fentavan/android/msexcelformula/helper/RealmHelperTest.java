/*
 * Robolectric tests of RealmHelper. They cover adding, updating, deleting and checking attachments
 * and categories, the three searches, rows written on another thread, and rows that outlive an app
 * restart. Each test opens its helper in try-with-resources so it is closed at the end. The
 * private add helper fills every attachment field from a short name, so results can be compared by
 * formula_name alone.
 */
package com.fentavan.android.msexcelformula.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fentavan.android.msexcelformula.ApplicationCore;
import com.fentavan.android.msexcelformula.model.Attachments;
import com.fentavan.android.msexcelformula.model.AttachmentsModels;


import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {
    /**
     * Every row gets this modified_date; no assertion reads it back.
     */
    private static final String DATE = "2026-11-30 10:00:00";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void addsUpdatesDeletesAndFinds() throws Exception {
        try (RealmHelper helper = new RealmHelper(context)) {
            add(helper, 2, 1, "SUM", "加總", "SUM add total 加總");
            add(helper, 1, 1, "ABS", "絕對值", "ABS absolute value 絕對值");
            add(helper, 4, 2, "LEFT", "左", "LEFT text characters 左");
            helper.addCategory(2, "category", "文字函數", "文字函数", "Text", DATE);
            helper.addCategory(1, "category", "數學與三角函數", "数学与三角函数", "Math and Trigonometry", DATE);
            // Attachment id 4 was added and id 9 never was.
            assertTrue(helper.checkByAttachid(4));
            assertFalse(helper.checkByAttachid(9));
            assertTrue(helper.checkByCategoryid(1));
            // The expected order is alphabetical by formula_name. It differs from the insertion
            // order (SUM, ABS, LEFT) and from the id order (ABS 1, SUM 2, LEFT 4).
            assertEquals(Arrays.asList("ABS_function", "LEFT_function", "SUM_function"), names(helper.findAllAttachments()));
            assertEquals(Arrays.asList("ABS_function", "LEFT_function", "SUM_function"), names(helper.findAllAttachmentsByAlpha()));

            // This row is matched by id 4 and category 2 together; the update test below shows
            // that a wrong category matches nothing.
            helper.updateAttachment(4, 2, 7, "LEFT_function", "左", "左", "LEFT", "tc", "sc", "en", "LEFT 左", DATE);
            // Index 1 is LEFT because the list comes back as ABS, LEFT, SUM.
            AttachmentsModels left = helper.findAllAttachments().get(1);
            assertEquals(7, left.getFormulaIds());
            assertEquals("LEFT 左", left.getSearch_keyword());
            helper.updateCategory(2, "category", "文字", "文字", "Text functions", DATE);
            // Index 1 is category 2, although category 2 was added before category 1.
            assertEquals("Text functions", helper.findAllCategory().get(1).getName_en());

            // Row 4 is stored under category 2, so deleting it with category 1 leaves it in place.
            helper.deleteAttachment(4, 1);
            assertTrue(helper.checkByAttachid(4));
            helper.deleteAttachment(4, 2);
            assertFalse(helper.checkByAttachid(4));
            helper.deleteCategory(2);
            assertEquals("Math and Trigonometry", helper.findAllCategory().get(0).getName_en());
            assertEquals(1, helper.findAllCategory().size());
            helper.deleteAllAttachments();
            helper.deleteAllCategory();
            assertTrue(helper.findAllAttachments().isEmpty());
            // After deleteAllCategory, category 1 is no longer found.
            assertFalse(helper.checkByCategoryid(1));
        }
    }

    @Test
    public void updatingARowThatIsNotStoredChangesNothingAndLaterWritesGoOn() throws Exception {
        try (RealmHelper helper = new RealmHelper(context)) {
            add(helper, 1, 1, "ABS", "絕對值", "ABS");
            helper.addCategory(1, "category", "數學", "数学", "Math", DATE);
            // Row 1 is stored under category 1, so id 1 with category 9 matches nothing; category
            // 9 was never added. The add that follows shows a later write still succeeds after
            // these empty updates.
            helper.updateAttachment(1, 9, 1, "X_function", "X", "X", "X", "tc", "sc", "en", "X", DATE);
            helper.updateCategory(9, "category", "X", "X", "X", DATE);
            add(helper, 2, 1, "SUM", "加總", "SUM");
            assertEquals(Arrays.asList("ABS_function", "SUM_function"), names(helper.findAllAttachments()));
            assertEquals(1, helper.findAllCategory().size());
            assertEquals("Math", helper.findAllCategory().get(0).getName_en());
        }
    }

    @Test
    public void threeSearchesMatchIgnoringCase() throws Exception {
        try (RealmHelper helper = new RealmHelper(context)) {
            add(helper, 4, 2, "LEFT", "左", "LEFT text characters 左");
            add(helper, 1, 1, "ABS", "絕對值", "ABS absolute value 絕對值");
            add(helper, 5, 2, "CONCATENATE", "合併", "CONCATENATE join text 合併");
            // Only ABS matches the lower-case "abs", so case is ignored.
            assertEquals(Arrays.asList("ABS_function"), names(helper.SearchFormula("abs")));
            assertEquals(Arrays.asList("CONCATENATE_function"), names(helper.SearchFormulaByName("合併")));
            // "abs func" occurs, ignoring case, in add's name_en "ABS function", though not in the
            // formula_name "ABS_function".
            assertEquals(Arrays.asList("ABS_function"), names(helper.SearchFormulaByName("abs func")));
            // Only the keywords contain "text", and they have it in lower case. The results come
            // back as CONCATENATE then LEFT, the reverse of insertion.
            assertEquals(Arrays.asList("CONCATENATE_function", "LEFT_function"), names(helper.SearchFormulaContent("Text")));
            assertTrue(helper.SearchFormulaContent("round").isEmpty());
        }
    }

    @Test
    public void rowsWrittenOnAWorkerThreadAreSeenOnTheMainThread() throws Exception {
        // Runnable cannot throw checked exceptions, so an IOException from closing the helper is
        // rethrown unchecked.
        Thread worker = new Thread(() -> {
            try (RealmHelper helper = new RealmHelper(context)) {
                add(helper, 1, 1, "ABS", "絕對值", "ABS");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        worker.start();
        // join makes the worker's write and close finish before the main thread counts rows.
        worker.join();
        // The count goes through the app's ApplicationCore.realm, not through the helper the
        // worker opened.
        assertEquals(1, ApplicationCore.realm.where(Attachments.class).count());
    }

    @Test
    public void storedRowsSurviveARestart() throws Exception {
        try (RealmHelper helper = new RealmHelper(context)) {
            add(helper, 1, 1, "ABS", "絕對值", "ABS");
        }
        // With the app's own instance closed too, the next instance reads the file again.
        RuntimeEnvironment.getApplication().onTerminate();
        try (RealmHelper helper = new RealmHelper(context)) {
            assertEquals(Arrays.asList("ABS_function"), names(helper.findAllAttachments()));
        }
    }

    /**
     * formulaIds is always 1 and the three content strings are fixed. The tc name gets 函數 appended
     * and the sc name gets 函数.
     */
    private static void add(RealmHelper helper, int id, int categoryId, String name, String tc, String keywords) {
        helper.addAttachment(id, categoryId, 1, name + "_function", tc + "函數", tc + "函数", name + " function",
                "tc", "sc", "en", keywords, DATE);
    }

    /**
     * Formula names make a compact value that assertEquals can compare.
     */
    private static List<String> names(List<AttachmentsModels> models) {
        List<String> names = new ArrayList<>();
        for (AttachmentsModels model : models) {
            names.add(model.getFormula_name());
        }
        return names;
    }
}

/*
 * Exercises MainActivity's start-up sync against a StubServer. The app asks the server's last
 * update time, downloads the attachment list and then the category list into Realm, and saves the
 * server's time in SharedPreference. A later start that finds the same time downloads nothing
 * more. Failures come from server.fail or from stopping the server. The tests read the outcome
 * from noWifi, the Snackbar text found by snackbarText, request counts and the stored time. The
 * language button moves on to FormulasCategoryActivity only when data is present.
 */
package com.fentavan.android.msexcelformula;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentavan.android.msexcelformula.model.Attachments;
import com.fentavan.android.msexcelformula.model.Category;
import com.fentavan.android.msexcelformula.singletons.SessionIdSingleton;
import com.fentavan.android.msexcelformula.stubserver.StubServer;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartDownloadsBothTablesAndASecondStartNothing() throws Exception {
        StubServer server = AppTestSupport.startServer();
        try {
            MainActivity main = AppTestSupport.startAndSync(server);
            assertEquals("v1.0", ((TextView) main.findViewById(R.id.textViewVersion)).getText().toString());
            Realm realm = Realm.getDefaultInstance();
            // A first sync must store seven formulas and ten categories. It must also keep the
            // server's session id, both bare and in the "session=" header form.
            assertEquals(7, realm.where(Attachments.class).count());
            assertEquals(10, realm.where(Category.class).count());
            assertEquals("2026-11-30 10:00:00", SharedPreference.getInstance().loadLastUpdateTime(context, null));
            assertEquals("stub-session-1", SessionIdSingleton.getSessionIdSingleton().getSession_id());
            assertEquals("session=stub-session-1", SessionIdSingleton.getSessionIdSingleton().getSessionIdHeader());
            // a fresh start opens the advert
            assertEquals(AdvertActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());

            // The second start asks only for the update time, bringing that count to 2, while each
            // list is still requested just once.
            Robolectric.buildActivity(MainActivity.class).setup();
            AppTestSupport.waitFor(() -> server.getRequestCount("api/getLastUpdateTime") == 2);
            assertEquals(1, server.getRequestCount("api/getAttachmentList"));
            assertEquals(1, server.getRequestCount("api/getCategoryList"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void unreachableServerGivesNetworkOfferWithoutDataAndOfflineNoticeWithIt() throws Exception {
        StubServer server = AppTestSupport.startServer();
        // The server is stopped before the activity is built, so the sync cannot connect. With no
        // data the message offers the network; after syncData the same failure reports offline use
        // instead.
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> main.noWifi);
        assertEquals(context.getString(R.string.network_problem_msg), snackbarText(main));

        AppTestSupport.syncData();
        server = AppTestSupport.startServer();
        server.stop();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> offline.noWifi);
        assertEquals(context.getString(R.string.usingApp_withoutNetwork), snackbarText(offline));
    }

    @Test
    public void httpErrorsEndTheSyncWithoutSavingTheServersTime() throws Exception {
        StubServer server = AppTestSupport.startServer();
        // An HTTP error on the first request also sets noWifi and shows the same message as an
        // unreachable server.
        server.fail("api/getLastUpdateTime");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> main.noWifi);
        server.stop();
        assertEquals(context.getString(R.string.network_problem_msg), snackbarText(main));

        syncFailsAt("api/getCategoryList");
        // When the category request fails, the seven attachments already stored stay in Realm.
        assertEquals(7, Realm.getDefaultInstance().where(Attachments.class).count());
        StubServer noAttachments = syncFailsAt("api/getAttachmentList");
        // When attachments fail, the category list is never asked and no server time is saved,
        // which shows the two lists are fetched in order.
        assertEquals(0, noAttachments.getRequestCount("api/getCategoryList"));
        assertNull(SharedPreference.getInstance().loadLastUpdateTime(context, null));
    }

    /** Starts MainActivity on a server whose path fails, and waits until the task asking it has ended. */
    private static StubServer syncFailsAt(String path) throws Exception {
        StubServer server = AppTestSupport.startServer();
        server.fail(path);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // Waits until the failing path has been requested once and the latest dialog is no
            // longer showing, which marks the task as ended.
            AppTestSupport.waitFor(() -> server.getRequestCount(path) == 1 && !ShadowDialog.getLatestDialog().isShowing());
            return server;
        } finally {
            // The server is stopped before it is returned, and its request counts are still read
            // afterwards.
            server.stop();
        }
    }

    @Test
    public void anUnreadableServerTimeStillLetsALaterOneUpdate() throws Exception {
        StubServer server = AppTestSupport.startServer();
        try {
            // The first time is in a form the app cannot read. A later readable time must still
            // trigger a second attachment download and replace the stored time.
            server.setModifiedDate("30/11/2026");
            AppTestSupport.startAndSync(server);
            server.setModifiedDate("2099-01-01 00:00:00");
            Robolectric.buildActivity(MainActivity.class).setup();
            AppTestSupport.waitFor(() -> "2099-01-01 00:00:00".equals(
                    SharedPreference.getInstance().loadLastUpdateTime(context, null)));
            assertEquals(2, server.getRequestCount("api/getAttachmentList"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void englishEntersWithDataAndOffersTheNetworkWithout() throws Exception {
        // show_ads false keeps MainActivity from starting the advert, so any started activity
        // comes from the button alone.
        MainActivity empty = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("show_ads", false))
                .setup().get();
        empty.findViewById(R.id.en_button).performClick();
        // Without data, the English button must raise the network_problem dialog and start
        // nothing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(context.getString(R.string.network_problem), shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(empty).getNextStartedActivity());

        AppTestSupport.syncData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("show_ads", false))
                .setup().get();
        main.findViewById(R.id.en_button).performClick();
        // With data, the button saves "en", starts FormulasCategoryActivity and finishes the start
        // screen.
        assertEquals("en", SharedPreference.getInstance().loadLang(context, ""));
        assertEquals(FormulasCategoryActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** The text of the Snackbar shown in the activity's window, or null. */
    static String snackbarText(android.app.Activity activity) {
        // Searches the whole window, since the Snackbar's text view is not part of the activity's
        // own layout.
        View text = find(activity.getWindow().getDecorView(), android.support.design.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /**
     * Depth-first search in child order that returns the first view carrying the id, or null when
     * none does.
     */
    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

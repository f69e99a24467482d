/*
 * Drives AdvertActivity under Robolectric against a StubServer that AppTestSupport.startServer
 * starts, and checks the advert flow from end to end. The picture loads, a tap records one click
 * on the server and starts a browser view intent, and the close button returns to MainActivity
 * with show_ads false. Failures come from server.fail on one path, or from stopping the server
 * before the activity is built. Each failure must show a Snackbar, whose text
 * MainActivityTest.snackbarText reads. The first two tests stop their servers in finally blocks,
 * so a failed assertion does not leave a server running.
 */
package com.fentavan.android.msexcelformula;

import android.content.Intent;
import android.widget.ImageView;

import com.fentavan.android.msexcelformula.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdvertActivityTest {

    @Test
    public void showsAnAdvertCountsATapOpensItsLinkAndClosesToMain() throws Exception {
        // The server is started before the activity is built, because the activity asks for its
        // adverts as soon as it starts.
        StubServer server = AppTestSupport.startServer();
        try {
            AdvertActivity advert = Robolectric.buildActivity(AdvertActivity.class).setup().get();
            ImageView photo = advert.findViewById(R.id.advert_imageView);
            // The drawable is set only after the advert list and its image have arrived
            // asynchronously, so waitFor runs the main looper until then.
            AppTestSupport.waitFor(() -> photo.getDrawable() != null);

            photo.performClick();
            // The test does not fix which advert is shown, so it waits for the click counts of ids
            // 1 and 2 to sum to exactly 1. One tap must record one click on whichever advert was
            // shown.
            AppTestSupport.waitFor(() -> server.getClickNum(1) + server.getClickNum(2) == 1);
            Intent browser = shadowOf(advert).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            // The expected link is chosen by which id received the click: id 1 gives the first
            // link and id 2 gives the second.
            assertEquals(server.getClickNum(1) == 1 ? "http://www.example.com/course" : "https://www.example.com/book",
                    browser.getDataString());

            // Closing must start MainActivity with show_ads false and finish the advert.
            advert.findViewById(R.id.close_imageView).performClick();
            Intent back = shadowOf(advert).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            assertFalse(back.getBooleanExtra("show_ads", true));
            assertTrue(advert.isFinishing());
            // A MainActivity built from that intent must start nothing, which shows that show_ads
            // false keeps it from opening the advert again.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
            assertEquals(null, shadowOf(main).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    @Test
    public void httpErrorsShowASnackbarAndATapWithNoAdvertDoesNothing() throws Exception {
        StubServer server = AppTestSupport.startServer();
        // Failing the list request means no advert ever loads, and the activity reports
        // firstTimeUseApp.
        server.fail("api/getAdverisList");
        try {
            AdvertActivity advert = Robolectric.buildActivity(AdvertActivity.class).setup().get();
            AppTestSupport.waitFor(() -> MainActivityTest.snackbarText(advert) != null);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.firstTimeUseApp),
                    MainActivityTest.snackbarText(advert));
            // With no advert loaded, a tap on the image must start no activity.
            advert.findViewById(R.id.advert_imageView).performClick();
            assertNull(shadowOf(advert).getNextStartedActivity());
        } finally {
            server.stop();
        }

        // A fresh server serves the list but fails the click-count update, so the tap itself must
        // report retrofit_on_fail.
        server = AppTestSupport.startServer();
        server.fail("api/updateClickNum");
        try {
            AdvertActivity advert = Robolectric.buildActivity(AdvertActivity.class).setup().get();
            ImageView photo = advert.findViewById(R.id.advert_imageView);
            AppTestSupport.waitFor(() -> photo.getDrawable() != null);
            photo.performClick();
            AppTestSupport.waitFor(() -> MainActivityTest.snackbarText(advert) != null);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.retrofit_on_fail),
                    MainActivityTest.snackbarText(advert));
        } finally {
            server.stop();
        }
    }

    @Test
    public void serverFailureShowsASnackbar() throws Exception {
        // Stopping the server at once leaves the base URL with nothing listening, so the request
        // fails to connect instead of getting an HTTP error. This case still shows
        // firstTimeUseApp.
        AppTestSupport.startServer().stop();
        AdvertActivity advert = Robolectric.buildActivity(AdvertActivity.class).setup().get();
        AppTestSupport.waitFor(() -> MainActivityTest.snackbarText(advert) != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.firstTimeUseApp),
                MainActivityTest.snackbarText(advert));
    }
}

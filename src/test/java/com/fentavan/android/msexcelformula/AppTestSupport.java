package com.fentavan.android.msexcelformula;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fentavan.android.msexcelformula.stubserver.StubServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the server stand-in for a test and lets the app's asynchronous work land. */
final class AppTestSupport {
    private AppTestSupport() {
    }

    static StubServer startServer() throws IOException {
        StubServer server = new StubServer(0);
        server.start();
        System.setProperty("msexcelformula.baseUrl", server.getBaseUrl());
        return server;
    }

    /** Runs the main looper, where Retrofit's callbacks and the tasks' results land, until done (20 s at most). */
    static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The formula page under root shows the name and loads the content into its WebView. */
    static void assertShowsFormula(View root, String name, String content) {
        assertEquals(name, ((TextView) root.findViewById(R.id.textViewFormulaName)).getText().toString());
        WebView web = (WebView) root.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(content));
    }

    static boolean synced() {
        return SharedPreference.getInstance().loadLastUpdateTime(RuntimeEnvironment.getApplication(), null) != null;
    }

    /** Starts MainActivity as the launcher does and waits until its sync has saved the server's time. */
    static MainActivity startAndSync(StubServer server) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(AppTestSupport::synced);
        return main;
    }

    /** Fills the app's Realm from the server stand-in through MainActivity's own sync. */
    static void syncData() throws IOException {
        StubServer server = startServer();
        try {
            startAndSync(server);
        } finally {
            server.stop();
        }
    }
}

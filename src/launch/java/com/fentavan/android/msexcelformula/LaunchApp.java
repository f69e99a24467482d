/*
 * Robolectric records each startActivity call and does not run it, so launch moves from one
 * activity to the next by hand: it reads the next intent from the shadow of the current activity
 * and builds it with start. Work that lands on the main looper, such as Retrofit callbacks and the
 * results of background tasks, only runs when waitFor idles that looper. Each waitFor therefore
 * pumps the looper until its condition holds. After the last activity settles, collectTexts walks
 * the finished view tree. The Realm counts and the PNG are read from the state the run leaves
 * behind.
 */
package com.fentavan.android.msexcelformula;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavan.android.msexcelformula.model.Attachments;
import com.fentavan.android.msexcelformula.model.Category;
import com.fentavan.android.msexcelformula.stubserver.StubServer;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the phone. Starts the server stand-in on a loopback port, points the
 * base URL setting at it, launches the manifest's launcher activity (ApplicationCore first), lets
 * the advert and the sync run, then prints what the screen shows and writes target/launch/main.png.
 * Run by the README's start command, not by the test command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Port 0 is passed to the constructor, and the URL is read only after start(). The
        // property is set before any activity is built so that every service the app creates reads
        // this URL.
        StubServer server = new StubServer(0);
        server.start();
        // ApiConfig reads this property each time a service is constructed. Setting it any later
        // would leave services already built pointing at the default URL.
        System.setProperty("msexcelformula.baseUrl", server.getBaseUrl());
        try {
            Context app = RuntimeEnvironment.getApplication();
            // This resolves the manifest's launcher entry. It starts the same activity a home
            // screen would.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity main = start(launcher);
            SharedPreference prefs = SharedPreference.getInstance();
            // The sync counts as finished once a last update time has been saved. A null result
            // means nothing is stored yet.
            waitFor(() -> prefs.loadLastUpdateTime(app, null) != null);
            // This takes the intent the main activity asked to start, which is expected to be the
            // advert.
            Intent advertIntent = shadowOf(main).getNextStartedActivity();
            Activity advert = start(advertIntent);
            ImageView photo = advert.findViewById(R.id.advert_imageView);
            // The photo loads asynchronously. If 30 s pass without a drawable, the line below
            // prints "no photo" and the run goes on.
            waitFor(() -> photo.getDrawable() != null);
            System.out.println("Advert: " + (photo.getDrawable() == null ? "no photo"
                    : "photo " + photo.getDrawable().getIntrinsicWidth() + "x" + photo.getDrawable().getIntrinsicHeight()));
            // Clicking close makes the advert start the activity it returns to. That intent is
            // taken from the advert's shadow on the next line.
            advert.findViewById(R.id.close_imageView).performClick();
            main = start(shadowOf(advert).getNextStartedActivity());
            // Running posted work here lets the rebuilt main screen finish its updates before its
            // texts are read.
            shadowOf(Looper.getMainLooper()).idle();

            StringBuilder texts = new StringBuilder();
            collectTexts(main.getWindow().getDecorView(), texts);
            System.out.println("Screen: " + main.getClass().getSimpleName() + texts);
            Realm realm = Realm.getDefaultInstance();
            System.out.println("Stored formulas: " + realm.where(Attachments.class).count()
                    + ", categories: " + realm.where(Category.class).count()
                    + ", server time saved: " + prefs.loadLastUpdateTime(app, null));
            realm.close();

            View root = main.getWindow().getDecorView();
            // The bitmap size is the size of the laid-out decor view. At xhdpi (2 px per dp), a
            // decor that fills the w360dp-h640dp screen gives 720 x 1280 px.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/launch/main.png");
            // mkdirs lets the first run create target/launch. Its result is ignored, so a
            // directory that already exists is fine.
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: " + png.getPath());
        } finally {
            // The server is stopped even when an activity, a wait or the file write throws.
            server.stop();
        }
    }

    /**
     * Builds the activity class named by the intent's component and runs setup, which takes it
     * through create, start and resume. Passing the intent lets the activity read its extras. An
     * unknown class name throws ClassNotFoundException, and a class that is not an Activity throws
     * ClassCastException.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, where Retrofit's callbacks and the tasks' results land, for 30 s at most. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop body always runs at least once, even when the condition already holds. The 20
        // ms sleep gives worker threads time to post their results.
        long deadline = System.currentTimeMillis() + 30000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < deadline);
        // One last idle runs anything posted after the final check. On timeout the method returns
        // normally, so callers have to check the state themselves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, parents before children. Every visible TextView with non-empty text adds one
     * indented line, and that includes subclasses such as Button.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

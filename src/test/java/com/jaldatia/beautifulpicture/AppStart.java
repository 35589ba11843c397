/*
 * Walks through the app's screens under Robolectric. On each pass, the previous activity is
 * paused, the next one is built to resumed, and then the previous one is stopped, the order
 * Android uses when one activity replaces another. The previous activity is destroyed only when it
 * is finishing or declared noHistory; otherwise it stays alive behind the new one. Screen numbers
 * start at 1 in the file names, and the walk ends when five seconds of looper time bring no new
 * start.
 */
package com.jaldatia.beautifulpicture;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (not a test; run with JUnitCore): Robolectric as the host. It launches
 * the manifest's launcher activity, lets the main looper run, starts each activity the app asks
 * for, and writes a PNG of every screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The output folder comes from the screenshot.dir system property and defaults to
        // target/screenshots, relative to the working directory. The result of mkdirs is ignored,
        // so an existing folder is fine.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        ActivityController<? extends Activity> previous = null;
        for (int screen = 1; intent != null; screen++) {
            if (previous != null) {
                previous.pause();
            }
            // asSubclass throws ClassCastException when the named component class is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> current = Robolectric.buildActivity(type, intent).setup();
            if (previous != null) {
                previous.stop();
                ActivityInfo info = app.getPackageManager().getActivityInfo(previous.get().getComponentName(), 0);
                if (previous.get().isFinishing() || (info.flags & ActivityInfo.FLAG_NO_HISTORY) != 0) {
                    previous.destroy();
                }
            }
            View root = current.get().getWindow().getDecorView().getRootView();
            // At 360 × 640 dp and xxhdpi's 3× scale, the display is 1080 × 1920 px. A zero width
            // or height here would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // For example, a first screen of class MainActivity is written as 1-MainActivity.png.
            File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Showing: " + type.getName() + "  (" + png + ")");
            previous = current;
            // run the app's own looper until it starts another screen, or 5 s pass without one
            intent = null;
            // Runs at most 50 steps of 100 ms, stopping at the first step that finds a started
            // activity.
            for (int waited = 0; waited < 5000 && intent == null; waited += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }
}

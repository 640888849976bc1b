/*
 * Launches the app the way a launcher would, through the launch intent the package manager gives
 * for the app's own package, and lets the main looper run. It then lays out the window's root view
 * at 800 by 480 if no layout pass gave it a size, draws it into a bitmap and writes that as a PNG
 * named after the launched activity. The landscape qualifier and native graphics mode make the
 * drawing real pixels of a landscape screen.
 */
package com.syderia.games.pirates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertNotNull;

/**
 * The host's part: starts the app as a launcher would (the launch intent of its own package),
 * and writes a picture of the first screen to target/screenshots/.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity", launch);
        // The class is taken from the intent's component, so a different launcher activity needs
        // no change here.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Runs the messages queued on the main thread during setup before the view is read.
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        // A width or height of 0 means no layout gave the view a size; 800 by 480 is used then, so
        // createBitmap never gets a zero size.
        int w = root.getWidth() > 0 ? root.getWidth() : 800;
        int h = root.getHeight() > 0 ? root.getHeight() : 480;
        // EXACTLY specs force the root to w by h, and layout at the origin fixes its position
        // before it is drawn.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File out = new File(dir, cls.getSimpleName() + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Started " + cls.getName() + "; screenshot: " + out.getAbsolutePath());
    }
}

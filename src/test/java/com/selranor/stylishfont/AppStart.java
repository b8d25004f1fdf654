/*
 * Boots the app under Robolectric from the manifest's launcher intent and moves the paused main
 * looper past the splash delay. It then builds whatever activity the splash started next, walks
 * its decor view depth first, and renders the window into an ARGB_8888 bitmap. The 4000 ms idle
 * must be at least SplashActivity's postDelayed value, or no next activity exists yet.
 */
package com.selranor.stylishfont;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: runs the app in its host, Robolectric, as Android would. It starts the
 * launcher activity of the manifest, lets the splash's time pass, starts the activity that the
 * splash hands on, prints each visible view of the screen it reaches and saves the window to
 * target/screen.png. Run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launch);
        // The next started activity exists only after the delayed runnable has run; with less time
        // getNextStartedActivity returns null and start fails on intent.getComponent().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        Activity screen = start(shadowOf(splash).getNextStartedActivity());

        View window = screen.getWindow().getDecorView();
        print(window);
        // Width and height come from the layout done by setup(); with NATIVE graphics mode, draw
        // produces real pixels instead of an empty bitmap.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            // Quality 100 is ignored for PNG, which is lossless; the target directory must already
            // exist or the stream throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Window saved to target/screen.png");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("Starting " + intent.getComponent().getClassName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, so its views are laid out
        // before they are printed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // isShown is false for any view under a hidden parent, so returning here skips the whole
        // hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // Views with an id print as "entry: Class" plus any text. Id-less TextViews print only
        // their class and text. Other id-less views print nothing but are still descended into.
        if (view.getId() != View.NO_ID) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
                    + view.getClass().getSimpleName() + text);
        } else if (view instanceof TextView) {
            System.out.println(view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Covers app start-up. The launcher entry must be SplashActivity, which opens MenuActivity exactly
 * when its 4000 ms delay ends and never after it has been destroyed. Then it checks that the menu
 * fills asciiLetters and which menu buttons start a screen, and finally the rate prompt counted
 * across menu launches. Time only advances when the test idles the main looper, so each delay
 * boundary can be checked exactly.
 */
package com.selranor.stylishfont;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.selranor.stylishfont.utils.DataConstants;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J1 launch, J2 menu, and the rate prompt that the menu counts (J10). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherSplashOpensMenuAfterFourSeconds() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.selranor.stylishfont");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // 3900 ms followed by 100 ms brackets the 4000 ms delay: nothing has started just before
        // it, and the menu starts right at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MenuActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The menu starting at the deadline means the no-ad branch ran, which finishes the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheSplashCancelsTheMenu() {
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // The full teardown reaches onDestroy, which removes the pending runnable, so idling past
        // the delay starts nothing.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void menuFillsLettersAndOnlyFancyTextOpensAScreen() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertEquals(26, DataConstants.asciiLetters.length);
        assertEquals("a", DataConstants.asciiLetters[0]);
        assertEquals("z", DataConstants.asciiLetters[25]);

        // Neither of these buttons starts an activity; only the fancy-text button does.
        menu.findViewById(R.id.menubutton_fancyart).performClick();
        menu.findViewById(R.id.menubutton_myarts).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        menu.findViewById(R.id.menubutton_fancytext).performClick();
        assertEquals(FancyTextActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuAsksForRatingOnThirdLaunch() throws InterruptedException {
        // Two launches with no dialog, then the third shows one. Each launch idles the looper so a
        // pending dialog would already be visible, and launches are spaced by a short sleep as in
        // RateItDialogFragmentTest.
        for (int launch = 1; launch <= 2; launch++) {
            Robolectric.buildActivity(MenuActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ShadowDialog.getLatestDialog());
            Thread.sleep(2);
        }
        Robolectric.buildActivity(MenuActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}

/*
 * Tests RateItDialogFragment through FancyTextActivity's rate button and its static show(activity,
 * manager) launch counter. answer opens the dialog, presses one button and idles so the fragment's
 * response runs. promptAfterThreeLaunches then calls show three times and returns the newest
 * dialog, which is null once prompts have been stopped. Rate and Never must stop prompts, Later
 * must not, and a shown prompt restarts the count.
 */
package com.selranor.stylishfont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.selranor.stylishfont.utils.RateItDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J10: the rate dialog's answers and the launch-counted prompt. */
@RunWith(RobolectricTestRunner.class)
public class RateItDialogFragmentTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FancyTextActivity.class).setup().get();
    }

    /**
     * button is a DialogInterface.BUTTON_* constant: the tests use POSITIVE to rate, NEUTRAL for
     * later and NEGATIVE for never.
     */
    private AlertDialog answer(int button) {
        activity.findViewById(R.id.rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Three launches, the third of which would prompt unless prompts were stopped. */
    private Dialog promptAfterThreeLaunches() throws InterruptedException {
        // Clears the dialog left by answer, so getLatestDialog reflects only these three launches.
        ShadowDialog.reset();
        for (int launch = 0; launch < 3; launch++) {
            // The short sleep spaces the calls, as LaunchTest does between menu launches.
            Thread.sleep(2);
            RateItDialogFragment.show(activity, activity.getFragmentManager());
        }
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateOpensStoreAndStopsPrompts() throws InterruptedException {
        AlertDialog dialog = answer(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store link is a market details URI for this app's package.
        assertEquals("market://details?id=com.selranor.stylishfont", store.getDataString());
        assertFalse(dialog.isShowing());
        assertNull(promptAfterThreeLaunches());
    }

    @Test
    public void rateWithoutAStoreSaysSoAndStopsPrompts() throws InterruptedException {
        // checkActivities(true) makes startActivity throw when nothing resolves the intent, as on
        // a device without a store. The fragment must catch this and show a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AlertDialog dialog = answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals("No app store is installed", ShadowToast.getTextOfLatestToast());
        assertNull(promptAfterThreeLaunches());
    }

    @Test
    public void laterOnlyDismisses() throws InterruptedException {
        AlertDialog dialog = answer(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Later leaves prompting on, so the third launch afterwards shows the dialog again.
        assertTrue(promptAfterThreeLaunches().isShowing());
    }

    @Test
    public void neverStopsPrompts() throws InterruptedException {
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(promptAfterThreeLaunches());
    }

    @Test
    public void promptResetsTheLaunchCount() throws InterruptedException {
        // After a prompt has shown, two more launches must show nothing, because the count starts
        // over from zero.
        assertTrue(promptAfterThreeLaunches().isShowing());
        ShadowDialog.reset();
        RateItDialogFragment.show(activity, activity.getFragmentManager());
        RateItDialogFragment.show(activity, activity.getFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}

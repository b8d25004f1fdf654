/*
 * Checks that every letter style in DataConstants.nameStyle maps all 26 letters to distinct
 * strings. It also checks that shareToWhatsApp, once such an app is registered, starts an activity
 * addressed to the WhatsApp package that carries the given text.
 */
package com.selranor.stylishfont.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The styles that J3, J5 and J8 rest on, and WhatsApp when it is installed (J7). */
@RunWith(RobolectricTestRunner.class)
public class DataConstantsTest {

    @Test
    public void everyStyleHasTwentySixDistinctLetters() {
        for (String[] style : DataConstants.nameStyle) {
            assertEquals(26, style.length);
            // Copying into a set drops duplicates, so a size of 26 means no two letters share a
            // form.
            assertEquals(26, new HashSet<>(Arrays.asList(style)).size());
        }
    }

    @Test
    public void whatsAppGetsTheTextWhenInstalled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        // Registers an activity that accepts plain-text ACTION_SEND in the default category, so
        // the package manager can resolve such a send to WhatsApp.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);

        DataConstants.shareToWhatsApp(activity, "𝐡𝐢");
        // Gives the intent passed to startActivity; if nothing was started it is null and the next
        // line fails.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("𝐡𝐢", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}

/*
 * Runs LongtextActivity directly, with "selectedstyle" preset to "1" through StorageClass so every
 * expectation uses nameStyle[1]. The output TextView follows the EditText synchronously; copy,
 * share and the package-targeted send act on that output. The smiley button toggles an emoji
 * PopupWindow and swaps its own icon, and back closes the panel before leaving. OpenKeyboard
 * replaces InputMethodManager.showSoftInput for every test in the class.
 */
package com.selranor.stylishfont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selranor.stylishfont.utils.DataConstants;
import com.selranor.stylishfont.utils.StorageClass;
import com.vanniktech.emoji.EmojiImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

/** J5 long text typing, J6 the emoji panel, J7 copy, share and WhatsApp. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LongtextTest.OpenKeyboard.class)
public class LongtextTest {

    /** The device's keyboard, already open, answering as an input method does when asked to show. */
    @Implements(InputMethodManager.class)
    public static class OpenKeyboard extends ShadowInputMethodManager {
        @Implementation
        @Override
        protected boolean showSoftInput(View view, int flags, ResultReceiver resultReceiver) {
            // Reports RESULT_UNCHANGED_SHOWN before delegating, so the caller behaves as if the
            // keyboard was already visible, as on a device with the keyboard up.
            resultReceiver.send(InputMethodManager.RESULT_UNCHANGED_SHOWN, null);
            return super.showSoftInput(view, flags, resultReceiver);
        }
    }

    private LongtextActivity activity;
    private EditText input;
    private TextView output;

    @Before
    public void openInSecondStyle() {
        // Must come before setup: the first render, checked at once by the sample-word assertion,
        // already uses style 1.
        new StorageClass(RuntimeEnvironment.getApplication()).saveInpreference("selectedstyle", "1");
        activity = Robolectric.buildActivity(LongtextActivity.class).setup().get();
        input = activity.findViewById(R.id.edit_input);
        output = activity.findViewById(R.id.text_input);
    }

    private int icon() {
        // getCreatedFromResId names the drawable resource the smiley button currently shows, which
        // is how the tests tell the keyboard icon from the smiley icon.
        return shadowOf(((ImageView) activity.findViewById(R.id.smileybutton)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Depth-first search of the panel's views for the first EmojiImageView; it returns null when
     * there is none.
     */
    private static EmojiImageView firstEmoji(View view) {
        if (view instanceof EmojiImageView) {
            return (EmojiImageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EmojiImageView emoji = firstEmoji(((ViewGroup) view).getChildAt(i));
            if (emoji != null) {
                return emoji;
            }
        }
        return null;
    }

    @Test
    public void typedTextIsStyledLetterForLetterAndSampleWhenEmpty() {
        String[] style = DataConstants.nameStyle[1];
        // The sample "Font" in style 1, traced as f=5, o=14, n=13, t=19.
        assertEquals(style[5] + style[14] + style[13] + style[19], output.getText().toString());

        // "Abc xyZ!" maps A, b, c to 0, 1, 2 and x, y, Z to 23, 24, 25, so capitals use the
        // lowercase entries. The space and "!" pass through unchanged.
        input.setText("Abc xyZ!");
        assertEquals(style[0] + style[1] + style[2] + " " + style[23] + style[24] + style[25] + "!",
                output.getText().toString());
        input.setText("");
        assertEquals(style[5] + style[14] + style[13] + style[19], output.getText().toString());
    }

    @Test
    public void copySharesAndWhatsAppActOnStyledText() {
        // No idle is needed: the output is updated during setText itself.
        input.setText("hi");
        String styled = output.getText().toString();

        activity.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(styled, clipboard.getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(styled, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.iv_whatsapp).performClick();
        // Nothing resolves the package-targeted send in the test environment, so the fallback
        // toast appears.
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smileyTogglesEmojiPanelWhoseEmojiLandInTheField() {
        activity.findViewById(R.id.smileybutton).performClick();
        // The panel is shown through posted work, so the looper must run before the popup is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        assertEquals(R.drawable.ic_keyboard, icon());

        // An emoji tapped in the panel lands in the input field. The output shows it unchanged,
        // since only a to z are restyled.
        firstEmoji(panel.getContentView()).performClick();
        String emoji = input.getText().toString();
        assertFalse(emoji.isEmpty());
        assertEquals(emoji, output.getText().toString());

        // The second tap hides the same panel and restores the smiley icon.
        activity.findViewById(R.id.smileybutton).performClick();
        assertFalse(panel.isShowing());
        assertEquals(R.drawable.ic_smiling_emoticon_square_face, icon());
    }

    @Test
    public void backClosesEmojiPanelFirstThenLeaves() {
        activity.findViewById(R.id.smileybutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // While the panel is open, the first back only closes it and the activity stays; the
        // second back finishes it.
        activity.findViewById(R.id.back).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(R.drawable.ic_smiling_emoticon_square_face, icon());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateShowsDialogAndHomeArrowLeaves() {
        activity.findViewById(R.id.rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The app-bar home arrow arrives as android.R.id.home and must finish the screen too.
        MenuItem home = new RoboMenuItem(android.R.id.home);
        activity.onOptionsItemSelected(home);
        assertTrue(activity.isFinishing());
    }
}

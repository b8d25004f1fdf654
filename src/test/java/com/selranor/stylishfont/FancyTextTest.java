/*
 * Runs FancyTextActivity under Robolectric, reaching it through MenuActivity's button so that the
 * intent and start-up state match real use. type sets the EditText and idles the main looper so
 * the watcher's rebind and the RecyclerView layout finish before rows are read. row finds a view
 * inside a laid-out row by adapter position. Expected strings are built by indexing nameStyle, so
 * the tests follow any change to the table.
 */
package com.selranor.stylishfont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.selranor.stylishfont.utils.DataConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J3 the list of styles, J4 a row opening long text, J7 a row's actions, J9 the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class FancyTextTest {
    private FancyTextActivity activity;
    private RecyclerView list;

    @Before
    public void openFromMenu() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.menubutton_fancytext).performClick();
        // Built from the intent the menu button actually started, so the test fails if the menu
        // stops opening this screen.
        activity = Robolectric.buildActivity(FancyTextActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.rv_stylishText);
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.edit_input)).setText(text);
        // Without this idle the rows may still show the text from before the edit.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T row(int position, int id) {
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so tests only
        // use positions near the top of the list.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void rowsShowTypedTextInEveryStyleAndSampleWhenEmpty() {
        // Row 2 is the third style. Its index label shows position + 1, i.e. "3". The sample
        // "Font" maps f, o, n, t to indexes 5, 14, 13, 19, with the capital F taking the same
        // entry as f.
        String[] style = DataConstants.nameStyle[2];
        assertEquals(DataConstants.nameStyle.length, list.getAdapter().getItemCount());
        assertEquals("3", ((TextView) row(2, R.id.index)).getText().toString());
        assertEquals(style[5] + style[14] + style[13] + style[19], ((TextView) row(2, R.id.textView)).getText().toString());

        type("hello");
        // "hello" traces as h=7, e=4, l=11, l=11, o=14; clearing the field afterwards must bring
        // the sample word back.
        assertEquals(style[7] + style[4] + style[11] + style[11] + style[14], ((TextView) row(2, R.id.textView)).getText().toString());
        type("");
        assertEquals(style[5] + style[14] + style[13] + style[19], ((TextView) row(2, R.id.textView)).getText().toString());
    }

    @Test
    public void rowTapOpensLongTextInThatStyle() {
        type("hello");
        // Tapping position 1 must save "1" and pass the raw "hello". LongtextActivity, built from
        // that same intent, must then render it in nameStyle[1].
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(activity).getString("selectedstyle", null));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LongtextActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("hello", intent.getStringExtra("textstyle"));
        LongtextActivity longtext = Robolectric.buildActivity(LongtextActivity.class, intent).setup().get();
        String[] style = DataConstants.nameStyle[1];
        assertEquals(style[7] + style[4] + style[11] + style[11] + style[14],
                ((TextView) longtext.findViewById(R.id.text_input)).getText().toString());
    }

    @Test
    public void rowCopiesSharesAndSendsItsStyledText() {
        type("hi");
        // The expected text is whatever row 0 shows, so these checks test the actions themselves,
        // not the styling.
        String styled = ((TextView) row(0, R.id.textView)).getText().toString();

        row(0, R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(styled, clipboard.getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        row(0, R.id.iv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share icon wraps the ACTION_SEND intent in a chooser; the inner intent is read back
        // from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(styled, share.getStringExtra(Intent.EXTRA_TEXT));

        row(0, R.id.iv_whatsapp).performClick();
        // Nothing in the test environment resolves the package-targeted send, so the fallback
        // toast is expected.
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tutorialOpensWithItsVideoPage() {
        activity.findViewById(R.id.tutorial).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), intent.getComponent().getClassName());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        WebView webView = tutorial.findViewById(R.id.webView);
        // The tutorial page is loaded into the WebView as data, so the check looks inside that
        // data rather than at a loaded URL.
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("https://www.youtube.com/embed/i1bpUen7AaY"));
        tutorial.findViewById(R.id.rate).performClick();
        // The rate dialog is a fragment, shown only after the looper runs its pending transaction.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tutorial.findViewById(R.id.back).performClick();
        assertTrue(tutorial.isFinishing());
    }
}

/*
 * Builds each custom text view from a Robolectric attribute set holding one sizeKeyword, then
 * checks its pixel text size and the font it ends up with. keyword() makes the attribute set, sp()
 * turns an expected size into pixels, and font() reads back which font the typeface came from.
 */
package com.selranor.stylishfont.customviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.selranor.stylishfont.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J11: a size keyword sets the size, and each view carries its bundled font. */
@RunWith(RobolectricTestRunner.class)
public class CustomTextViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private AttributeSet keyword(String size) {
        return Robolectric.buildAttributeSet().addAttribute(R.attr.sizeKeyword, size).build();
    }

    private float sp(float size) {
        // Converting the expected value with the activity's own display metrics keeps the checks
        // independent of the density Robolectric runs at.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.getResources().getDisplayMetrics());
    }

    private static String font(TextView view) {
        // Robolectric's typeface shadow records the asset path a typeface was created from as its
        // family name, which the font test compares.
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void keywordsSetSizesAndUnknownKeepsIt() {
        assertEquals(sp(5.8F), new CustomTextView(activity, keyword("TITLE_TEXT")).getTextSize(), 0.01);
        assertEquals(sp(4.5F), new CustomTextViewRegular(activity, keyword("DES_TEXT")).getTextSize(), 0.01);
        assertEquals(sp(5.0F), new CustomBoldTextView(activity, keyword("NORMAL_TEXT")).getTextSize(), 0.01);
        // An unknown keyword must leave the default size that a plain TextView gets.
        assertEquals(new TextView(activity).getTextSize(), new CustomTextView(activity, keyword("HUGE")).getTextSize(), 0.01);
    }

    @Test
    public void eachViewLoadsItsFontFromAssets() {
        assertEquals("fonts/Courgette-Regular.ttf", font(new CustomTextView(activity, keyword("TITLE_TEXT"))));
        assertEquals("fonts/times.ttf", font(new CustomBoldTextView(activity, keyword("TITLE_TEXT"))));
        assertEquals("fonts/Roboto-Regular.ttf", font(new CustomTextViewRegular(activity, keyword("TITLE_TEXT"))));
    }
}

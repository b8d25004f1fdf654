/*
 * Tests the activity that answers ACTION_PROCESS_TEXT. The intent is resolved through the package
 * manager as the system would, so the manifest's text/plain filter must route to
 * ProcessTextActivity. A tapped row finishes with RESULT_OK and the styled text in
 * EXTRA_PROCESS_TEXT; the close button finishes with RESULT_CANCELED.
 */
package com.selranor.stylishfont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selranor.stylishfont.utils.DataConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J8: the text-selection menu's entry lists every style and returns the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class ProcessTextTest {

    private static Intent selection() {
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                .putExtra(Intent.EXTRA_PROCESS_TEXT, "Hi you");
        // The resolved component is set on the intent so that the first test can assert which
        // class the manifest chose.
        return intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.getComponentName());
    }

    @Test
    public void tappedStyleIsReturnedAsTheProcessedText() {
        Intent intent = selection();
        assertEquals(ProcessTextActivity.class.getName(), intent.getComponent().getClassName());
        ProcessTextActivity activity = Robolectric.buildActivity(ProcessTextActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_stylishText);
        assertEquals(DataConstants.nameStyle.length, list.getAdapter().getItemCount());

        // Row 3 with "Hi you" traces as H=7, i=8, space kept, y=24, o=14, u=20; the capital H uses
        // the same entry as h.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        String[] style = DataConstants.nameStyle[3];
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(style[7] + style[8] + " " + style[24] + style[14] + style[20],
                shadowOf(activity).getResultIntent().getStringExtra(Intent.EXTRA_PROCESS_TEXT));
    }

    @Test
    public void closeCancels() {
        ProcessTextActivity activity = Robolectric.buildActivity(ProcessTextActivity.class, selection()).setup().get();
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
        // RESULT_CANCELED is also the platform's default result code, so this holds whenever close
        // sets no other result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}

/*
 * Checks that the full-screen image viewer builds its pager from the image list and start position
 * in the launch intent, keeps its page counter in step with the current page, and finishes when
 * the close button is clicked.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorbera.yementelphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ActivityFullScreenImageTest {

    @Test
    public void pagesTheImagesFromTheGivenPositionAndCloses() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFullScreenImage.class)
                .putExtra("key.EXTRA_POS", 1)
                .putStringArrayListExtra("key.EXTRA_IMGS", images);
        ActivityFullScreenImage activity = Robolectric.buildActivity(ActivityFullScreenImage.class, intent).setup().get();

        // Three file names in the extra give three pages, and the position extra of 1 selects the
        // second page.
        assertEquals(3, activity.pager.getAdapter().getItemCount());
        assertEquals(1, activity.pager.getCurrentItem());
        // The counter shows the one-based page over the total, so index 1 of 3 reads as 2 over 3.
        assertEquals("2 من 3", activity.counterView.getText().toString());
        activity.pager.setCurrentItem(2, false);
        // Idling the main looper lets any main-thread work queued by the page change run before
        // the counter is read again, which now shows 3 over 3.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3 من 3", activity.counterView.getText().toString());

        activity.findViewById(R.id.acbtn_close).performClick();
        assertTrue(activity.isFinishing());
    }
}

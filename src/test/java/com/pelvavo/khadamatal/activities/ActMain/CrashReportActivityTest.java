/*
 * Opens CrashReportActivity, checks that it stays open after setup, and checks that clicking
 * btnClose finishes it.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvavo.khadamatal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReportActivityTest {

    @Test
    public void showsTheReportAndCloses() {
        CrashReportActivity activity = Robolectric.buildActivity(CrashReportActivity.class).setup().get();
        // Without this check, an activity that finished on its own would let the later assertion
        // pass without the button doing anything.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Only creates OnboardingActivity, without the full setup. It checks that this alone stores both
 * first-run flags as false in AppPreferences, starts HomeBottom and finishes the activity.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import helpers.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void setsTheFirstRunFlagsAndGoesHome() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).create().get();
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // Both reads default to true, so a false result can only come from a stored value.
        assertFalse(prefs.preferences.getBoolean("first_run_mainactivity", true));
        assertFalse(prefs.preferences.getBoolean("IsFirstTimeLaunch16336", true));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeBottom.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

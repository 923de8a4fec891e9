/*
 * Checks that MainActivity only hands off: it should start the app's splash activity and then
 * finish itself.
 */
package com.beltevex.yementelphone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void leadsToTheAppsStartScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String splash = "com.pelvavo.khadamatal.activities.ActMain.OneSplashActivity";
        ComponentName start = new ComponentName(app, splash);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers the splash class with a MAIN/LAUNCHER filter in Robolectric's package manager
        // before MainActivity runs, so a lookup for the launcher entry can find it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(start);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(start, launcher);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(splash, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // isFinishing confirms that MainActivity called finish after starting the splash.
        assertTrue(activity.isFinishing());
    }
}

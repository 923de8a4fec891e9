/*
 * Checks under Robolectric that the application's start-up has run to its end. The runner creates
 * the AppController itself, so the test only reads back what onCreate left behind: the static
 * instance, the dependency component, the default notification channel, the ViewPump setup and the
 * API base URL.
 */
package com.lorbera.yementelphone.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import com.lorbera.yementelphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import helpers.ApiConfig;
import io.github.inflationx.viewpump.ViewPump;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Test
    public void onCreateRunsThrough() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        assertSame(app, AppController.getInstance());
        // the last step of onCreate ran, after Firebase, the channel, StartApp and OneSignal
        assertNotNull(AppController.appComponent);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel(app.getString(R.string.default_notification_channel_id)));
        assertNotNull(ViewPump.get());
        // The countries URL is built on the api_base_url resource, so a change to that string
        // shows up here.
        assertTrue(ApiConfig.countriesUrl.startsWith(app.getString(R.string.api_base_url)));
    }
}

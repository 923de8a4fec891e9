/*
 * Starts HOME_2021 with no extras and checks its bottom navigation. The nav host first holds
 * HomeFragment, and selecting the dashboard item puts DashboardFragment in its place.
 * MemoryDatabase is reset before and after each test so the fragments load from fresh data.
 */
package com.lorbera.yementelphone.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.MemoryDatabase;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.ui.dashboard.DashboardFragment;
import com.lorbera.yementelphone.ui.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HOME_2021 as Splash opens it: the home tab first, the bar switches tabs. */
@RunWith(RobolectricTestRunner.class)
public class HOME_2021Test {

    @Before
    public void seed() {
        MemoryDatabase.reset();
    }

    @After
    public void clean() {
        MemoryDatabase.reset();
    }

    @Test
    public void showsTheHomeTabThenTheToolsTab() {
        HOME_2021 home = Robolectric.buildActivity(HOME_2021.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);

        BottomNavigationView bar = home.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation_dashboard);
        // Draining the looper lets the navigation's fragment change finish before the host is read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof DashboardFragment);
    }
}

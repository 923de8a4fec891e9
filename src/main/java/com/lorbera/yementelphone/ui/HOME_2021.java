/*
 * Main screen of the older layout, with a bottom navigation bar that swaps one of three tab
 * fragments into the host container. Every selection builds a new fragment instance and replaces
 * the current one.
 */
package com.lorbera.yementelphone.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.ui.dashboard.DashboardFragment;
import com.lorbera.yementelphone.ui.home.HomeFragment;
import com.lorbera.yementelphone.ui.notifications.NotificationsFragment;

/** The older main screen: the Home, Dashboard and Notifications tabs under a bottom navigation bar. */
public class HOME_2021 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h_o_m_e_2021);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // Runs only on first creation; after recreation the fragment manager restores the tab that
        // was already shown.
        if (savedInstanceState == null) {
            showTab(R.id.navigation_home);
        }
    }

    /**
     * Always creates a fresh fragment, so a tab does not keep its earlier state when it is
     * selected again. Any id that is not dashboard or notifications falls back to Home.
     */
    private void showTab(int itemId) {
        Fragment tab;
        if (itemId == R.id.navigation_dashboard) {
            tab = new DashboardFragment();
        } else if (itemId == R.id.navigation_notifications) {
            tab = new NotificationsFragment();
        } else {
            tab = new HomeFragment();
        }
        // replace removes the previous tab first, so only one tab is ever attached to
        // nav_host_fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, tab).commit();
    }
}

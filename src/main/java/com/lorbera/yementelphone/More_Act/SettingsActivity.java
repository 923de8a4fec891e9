/*
 * Hosts a preference screen loaded from R.xml.root_preferences inside the R.id.settings container
 * and turns on the action bar's up arrow.
 */
package com.lorbera.yementelphone.More_Act;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;

import com.lorbera.yementelphone.R;

public class SettingsActivity extends  AppCompatActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // The fragment is added only on a fresh start. After recreation the FragmentManager
        // restores the existing fragment, so replacing it again would build a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction;
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.settings, new SettingsActivity.SettingsFragment(), null);
            fragmentTransaction.commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Public and static so the framework can re-create it through its no-argument constructor
     * after a configuration change or process restart.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
        }
    }
}

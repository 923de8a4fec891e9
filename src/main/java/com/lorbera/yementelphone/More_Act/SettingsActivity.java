package com.lorbera.yementelphone.More_Act;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.lorbera.yementelphone.R;

import j.i_2;

public class SettingsActivity extends  i_2{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // The fragment is added only on first creation. On recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = R();
            androidx.fragment.app.a_2 fragmentTransaction;
            fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
            fragmentTransaction.h(R.id.settings, new SettingsActivity.SettingsFragment(), null);
            fragmentTransaction.e();
        }
        j.a_2 actionBar = V();
        if (actionBar != null) {
            actionBar.c(true);
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // This is null until the fragment's own creation has run, so this method must not be
            // called earlier.
            PreferenceManager preferenceManager = this.q0;
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = y();
            preferenceManager.e = true;
            PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
            XmlResourceParser parser = context.getResources().getXml(R.xml.root_preferences);
            Preference inflated;
            try {
                inflated = inflater.c(parser, null);
            } finally {
                // The parser is closed in finally, so it is released even when inflation throws.
                parser.close();
            }
            PreferenceScreen root = (PreferenceScreen) inflated;
            Preference target = root;
            target.z(preferenceManager);
            SharedPreferences.Editor editor = preferenceManager.d;
            if (editor != null) {
                editor.apply();
            }
            boolean screenChanged = false;
            preferenceManager.e = false;
            // With a rootKey, only that nested screen is shown. The key must name a
            // PreferenceScreen, otherwise IllegalArgumentException is thrown.
            if (rootKey != null) {
                target = root.Q(rootKey);
                if (!(target instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey
                            + " is not a PreferenceScreen");
                }
            }
            PreferenceScreen screen = (PreferenceScreen) target;
            PreferenceManager manager = this.q0;
            PreferenceGroup current = manager.g;
            // The screen is swapped only when it differs from the current one, and binding is
            // scheduled only on such a change.
            if (screen != current) {
                if (current != null) {
                    current.C();
                }
                manager.g = screen;
                screenChanged = true;
            }
            if (screenChanged && screen != null) {
                s0 = true;
                // Schedule binding of the new preference screen
                if (t0 && !v0.hasMessages(1)) {
                    v0.obtainMessage(1).sendToTarget();
                }
            }
        }
    }
}

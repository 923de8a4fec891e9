/*
 * Start-up checks for three plain screens: the settings activity's preference fragment, the Test
 * activity's first text, and the news dialog activity staying open after setup.
 */
package com.lorbera.yementelphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import com.lorbera.yementelphone.More_Act.Dilog_News_Updata;
import com.lorbera.yementelphone.More_Act.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OlderPlainScreensTest {

    @Test
    public void settingsShowsRootPreferences() {
        SettingsActivity a = Robolectric.setupActivity(SettingsActivity.class);
        // The preference fragment is found by its container id, R.id.settings, and its entries are
        // found by the keys "sync" and "signature".
        PreferenceFragmentCompat f = (PreferenceFragmentCompat)
                a.getSupportFragmentManager().findFragmentById(R.id.settings);
        assertEquals(a.getString(R.string.sync_title), f.findPreference("sync").getTitle().toString());
        assertNotNull(f.findPreference("signature"));
    }

    @Test
    public void testAndNewsDialogShowTheirContent() {
        // The fully qualified name is needed because JUnit's imported Test annotation shares the
        // simple name Test.
        com.lorbera.yementelphone.Test a = Robolectric.setupActivity(com.lorbera.yementelphone.Test.class);
        // The first child of android.R.id.content is the inflated layout root, and that root's
        // first child is the text view being checked.
        android.view.ViewGroup root = (android.view.ViewGroup)
                ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(a.getString(R.string.demo_test_text), ((TextView) root.getChildAt(0)).getText().toString());
        Dilog_News_Updata d = Robolectric.setupActivity(Dilog_News_Updata.class);
        // isFinishing stays false only if the activity did not call finish while it was being
        // created, started and resumed.
        assertFalse(d.isFinishing());
    }
}

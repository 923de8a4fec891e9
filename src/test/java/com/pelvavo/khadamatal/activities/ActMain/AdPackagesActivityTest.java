/*
 * Starts AdPackagesActivity through its full lifecycle. It checks that the action bar title and
 * the body text come from the btn_ask_package and ad_packages_text resources, and that handling
 * the up button both reports true and finishes the activity.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelvavo.khadamatal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPackagesActivityTest {

    @Test
    public void showsThePackagesAndUpCloses() {
        AdPackagesActivity activity = Robolectric.buildActivity(AdPackagesActivity.class).setup().get();
        assertEquals(activity.getString(R.string.btn_ask_package), activity.getSupportActionBar().getTitle().toString());
        assertEquals(activity.getString(R.string.ad_packages_text),
                ((TextView) activity.findViewById(R.id.ad_packages_text)).getText().toString());
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }
}

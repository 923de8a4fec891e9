/*
 * Starts ActivityAdDetail with an explicit intent that has no content_id extra and checks that it
 * finishes itself during setup.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityAdDetailTest {

    @Test
    public void openedWithoutAContentIdClosesItself() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAdDetail.class);
        ActivityAdDetail ad = Robolectric.buildActivity(ActivityAdDetail.class, intent).setup().get();
        assertTrue(ad.isFinishing());
    }
}

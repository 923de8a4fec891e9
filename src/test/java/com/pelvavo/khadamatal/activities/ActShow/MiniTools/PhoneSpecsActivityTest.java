/*
 * Drives PhoneSpecsActivity under Robolectric. It first checks the operating-system rows the
 * screen builds and the placeholder shown before any scan. It then starts the storage scan and
 * polls until the scan ends, expecting both speed results in MB/s and the scan button enabled
 * again.
 */
package com.pelvavo.khadamatal.activities.ActShow.MiniTools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbera.yementelphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneSpecsActivityTest {

    @Test
    public void showsTheDeviceSpecsAndRunsTheStorageScan() throws Exception {
        PhoneSpecsActivity activity = Robolectric.buildActivity(PhoneSpecsActivity.class).setup().get();
        LinearLayout os = activity.findViewById(R.id.phone_specs_os_container);
        // label/value rows with a separator between them
        assertEquals(5, os.getChildCount());
        // Five children with separators between the rows means rows sit at 0, 2 and 4 and
        // separators at 1 and 3, so child 2 is the second row, whose value must equal the running
        // SDK level.
        assertEquals(String.valueOf(Build.VERSION.SDK_INT),
                ((TextView) os.getChildAt(2).findViewById(R.id.item_value)).getText().toString());
        assertEquals("لم يتم الفحص", activity.firstValueView.getText().toString());

        activity.scanButton.performClick();
        assertTrue(activity.running);
        // Each round sleeps 50 ms and then drains the main looper, so results posted back to the
        // main thread get applied. There are at most 100 rounds, about five seconds, and the loop
        // stops as soon as running turns false.
        for (int i = 0; i < 100 && activity.running; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.firstValueView.getText().toString().endsWith("MB/s"));
        assertTrue(activity.secondValueView.getText().toString().endsWith("MB/s"));
        // An enabled button shows that the scan ended instead of stalling.
        assertTrue(activity.scanButton.isEnabled());
    }
}

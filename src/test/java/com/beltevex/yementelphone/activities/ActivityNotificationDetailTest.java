/*
 * Starts ActivityNotificationDetail with no extras and expects its first text view to show the
 * guide_notification string.
 */
package com.beltevex.yementelphone.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import android.view.ViewGroup;

import com.lorbera.yementelphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityNotificationDetailTest {

    @Test
    public void showsTheNotificationDetailLayout() {
        ActivityNotificationDetail activity = Robolectric.buildActivity(ActivityNotificationDetail.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Relies on view order: the layout root inside android.R.id.content must be a ViewGroup
        // whose first child is the TextView.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(activity.getString(R.string.guide_notification), text.getText().toString());
    }
}

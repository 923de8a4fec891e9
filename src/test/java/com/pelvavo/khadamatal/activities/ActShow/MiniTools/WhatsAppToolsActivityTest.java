/*
 * Checks that the WhatsApp tools list holds two entries and that tapping each one starts MoreTools
 * with that entry's content_id and id_act extras.
 */
package com.pelvavo.khadamatal.activities.ActShow.MiniTools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppToolsActivityTest {

    @Test
    public void eachToolOpensItsContent() {
        WhatsAppToolsActivity activity = Robolectric.buildActivity(WhatsAppToolsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.whatsapp_tools_list);
        // RecyclerView binds no child views until it is measured and laid out, so the list gets a
        // fixed 480×800 size first; without it getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreTools.class.getName(), link.getComponent().getClassName());
        assertEquals("813", link.getStringExtra("content_id"));
        assertEquals(2, link.getIntExtra("id_act", 0));

        // The first entry passes id_act 2 and the second passes 1, so these checks depend on the
        // order of the rows.
        list.getChildAt(1).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("814", chat.getStringExtra("content_id"));
        assertEquals(1, chat.getIntExtra("id_act", 0));
    }
}

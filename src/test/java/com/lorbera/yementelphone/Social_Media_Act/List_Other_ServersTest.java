/*
 * Checks List_Other_Servers, the news list started with id 1, against MemoryDatabase. The list is
 * a ListView of two items, and its second row opens Show_ad_news with a title, a text and a date
 * line. A second test toggles the .info/connected flag that Firebase uses for connection state. It
 * then checks that the screen stays open after the connection returns and more than fifteen
 * seconds pass.
 */
package com.lorbera.yementelphone.Social_Media_Act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.MemoryDatabase;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Show_ad_news;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class List_Other_ServersTest {

    @Before
    @After
    public void resetDatabase() {
        MemoryDatabase.reset();
    }

    @Test
    public void listsTheNewsAndOpensOneWithItsDate() {
        // DashboardFragment opens the news list with id 1
        List_Other_Servers list = Robolectric.buildActivity(List_Other_Servers.class,
                new Intent().putExtra("id", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView listView = list.findViewById(R.id.listView2);
        assertEquals(2, listView.getAdapter().getCount());
        // ListView creates its child rows only on layout, so getChildAt would return null without
        // these two calls.
        listView.measure(0, 0);
        listView.layout(0, 0, 480, 800);
        TextView row = listView.getChildAt(1).findViewById(R.id.tv);
        assertEquals("تحديث التطبيق", row.getText().toString());

        // Position and id are both 1, the second row.
        listView.performItemClick(listView.getChildAt(1), 1, 1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(Show_ad_news.class.getName(), opened.getComponent().getClassName());

        Show_ad_news news = Robolectric.buildActivity(Show_ad_news.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("تحديث التطبيق", ((TextView) news.findViewById(R.id.tx1)).getText().toString());
        assertEquals("اضيفت خدمات جديدة", ((TextView) news.findViewById(R.id.tx2)).getText().toString());
        assertEquals("تاريخ النشر : 2024-06-12", ((TextView) news.findViewById(R.id.tx3)).getText().toString());
    }

    @Test
    public void aConnectionThatComesBackKeepsTheScreenOpen() throws Exception {
        List_Other_Servers list = Robolectric.buildActivity(List_Other_Servers.class,
                new Intent().putExtra("id", 1)).setup().get();
        // Seeding connected as false and then true makes the link drop and come back. The looper
        // is drained after each seed so the listener sees both values in order.
        MemoryDatabase.seed("{\".info\":{\"connected\":false}}");
        shadowOf(Looper.getMainLooper()).idle();
        MemoryDatabase.seed("{\".info\":{\"connected\":true}}");
        shadowOf(Looper.getMainLooper()).idle();
        // The 15.5 s wait is real time, not looper time; the idle that follows runs anything
        // posted meanwhile before the screen's state is checked.
        Thread.sleep(15500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isFinishing());
    }
}

/*
 * Checks the tool that turns a typed number into a chat link, with its mode taken from the id_act
 * extra. Mode 2 builds and shows the link, adds it to a history list and copies a history entry to
 * the clipboard on click. Mode 1 starts the chat app directly with the link. The screen needs the
 * content row named by content_id, and an unknown id makes it finish.
 */
package com.pelvavo.khadamatal.activities.ActShow.MiniTools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.ScreensTestData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreToolsTest {

    /**
     * historyAdapter is static on the activity, so it is reset after each test to keep one test's
     * history out of the next.
     */
    @After
    public void dropStaticAdapter() {
        MoreTools.historyAdapter = null;
    }

    static MoreTools open(int idAct) {
        // Stores the content row that the launch intent names by id 813.
        ScreensTestData.store(RuntimeEnvironment.getApplication(),
                ScreensTestData.content(813, "رابط واتساب", "28", "YE"),
                ScreensTestData.content(814, "محادثة مباشرة", "28", "YE"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreTools.class)
                .putExtra("content_id", "813").putExtra("id_act", idAct);
        return Robolectric.buildActivity(MoreTools.class, intent).setup().get();
    }

    @Test
    public void makesTheChatLinkKeepsItInTheHistoryAndCopiesIt() {
        MoreTools activity = open(2);
        // Eight digits are refused with an error on the field, and no link is shown.
        activity.et.setText("77712345");
        activity.b1.performClick();
        assertNotNull(activity.et.getError());
        assertEquals(View.GONE, activity.t5.getVisibility());

        activity.et.setText("777123456");
        activity.b1.performClick();
        // The expected link is the nine typed digits after the 967 prefix.
        String link = "https://api.whatsapp.com/send?phone=967777123456";
        assertEquals(link, activity.t5.getText().toString());
        // One valid link gives one history row, and the history section becomes visible.
        assertEquals(1, activity.listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.linHistory.getVisibility());

        // Clicking history row 0 puts its link on the clipboard.
        activity.listView.performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void directModeOpensTheChatAndAMissingContentCloses() {
        MoreTools activity = open(1);
        activity.et.setText("");
        activity.b1.performClick();
        // An empty field is refused in direct mode too.
        assertNotNull(activity.et.getError());
        activity.et.setText("771234567");
        activity.b1.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://api.whatsapp.com/send?phone=967771234567", chat.getDataString());
        // The chat intent carries the link as its data and is limited to a single app package.
        assertEquals("com.whatsapp", chat.getPackage());

        // No row is stored for 999, so the screen closes during setup.
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), MoreTools.class).putExtra("content_id", "999");
        assertTrue(Robolectric.buildActivity(MoreTools.class, missing).setup().get().isFinishing());
    }
}

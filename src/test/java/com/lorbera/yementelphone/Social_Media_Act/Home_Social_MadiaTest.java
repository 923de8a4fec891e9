/*
 * Drives the social section screen under Robolectric with data from MemoryDatabase. openWhatsApp
 * starts Home_Social_Madia with a section's extras. list and row lay out one tab's RecyclerView so
 * its view holders exist, and names reads the entry text from those rows. The tests then follow a
 * row click into Show_Socal_Madia and call its click handlers directly to check the link, share,
 * copy and report behaviour. The database and the static ad fields are reset around each test,
 * because Splash and Home_Social_Madia keep those fields between activities.
 */
package com.lorbera.yementelphone.Social_Media_Act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.database.MemoryDatabase;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Splash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Home_Social_MadiaTest {

    @Before
    public void setUp() {
        MemoryDatabase.reset();
        // Splash makes the shared banner that the lists' ad rows show
        Splash.madviewB1 = new AdView(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Static fields outlive the activity, so they are cleared here; otherwise one test's
        // banner or interstitial would be seen by the next.
        MemoryDatabase.reset();
        Splash.madviewB1 = null;
        Home_Social_Madia.showInterstitialaAD = null;
    }

    /** The WhatsApp section, opened as NotificationsFragment opens it. */
    static Home_Social_Madia openWhatsApp() {
        // The child extra selects the database path under Social_Madia, which the later asserts
        // read back as Social_Madia/Group_For_WhtasUp/...
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_Social_Madia.class)
                .putExtra("id_act", 1)
                .putExtra("child", "Group_For_WhtasUp")
                .putExtra("Title", "قروبات واتس اب")
                .putExtra("Title2", "قروب واتس اب")
                .putExtra("T_image", "");
        Home_Social_Madia home = Robolectric.buildActivity(Home_Social_Madia.class, intent).setup().get();
        // The main looper is drained twice before returning, so work posted during the first pass
        // has also run by the time a test reads the lists.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static RecyclerView list(Home_Social_Madia home, int tab) {
        // The tab index follows the fragment manager's order, so 0 is the first tab's fragment and
        // 1 the second's.
        Fragment f = home.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = f.getView().findViewById(R.id.messagesList);
        // A fixed 480 by 4000 px measure and layout makes the RecyclerView bind a holder for every
        // row that fits. Without it, findViewHolderForAdapterPosition returns null and row()
        // fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** The names shown by the entry rows, in adapter order (ad rows have none). */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows without tv1 are skipped, so the result can be shorter than the adapter count.
            // In the second tab, three names come from an adapter whose position 3 is still an
            // entry row.
            TextView name = row(list, i).findViewById(R.id.tv1);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    static View row(RecyclerView list, int position) {
        // Throws NullPointerException if the position has no bound holder, for example when it
        // lies below the laid-out height.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tabsListTheSectionAndItsMostVisited() {
        Home_Social_Madia home = openWhatsApp();
        assertEquals(List.of("تقنية اليمن", "رياضة صنعاء", "مبرمجون"), names(list(home, 0)));
        // most visited last, which the reversed list shows on top
        assertEquals(List.of("رياضة صنعاء", "مبرمجون", "تقنية اليمن"), names(list(home, 1)));
        // Clicking the FAB starts an animation on it; the test only checks that one is attached.
        View fab = home.findViewById(R.id.fabNewPost);
        fab.performClick();
        assertNotNull(fab.getAnimation());
    }

    @Test
    public void aRowOpensItsEntryWhichCountsTheVisitAndSharesItsLink() {
        Home_Social_Madia home = openWhatsApp();
        // Position 3 of the second tab is the entry whose key is w1, as the started intent's Key
        // extra shows.
        row(list(home, 1), 3).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Show_Socal_Madia.class.getName(), open.getComponent().getClassName());
        assertEquals("w1", open.getStringExtra("Key"));

        Show_Socal_Madia show = Robolectric.buildActivity(Show_Socal_Madia.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("تقنية اليمن", ((TextView) show.findViewById(R.id.tem1)).getText().toString());
        // Opening the entry writes its visit count back under the section path; 41 is the value
        // read after this single open.
        assertEquals(41L, ((Number) MemoryDatabase.read("Social_Madia/Group_For_WhtasUp/w1/visits")).longValue());

        // The handlers take a View they do not use here, so null is passed.
        show.enter(null);
        Intent view = shadowOf(show).getNextStartedActivity();
        assertEquals("com.whatsapp", view.getPackage());
        assertEquals("https://chat.whatsapp.com/tech1", view.getDataString());
        show.sherurl(null);
        // The share goes through a chooser, so the link sits on the inner intent stored in
        // EXTRA_INTENT.
        Intent share = shadowOf(show).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://chat.whatsapp.com/tech1", share.getStringExtra(Intent.EXTRA_TEXT));
        show.copyurl(null);
        ClipboardManager clip = (ClipboardManager) show.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("قروب تقنية اليمن  https://chat.whatsapp.com/tech1",
                clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aReportIsFiledUnderTheEntryKey() {
        Home_Social_Madia home = openWhatsApp();
        row(list(home, 1), 3).performClick();
        Show_Socal_Madia show = Robolectric.buildActivity(Show_Socal_Madia.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // First pass: confirming with the text field left empty writes no report.
        show.reports(null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, MemoryDatabase.read("Social_Madia/Reports/w1"));

        show.reports(null);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("رابط منتهي");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With text entered, the report is a map holding the reason as info and the entry link as
        // url, and the screen then closes.
        Map<?, ?> report = (Map<?, ?>) MemoryDatabase.read("Social_Madia/Reports/w1");
        assertEquals("رابط منتهي", report.get("info"));
        assertEquals("https://chat.whatsapp.com/tech1", report.get("url"));
        assertTrue(show.isFinishing());
    }
}

/*
 * Opens the company screen with the extras the home tab's company buttons send, and checks the
 * first page of buttons for companies 1 and 2. It covers which buttons show, the confirmation
 * before the SMS or dial, the site link, and the screens the buttons open. The static helpers
 * company, open and page are shared with CompanyListsTest: they build the extras, open the
 * activity on a chosen pager page, and find that page's fragment view. After each test the
 * database and the static showInterstitialaAD field are reset, because a static value outlives the
 * activity and would carry into the next test.
 */
package com.lorbera.yementelphone.New_style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beltevex.yementelphone.New_style.ActServices;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.MemoryDatabase;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.SabFon.Hdiyti_menu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The company screen as the home tab opens it: its buttons page and its lists from the database. */
@RunWith(RobolectricTestRunner.class)
public class HomeCompnysTest {

    @After
    public void resetState() {
        MemoryDatabase.reset();
        // b4 sets this static field to "ad". Clearing it keeps a later test from seeing that
        // value.
        HomeCompnys.showInterstitialaAD = null;
    }

    /** The extras that the home tab's company buttons send. */
    static Intent company(int id, int theme, int menu, int icon, String title, String child) {
        // These keys must match the ones HomeCompnys reads. Every company gets the same white
        // background colour here, and only id, theme, menu, icon, title and child vary.
        Bundle b = new Bundle();
        b.putInt("id_compny", id);
        b.putInt("id_theme", theme);
        b.putInt("id_menu", menu);
        b.putInt("id_icon", icon);
        b.putInt("color_bak", R.color.whit);
        b.putString("Titel", title);
        b.putString("Child", child);
        return new Intent(RuntimeEnvironment.getApplication(), HomeCompnys.class).putExtras(b);
    }

    static HomeCompnys open(Intent intent, int page) {
        // visible() attaches the window so the pager's views are laid out. setCurrentItem with
        // false jumps to the page without animation. Idling then lets the pager finish attaching
        // that page's fragment before it is looked up.
        HomeCompnys a = Robolectric.buildActivity(HomeCompnys.class, intent).setup().visible().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static View page(HomeCompnys a, int page) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        // Pages are matched by their "section_number" argument, which is the pager index plus one:
        // page 0 has section_number 1. The error message reports the wanted page and the pager's
        // page count.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("section_number") == page + 1) return f.getView();
        }
        throw new AssertionError("page " + page + " of " + pager.getAdapter().getCount());
    }

    @Test
    public void sabafonButtonsSendTheActivationSmsAndOpenTheSettingsAndGiftScreens() {
        HomeCompnys a = open(company(1, R.style.SBA_Theme, R.menu.sba_menu, R.drawable.iconsba, "شركة سبافون", "Sbafon"), 0);
        assertEquals("شركة سبافون", a.getTitle().toString());
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        View root = page(a, 0);
        assertEquals(View.VISIBLE, root.findViewById(R.id.b5).getVisibility());

        // b1 first shows an AlertDialog. Clicking its positive button confirms the action, and
        // idling runs anything the click posted. Only after that is the SMS intent started.
        root.findViewById(R.id.b1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sms = shadowOf(a).getNextStartedActivity();
        // The data string keeps its trailing space exactly as composed, and the body is the single
        // character "1".
        assertEquals("sms:6633 ", sms.getDataString());
        assertEquals("1", sms.getStringExtra("sms_body"));

        root.findViewById(R.id.b2).performClick();
        Intent acss = shadowOf(a).getNextStartedActivity();
        assertEquals(Acss_Net.class.getName(), acss.getComponent().getClassName());
        // The settings screen receives its picture as a drawable id extra. Building Acss_Net with
        // that same intent checks that the picture ends up as imageView3's background.
        assertEquals(R.drawable.sba_acss, acss.getIntExtra("imge_acss", 0));
        Acss_Net settings = Robolectric.buildActivity(Acss_Net.class, acss).setup().get();
        assertNotNull(settings.findViewById(R.id.imageView3).getBackground());

        root.findViewById(R.id.b5).performClick();
        assertEquals(Hdiyti_menu.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void yemenMobileButtonsDialTheActivationAndOpenTheSiteAndTheInformationPage() {
        HomeCompnys a = open(company(2, R.style.YEMEN2_Theme, R.menu.yemen_menu, R.drawable.iconyemen, "شركة يمن موبايل", "Yemen_Mobile"), 0);
        View root = page(a, 0);
        // b5 is visible only for company 1 and gone for company 2, so the gift-menu entry depends
        // on the company id.
        assertEquals(View.GONE, root.findViewById(R.id.b5).getVisibility());

        // For company 2, confirming b1 dials a number instead of sending an SMS.
        root.findViewById(R.id.b1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1112", dial.getDataString());

        root.findViewById(R.id.b3).performClick();
        assertEquals("http://www.yemenmobile.com.ye", shadowOf(a).getNextStartedActivity().getDataString());

        // b4 marks the interstitial flag before it opens the information screen. Building Informi
        // from that intent only checks that it starts without throwing.
        root.findViewById(R.id.b4).performClick();
        assertEquals("ad", HomeCompnys.showInterstitialaAD);
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(Informi.class.getName(), info.getComponent().getClassName());
        Robolectric.buildActivity(Informi.class, info).setup();
    }
}

/*
 * Exercises the three bottom-navigation tabs of HOME_2021 against MemoryDatabase. It covers the
 * home tab's first-run dialog, strips, sliders and company buttons, then the dashboard tools and
 * the notifications tab's three social strips. Setup starts the activity through a kept controller
 * and drains the looper. Teardown runs the rest of the lifecycle, resets the database and clears
 * two preference files, so first-run state starts over in each test. The helpers lay out a
 * RecyclerView before counting its rows, click a view and return the intent it started, and switch
 * tabs through the navigation bar.
 */
package com.lorbera.yementelphone.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.MemoryDatabase;
import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.Numbers_interest;
import com.lorbera.yementelphone.R;
import com.smarteist.autoimageslider.SliderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The three tabs of HOME_2021, with data from the database stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderTabsTest {

    /**
     * Kept so teardown can pause, stop and destroy the same activity instance.
     */
    private ActivityController<HOME_2021> controller;
    private HOME_2021 home;

    @Before
    public void open() {
        MemoryDatabase.reset();
        controller = Robolectric.buildActivity(HOME_2021.class).setup();
        home = controller.get();
        idle();
    }

    @After
    public void clean() {
        // Destroying the activity first means the database reset below does not happen while the
        // activity is still started.
        controller.pause().stop().destroy();
        MemoryDatabase.reset();
        // Clearing these two files gives each test no saved first-run or tap-target state.
        for (String key : new String[] {"FirstRun_Home", "TapTarget2"}) {
            RuntimeEnvironment.getApplication().getSharedPreferences(key, 0).edit().clear().commit();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int rows(int listId) {
        RecyclerView list = home.findViewById(listId);
        // The AT_MOST 1920 height lets the list take only the height its rows need; the layout
        // call then binds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // A list with no adapter yet counts as 0 rows, which the first-run test relies on before
        // the dialog is confirmed.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private Intent clickAndFollow(int viewId) {
        home.findViewById(viewId).performClick();
        // Returns null if the click started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    private void tab(int itemId) {
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(itemId);
        idle();
    }

    @Test
    public void homeFirstRunLoadsTheStripsAfterTheDialog() {
        // Before the dialog is confirmed, the first-run counter reads 2 and the strip shows no
        // rows. Pressing OK loads both strips and moves the counter to 3.
        assertEquals(2, BaseActivity.getVlue_int_cheks(home, "FirstRun_Home"));
        assertEquals(0, rows(R.id.messagesList));
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.buttonOk).performClick();
        idle();
        assertEquals(3, rows(R.id.messagesList));
        assertEquals(2, rows(R.id.messagesList2));
        assertEquals(3, BaseActivity.getVlue_int_cheks(home, "FirstRun_Home"));
    }

    @Test
    public void homeSlidersShowTheDatabaseAndTheBundledSlides() {
        SliderView online = home.findViewById(R.id.imageSlider);
        SliderView local = home.findViewById(R.id.imageSlider_customad);
        assertEquals(2, online.getSliderAdapter().getCount());
        assertEquals(3, local.getSliderAdapter().getCount());
        // the current home tab's sections, which share the layout, stay hidden here
        assertEquals(View.GONE, home.findViewById(R.id.home_sections).getVisibility());
    }

    @Test
    public void theTelegramSlideOpensTheTelegramChannels() {
        SliderView local = home.findViewById(R.id.imageSlider_customad);
        // Making the third local slide current ensures its page exists in the pager.
        local.setCurrentPagePosition(2);
        idle();
        ArrayList<View> title = new ArrayList<>();
        local.findViewsWithText(title, "قنوات التليجرام", View.FIND_VIEWS_WITH_TEXT);
        View slide = title.get(0);
        // Walks up from the title text to the page view, the pager's direct child, which handles
        // the slide's click.
        while (!(slide.getParent() instanceof ViewPager)) {
            slide = (View) slide.getParent();
        }
        slide.performClick();
        Intent telegram = shadowOf(home).getNextStartedActivity();
        assertEquals("Telegram_Channel", telegram.getStringExtra("child"));
        assertEquals(3, telegram.getIntExtra("id_act", 0));
    }

    @Test
    public void homeButtonsOpenTheCompanyAndPriceScreens() {
        Intent company = clickAndFollow(R.id.b_yemen);
        // Class names are compared as strings, so a moved or renamed screen fails here.
        assertEquals("com.lorbera.yementelphone.New_style.HomeCompnys", company.getComponent().getClassName());
        assertEquals(2, company.getIntExtra("id_compny", 0));
        assertEquals("Yemen_Mobile", company.getStringExtra("Child"));
        Intent net = clickAndFollow(R.id.b_anet);
        assertEquals("com.lorbera.yementelphone.YemenNET", net.getComponent().getClassName());
        assertEquals(6, net.getIntExtra("id_compny", 0));
        Intent gold = clickAndFollow(R.id.button2);
        assertEquals("com.lorbera.yementelphone.List_PriceMony", gold.getComponent().getClassName());
        assertEquals("PriceGold", gold.getStringExtra("cild"));
    }

    @Test
    public void dashboardToolsOpenTheirScreens() {
        tab(R.id.navigation_dashboard);
        Intent interest = clickAndFollow(R.id.bi4);
        assertEquals("com.lorbera.yementelphone.Numbers_interest", interest.getComponent().getClassName());
        assertEquals(1, interest.getIntExtra("id_act", 0));
        // The interest screen is started from the captured intent to check its title and the first
        // list item it shows.
        Activity list = Robolectric.buildActivity(Numbers_interest.class, interest).setup().get();
        assertEquals("ارقام تهمك", list.getTitle().toString());
        assertEquals("النجدة 199", ((ListView) list.findViewById(R.id.listView)).getAdapter().getItem(0));
        // the word shown under bi4 is the title of the screen it opens
        ArrayList<View> word = new ArrayList<>();
        // Searching the dashboard for the opened screen's title must find exactly one label, tied
        // to bi4 through labelFor and visible.
        home.findViewById(R.id.lay_dashboard).findViewsWithText(word, list.getTitle(), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, word.size());
        assertEquals(R.id.bi4, word.get(0).getLabelFor());
        assertTrue(word.get(0).isShown());
        Intent news = clickAndFollow(R.id.bi6);
        assertEquals("com.lorbera.yementelphone.Social_Media_Act.List_Other_Servers", news.getComponent().getClassName());
        assertEquals(1, news.getIntExtra("id", 0));
        assertEquals("com.lorbera.yementelphone.Chet_Whtsup", clickAndFollow(R.id.bi1).getComponent().getClassName());
    }

    private static int entries(String section) {
        // Reads the section's map under Social_Madia and counts its keys; a missing section throws
        // instead of returning 0.
        return ((java.util.Map<?, ?>) MemoryDatabase.read("Social_Madia/" + section)).size();
    }

    @Test
    public void notificationsListTheThreeSocialSections() {
        tab(R.id.navigation_notifications);
        // the first two strips show the last ten entries, the third all of them
        assertEquals(Math.min(10, entries("Group_For_WhtasUp")), rows(R.id.messagesList));
        assertEquals(Math.min(10, entries("Youtuob_Channel")), rows(R.id.messagesList2));
        assertEquals(entries("Telegram_Channel"), rows(R.id.messagesList3));
        // Guards against both sides being 0, which would let the equality above pass with an empty
        // section.
        assertTrue(rows(R.id.messagesList3) > 0);
        Intent section = clickAndFollow(R.id.b_telg);
        assertEquals("com.lorbera.yementelphone.Social_Media_Act.Home_Social_Madia", section.getComponent().getClassName());
        assertEquals("Telegram_Channel", section.getStringExtra("child"));
    }
}

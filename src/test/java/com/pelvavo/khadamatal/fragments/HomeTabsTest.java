/*
 * Drives the HomeBottom activity under Robolectric against a local HTTP backend that each test
 * starts, opens each bottom tab and checks what its fragment shows and which intents its taps
 * start. setUp saves a YE country config that lists contents 6002 then 6001 for home and 6003 as a
 * category, and stores three matching rows locally. The tests read fragment fields and static
 * recyclers directly. openTab builds a fresh activity on every call and idles the main looper so
 * fragment transactions finish before shown() asks for the current destination. tearDown stops the
 * server and resets the static AdsManager instance and LaunchState flag, which would otherwise
 * carry over into the next test.
 */
package com.pelvavo.khadamatal.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static backend.BackendTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.BackendTestSupport;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.models.SliderModel;
import com.lorbera.yementelphone.utils.AppController;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.pelvavo.khadamatal.fragments.List.FevFragment;
import com.pelvavo.khadamatal.fragments.Main.AboutFragment;
import com.pelvavo.khadamatal.fragments.Main.HomeFragment;
import com.pelvavo.khadamatal.fragments.Main.MoreFragment;

import ads.AdsManager;
import data.AppInitializer;
import helpers.AppPreferences;
import helpers.LaunchState;
import settings.CountrySettings;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private AppController app;
    private BackendServer server;
    /**
     * Set by openTab and read by shown(), so shown() may only be called after openTab.
     */
    private HomeBottom home;

    @Before
    public void setUp() throws Exception {
        app = (AppController) RuntimeEnvironment.getApplication();
        // Each server loads its data files fresh, so changes a test makes through server.data last
        // only until tearDown.
        server = BackendTestSupport.startServer();
        // The home list follows this order rather than id order: 6002 is expected at position 0
        // and 6001 at position 1.
        CountrySettings.saveConfig(app, "{\"default_country\":\"YE\",\"countries\":[{\"code\":\"YE\","
                + "\"home_contents\":[\"6002\",\"6001\"],\"home_categories\":[\"6003\"]}]}");
        ArrayList<ContentEntity> rows = new ArrayList<>();
        rows.add(content(6001, "باقة الطلاب", "16"));
        rows.add(content(6002, "باقة الموظفين", "16"));
        rows.add(content(6003, "باقات الإنترنت", "23"));
        // These rows live in the local store, so the home tab can list its two contents even when
        // the network is off.
        new AppInitializer(app).updateContents(rows);
    }

    @After
    public void tearDown() {
        BackendTestSupport.stopServer(server);
        AdsManager.instance = null;
        LaunchState.triggersRequested = false;
    }

    private static ContentEntity content(long id, String title, String type) {
        ContentEntity c = new ContentEntity();
        c.content_id = id;
        c.content_title = title;
        c.content_type_id = type;
        // Every row uses YE, the config's only country, and the same category "11".
        c.content_category_id = "11";
        c.country_code = "YE";
        c.updatadata = "2026-12-10 10:00:00";
        return c;
    }

    /** HomeBottom as the splash opens it, on the given tab. */
    private Fragment openTab(int tab) {
        // setup() takes the activity through create, start and resume, and the explicit intent
        // matches how the splash opens it.
        home = Robolectric.buildActivity(HomeBottom.class, new Intent(app, HomeBottom.class)).setup().get();
        // Lets the navigation host attach its first fragment before anything is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // menu_recent_update is the tab shown without any selection, so only the other tabs are
        // selected explicitly.
        if (tab != R.id.menu_recent_update) {
            HomeBottom.bottomNavigation.setSelectedItemId(tab);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown();
    }

    private Fragment shown() {
        // The fragment in drawer_layout_container is the navigation host; its child manager's
        // primary navigation fragment is the destination currently on screen.
        return home.getSupportFragmentManager().findFragmentById(R.id.drawer_layout_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String title(RecyclerView list, int position) {
        // Without a measure and layout pass, findViewHolderForAdapterPosition finds no holder and
        // returns null. The list is 1080 wide and at most 2000 tall, so rows that fall below that
        // height have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title))
                .getText().toString();
    }

    @Test
    public void homeShowsTheCountrysContentTheCachedThenFreshSliderAndTheCategoryGrid() throws Exception {
        // commit() writes synchronously, so the cached slide is in place before the fragment reads
        // it.
        app.getSharedPreferences("slider_cache", Context.MODE_PRIVATE).edit().putString("slider_json",
                "[{\"slider_id\":\"9\",\"slider_title\":\"من الذاكرة\",\"slider_image\":\"c.png\"}]").commit();

        // Blanks the second slide's link in the server's data for the rest of this test, which is
        // why the tap below opens nothing.
        server.data.array("sliders").getJSONObject(1).put("slider_url", "");
        HomeFragment tab = (HomeFragment) openTab(R.id.menu_recent_update);

        // the country's content in its configured order, and its chosen categories
        assertEquals(2, HomeFragment.featuredRecycler.getAdapter().getItemCount());
        // 6002 comes first because it is first in home_contents, not because of its id.
        assertEquals("باقة الموظفين", title(HomeFragment.featuredRecycler, 0));
        assertEquals("باقات الإنترنت", title(tab.categoryRecycler, 0));
        assertEquals(View.GONE, tab.offlineView.getVisibility());
        // the cached slide shows at once, then the backend's two slides replace it and are cached
        assertEquals(View.VISIBLE, tab.sliderCard.getVisibility());
        // the older tab's part of the shared layout stays hidden here
        assertEquals(View.GONE, tab.getView().findViewById(R.id.lay_scrol).getVisibility());
        // Polls until the two backend slides have replaced the single cached one.
        await(() -> tab.sliderPagerAdapter.getItemCount() == 2);
        assertEquals("أسعار الصرف اليوم", ((SliderModel) tab.sliderPagerAdapter.items.get(0)).slider_title);
        assertTrue(app.getSharedPreferences("slider_cache", Context.MODE_PRIVATE)
                .getString("slider_json", "").contains("عرض الإنترنت الليلي"));
        // the second slide has neither content nor link here: a tap opens nothing
        p2.MediaAdapter.Holder page = tab.sliderPagerAdapter.createViewHolder(tab.sliderPager,
                tab.sliderPagerAdapter.getItemViewType(1));
        tab.sliderPagerAdapter.bindViewHolder(page, 1);
        // Clears activities started earlier, so the null check sees only this tap.
        shadowOf(app).clearNextStartedActivities();
        page.itemView.performClick();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // the grid: the country's bundles (type 23) from the backend
        await(() -> !tab.categoryList.isEmpty());
        // The grid's first item is 1001 from the backend, not the locally stored 6003.
        assertEquals(1001, ((ContentEntity) tab.categoryList.get(0)).content_id);
        assertEquals(View.VISIBLE, tab.gridLayout.getVisibility());

        // a content row opens its detail
        HomeFragment.featuredRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 is 6001 because of the configured order 6002, 6001.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail", next.getComponent().getClassName());
        assertEquals("6001", next.getStringExtra("content_id"));
    }

    @Test
    public void homeOfflineShowsTheBannerWithItsRetry() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        HomeFragment tab = (HomeFragment) openTab(R.id.menu_recent_update);

        assertEquals(View.VISIBLE, tab.offlineView.getVisibility());
        // The two contents still show offline because they come from the local store filled in
        // setUp.
        assertEquals(2, HomeFragment.featuredRecycler.getAdapter().getItemCount());
        // back online, the retry hides the banner
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        // The retry checks connectivity again and hides the banner without the looper being idled.
        tab.offlineView.findViewById(R.id.btn_retry).performClick();
        assertEquals(View.GONE, tab.offlineView.getVisibility());
    }

    @Test
    public void favouritesListTheSavedContentOrTheEmptyState() {
        // No favourites have been saved yet, so only the empty state shows.
        FevFragment empty = (FevFragment) openTab(R.id.menu_favorite);
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());

        AppInitializer store = new AppInitializer(app);
        store.addFavorite(6001);
        store.addFavorite(6003);
        // A new activity is built, so the tab reads the two favourites just stored.
        FevFragment tab = (FevFragment) openTab(R.id.menu_favorite);

        assertEquals(View.VISIBLE, tab.recyclerView.getVisibility());
        assertEquals(2, tab.adapter.getItemCount());
        // 6003 is listed before 6001 even though it was added after it; position 1 opens 6001.
        assertEquals("باقات الإنترنت", title(tab.recyclerView, 0));
        tab.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("6001", next.getStringExtra("content_id"));
    }

    @Test
    public void moreEntriesDoWhatTheirIndexSays() {
        MoreFragment tab = (MoreFragment) openTab(R.id.menu_moretab);
        View root = tab.getView();
        assertEquals(app.getString(R.string.version_format, "106.0.6"),
                ((TextView) root.findViewById(R.id.txt_app_version)).getText().toString());

        // getNextStartedActivity consumes the intent it returns, so each assertion sees only the
        // intent from the click just before it.
        root.findViewById(R.id.btn_privacy).performClick();
        assertEquals("com.pelvavo.khadamatal.activities.ActMain.PrivacyActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.btn_rate_app).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        root.findViewById(R.id.btn_share_app).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        root.findViewById(R.id.btn_premotion).performClick();
        assertEquals("com.pelvavo.khadamatal.activities.ActMain.AdPackagesActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.btn_contact_us).performClick();
        assertEquals("mailto:", shadowOf(app).getNextStartedActivity().getDataString());

        // About opens inside the tab host rather than as an activity, so the looper must idle
        // before the check.
        root.findViewById(R.id.btn_about_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof AboutFragment);
        // Back from the about page returns to the tabs
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof MoreFragment);

        ((MoreFragment) shown()).getView().findViewById(R.id.btn_fev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof FevFragment);
    }

    @Test
    public void aboutShowsTheBackendsTextAndHidesTheAdvertButtonWhenTold() throws Exception {
        // With this preference false the about page hides its advert button.
        new AppPreferences(app).preferences.edit().putBoolean("show_advertise_about", false).commit();
        openTab(R.id.menu_moretab);
        // Navigates straight to the about destination instead of tapping the more tab's entry.
        home.navController.navigate(R.id.menu_about);
        shadowOf(Looper.getMainLooper()).idle();
        AboutFragment about = (AboutFragment) shown();

        // The version text is the version string, one space, then 106.0.6.
        assertEquals(app.getString(R.string.version) + " 106.0.6", about.versionText.getText().toString());
        assertEquals(View.GONE, about.adButton.getVisibility());
        // The content layout becomes visible once the backend's about text has arrived.
        await(() -> about.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("نجمع باقات الشركات وأكوادها وأسعار العملات في مكان واحد.", about.contentText.getText().toString());
        assertEquals("خدمات الاتصالات", AboutFragment.titleText.getText().toString());
    }

    @Test
    public void aboutKeepsTheStoredTextWhenTheBackendIsDown() throws Exception {
        // Stopped before the tab opens, so the about request cannot succeed.
        server.stop();
        // This stored text is expected in contentText even though contentLayout stays hidden.
        new AppPreferences(app).preferences.edit().putString("about_content", "نص محفوظ").commit();
        openTab(R.id.menu_moretab);
        home.navController.navigate(R.id.menu_about);
        shadowOf(Looper.getMainLooper()).idle();
        AboutFragment about = (AboutFragment) shown();

        // No show_advertise_about preference is set in this test, and the button shows.
        assertEquals(View.VISIBLE, about.adButton.getVisibility());
        // The text and contentLayout are checked only after adLayout has been polled to GONE.
        await(() -> about.adLayout.getVisibility() == View.GONE);
        assertEquals("نص محفوظ", about.contentText.getText().toString());
        assertEquals(View.GONE, about.contentLayout.getVisibility());
    }
}

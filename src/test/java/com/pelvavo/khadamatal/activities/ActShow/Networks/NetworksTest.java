/*
 * Runs the internet networks list and detail screens against a local BackendServer that is started
 * before each test and stopped after it. Setup stores the server's countries config through
 * CountrySettings, so the feature check passes for the default country. The tests wait for
 * asynchronous loading with EntertainmentTest.waitFor and lay lists out with laidOut before
 * reading rows. Together they cover opening a network from the list, search filtering, the error
 * state when the server is down, closing the screen for a country without the feature, and the
 * empty state for an unknown network id.
 */
package com.pelvavo.khadamatal.activities.ActShow.Networks;

import static com.pelvavo.khadamatal.activities.ActShow.Entertainment.EntertainmentTest.laidOut;
import static com.pelvavo.khadamatal.activities.ActShow.Entertainment.EntertainmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.utils.AppController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.BackendTestSupport;
import settings.CountrySettings;

@RunWith(RobolectricTestRunner.class)
public class NetworksTest {

    private AppController app;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = (AppController) RuntimeEnvironment.getApplication();
        // A fresh server for each test lets listShowsTheErrorStateWhenTheBackendFails stop it
        // without affecting the other tests.
        server = BackendTestSupport.startServer();
        // the countries config as the sync stores it (Yemen has the internet networks feature)
        CountrySettings.getInstance(app).loadConfig(
                CountrySettings.normalizeConfig(server.data.object("countries_config")).toString());
    }

    @After
    public void tearDown() {
        BackendTestSupport.stopServer(server);
    }

    /**
     * Reads the text of the view with this id under parent; the cast throws ClassCastException if
     * the id names a view that is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void aNetworkOfTheListOpensItsDetailWithItsPackages() {
        InternetNetworksActivity networks = Robolectric.buildActivity(InternetNetworksActivity.class).setup().get();
        // The swipe-refresh container is awaited as the sign that the load finished, so the row
        // reads below do not race the request.
        waitFor(() -> networks.findViewById(R.id.swipeRefresh).getVisibility() == View.VISIBLE);
        RecyclerView list = laidOut(networks, R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is checked by title and row 0 is then tapped, so the two server networks must
        // arrive in a fixed order.
        assertEquals("شبكة الريان", text(list.getChildAt(1), R.id.row_title));

        list.getChildAt(0).performClick();
        Intent open = shadowOf(networks).getNextStartedActivity();
        // The network id 11 and its name are what the detail screen reads; the same intent is then
        // used to build NetworkDetailActivity.
        assertEquals(11, open.getIntExtra("network_id", 0));
        assertEquals("شبكة السعيد نت", open.getStringExtra("network_name"));

        NetworkDetailActivity detail = Robolectric.buildActivity(NetworkDetailActivity.class, open).setup().get();
        waitFor(() -> detail.binding.content.getVisibility() == View.VISIBLE);
        LinearLayout plans = detail.findViewById(R.id.network_plans_list);
        assertEquals(2, plans.getChildCount());
        // Each plan row joins the price and the duration with a middle dot.
        assertEquals("5000 ريال · 30 يوماً", text(plans.getChildAt(1), R.id.tv_planDetails));
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.network_offers_list)).getChildCount());
        assertEquals("حدة، الأصبحي", text(detail.binding.root, R.id.network_areas_text));
        assertEquals("الرئيسية: Saeed-Net", text(detail.binding.root, R.id.network_wifi_text));
        // Matching statusOpenText means the server data for network 11 must report it as open.
        assertEquals(detail.getColor(R.color.statusOpenText), detail.binding.statusText.getCurrentTextColor());

        detail.findViewById(R.id.network_subscription_button).performClick();
        // The subscription button opens the network's link as intent data, and the first contact's
        // call button opens a tel: URI with its number.
        assertEquals("https://saeed-net.example/subscribe", shadowOf(detail).getNextStartedActivity().getDataString());
        ((LinearLayout) detail.findViewById(R.id.network_contacts_list)).getChildAt(0).findViewById(R.id.btn_call).performClick();
        assertEquals("tel:777000111", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void searchNarrowsTheListAndAnUnmatchedSearchShowsTheEmptyState() {
        InternetNetworksActivity networks = Robolectric.buildActivity(InternetNetworksActivity.class).setup().get();
        networks.binding.searchInput.setText("المنصورة");
        // Filtering is read from the adapter count, so no measure pass is needed, and waitFor
        // covers any delay before the filter applies.
        waitFor(() -> networks.adapter.getItemCount() == 1);
        assertEquals(12, ((CountryContent) networks.adapter.items.get(0)).id);

        // A term that matches no network must show layoutEmpty with the no-results description.
        networks.binding.searchInput.setText("لا شيء");
        View empty = networks.findViewById(R.id.layoutEmpty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(networks.getString(R.string.no_results_desc), text(empty, R.id.tvEmptyDesc));
    }

    @Test
    public void listShowsTheErrorStateWhenTheBackendFails() {
        // Stopping the server before the activity starts makes the first load fail.
        server.stop();
        InternetNetworksActivity networks = Robolectric.buildActivity(InternetNetworksActivity.class).setup().get();
        View error = networks.findViewById(R.id.layoutError);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(networks.getString(R.string.network_error), text(error, R.id.tvErrorMessage));
        // The error layout replaces the list, so the swipe-refresh container stays gone.
        assertEquals(View.GONE, networks.findViewById(R.id.swipeRefresh).getVisibility());
    }

    @Test
    public void aCountryWithoutTheFeatureClosesTheScreen() {
        // commit writes synchronously, so onCreate already reads SA as the selected country, and
        // SA lacks the networks feature in the stored config.
        app.getSharedPreferences(CountrySettings.PREFS_NAME, 0).edit().putString(CountrySettings.KEY_SELECTED, "SA").commit();
        InternetNetworksActivity networks = Robolectric.buildActivity(InternetNetworksActivity.class).setup().get();
        assertTrue(networks.isFinishing());
        assertEquals(app.getString(R.string.page_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownNetworkShowsTheEmptyState() {
        // The server has no network with id 99, so the screen must show the empty state and hide
        // the content.
        NetworkDetailActivity detail = Robolectric.buildActivity(NetworkDetailActivity.class,
                new Intent().putExtra("network_id", 99).putExtra("network_name", "؟")).setup().get();
        waitFor(() -> detail.binding.emptyState.root.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.binding.content.getVisibility());
    }

    @Test
    public void theShownDetailHidesTheProgressRow() {
        NetworkDetailActivity detail = Robolectric.buildActivity(NetworkDetailActivity.class,
                new Intent().putExtra("network_id", 11).putExtra("network_name", "شبكة السعيد نت")).setup().get();
        waitFor(() -> detail.binding.content.getVisibility() == View.VISIBLE);
        // Once the content shows, the progress row and the empty state must both be gone, so no
        // two states display at the same time.
        assertEquals(View.GONE, detail.findViewById(R.id.include_progress).getVisibility());
        assertEquals(View.GONE, detail.binding.emptyState.root.getVisibility());
    }
}

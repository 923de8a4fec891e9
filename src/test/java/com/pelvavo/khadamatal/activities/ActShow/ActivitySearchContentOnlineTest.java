/*
 * Runs the online content search screen against a local test backend that is started before each
 * test and stopped after it. Typing a keyword and pressing search sends a request, and the results
 * fill the adapter and the list. A row click opens that content's detail, and checking a category
 * chip narrows the same keyword. A keyword with no match shows the no-results view and hides the
 * suggestion hint.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.material.chip.ChipGroup;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.BackendTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ActivitySearchContentOnlineTest {

    BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendTestSupport.startServer();
    }

    @After
    public void stopServer() {
        BackendTestSupport.stopServer(server);
    }

    /**
     * Polls while the loading layout is visible, at most 200 rounds of 25 ms, so about five
     * seconds. Each round idles the main looper so queued main-thread work, such as the response
     * handling that hides the loader, can run. If the loader never hides, it returns quietly and
     * the assertions that follow fail instead.
     */
    static void awaitResponse(ActivitySearchContentOnline activity) throws InterruptedException {
        for (int i = 0; i < 200 && activity.loadingLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void keywordIsSearchedOnTheBackendAndTheChipNarrowsIt() throws Exception {
        ActivitySearchContentOnline activity = Robolectric.buildActivity(ActivitySearchContentOnline.class).setup().get();
        activity.searchInput.setText("فورجي");
        activity.searchButton.performClick();
        awaitResponse(activity);
        assertEquals(3, activity.searchResultAdapter.getItemCount());
        assertEquals(7103, ((ContentEntity) activity.resultsList.get(0)).content_id);
        assertEquals(View.VISIBLE, activity.resultsRecycler.getVisibility());
        // The recycler creates no child rows until it is measured and laid out, so this 480 by 800
        // pass is needed before getChildAt(0) returns a row to click.
        activity.resultsRecycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        activity.resultsRecycler.layout(0, 0, 480, 800);
        activity.resultsRecycler.getChildAt(0).performClick();
        // The entity holds content_id as a number, but it reaches the next screen as a string
        // extra.
        assertEquals("7103", shadowOf(activity).getNextStartedActivity().getStringExtra("content_id"));

        ((ChipGroup) activity.findViewById(R.id.chipGroupCatagory)).check(R.id.chipCatBundles);
        // Checking the chip starts a new request, so the test waits for the loader again before
        // counting the narrowed results.
        awaitResponse(activity);
        assertEquals(2, activity.searchResultAdapter.getItemCount());
        assertEquals("23", ((ContentEntity) activity.resultsList.get(1)).content_type_id);
    }

    @Test
    public void keywordWithoutMatchShowsNoResults() throws Exception {
        ActivitySearchContentOnline activity = Robolectric.buildActivity(ActivitySearchContentOnline.class).setup().get();
        assertEquals(View.VISIBLE, activity.suggestionsHintView.getVisibility());
        activity.searchInput.setText("غير موجود أبداً");
        activity.searchButton.performClick();
        awaitResponse(activity);
        assertEquals(0, activity.searchResultAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.noResultsView.getVisibility());
        // The hint shown at launch is hidden once a search has run, even one with no results.
        assertEquals(View.GONE, activity.suggestionsHintView.getVisibility());
    }
}

/*
 * Tests GuideCategory for category "10" in the city "صنعاء" against a BackendServer started for
 * each test. The screen loads subcategories into categoryAdapter and places into contentAdapter.
 * Tapping a subcategory row opens ListGuide, and tapping a place opens ActivityAdDetail. When the
 * request fails, the not-found layout is shown instead of any places.
 */
package com.beltevex.yementelphone.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltevex.yementelphone.activities.ActivityAdDetail;
import com.beltevex.yementelphone.activities.GuideCategory;
import com.beltevex.yementelphone.activities.ListGuide;
import com.lorbera.yementelphone.models.ContentEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.BackendTestSupport;

@RunWith(RobolectricTestRunner.class)
public class GuideCategoryTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendTestSupport.startServer();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stopServer(server);
    }

    /**
     * The screen reads the category id and the city name from these extras; the city name also
     * goes into the action-bar title.
     */
    private static GuideCategory open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideCategory.class)
                .putExtra("id", id).putExtra("name_city", "صنعاء");
        return Robolectric.buildActivity(GuideCategory.class, intent).setup().get();
    }

    @Test
    public void showsSubCategoriesAndPlacesAndOpensThem() {
        GuideCategory activity = open("10");
        // Category 10 on the server has two subcategories and two places, and the test waits until
        // both adapters have loaded them.
        BackendTestSupport.await(() -> activity.categoryAdapter.getItemCount() == 2 && activity.contentAdapter.getItemCount() == 2);
        assertEquals("دليل المدينة - صنعاء", activity.getSupportActionBar().getTitle().toString());
        assertEquals("فنادق خمس نجوم", activity.categoryAdapter.items.get(0).category_title);
        assertEquals(101, activity.contentAdapter.items.get(0).content_id);
        assertEquals(View.GONE, activity.progressLayout.getVisibility());

        RecyclerView row = activity.subCategoryView;
        // A RecyclerView creates no view holders until it has been measured and laid out. Without
        // these calls findViewHolderForAdapterPosition would return null.
        row.measure(0, 0);
        row.layout(0, 0, 1000, 200);
        row.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListGuide.class.getName(), list.getComponent().getClassName());
        // For the second subcategory, ListGuide receives its id as the string "12", the city
        // passed through unchanged, and the subcategory title as name_cat.
        assertEquals("12", list.getStringExtra("id"));
        assertEquals("صنعاء", list.getStringExtra("name_city"));
        assertEquals("شقق فندقية", list.getStringExtra("name_cat"));

        RecyclerView grid = activity.placesView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityAdDetail.class.getName(), detail.getComponent().getClassName());
        // The second place card opens ActivityAdDetail with place 102 as a Serializable extra.
        assertEquals(102, ((ContentEntity) detail.getSerializableExtra("key.EXTRA_CONTCAT")).content_id);
    }

    @Test
    public void aFailedRequestShowsNotFound() {
        // The server is stopped before the screen opens, so the request fails.
        server.stop();
        GuideCategory activity = open("10");
        BackendTestSupport.await(() -> activity.notFoundLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.contentAdapter.getItemCount());
    }
}

/*
 * Stores bundle rows for two countries plus one non-bundle row, then opens PackageCompareActivity.
 * It checks that only the current country's bundles appear, ordered by price, and that the type
 * chips filter them and show the empty view when nothing matches.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.material.chip.ChipGroup;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PackageCompareActivityTest {

    /**
     * Builds a type-23 content row with the price text in t2_1 and the 4G amount in t2_4; the
     * tests pass null or empty values to cover missing fields.
     */
    static ContentEntity bundle(long id, String country, String price, String fourG) {
        ContentEntity c = ScreensTestData.content(id, "باقة " + id, "23", country);
        c.t2_1 = price;
        c.t2_4 = fourG;
        return c;
    }

    @Test
    public void listsTheCountrysBundlesCheapestFirstAndFiltersByChip() {
        ScreensTestData.store(RuntimeEnvironment.getApplication(),
                bundle(601, "YE", "3000 ريال", "5GB"),
                bundle(602, "YE", "1000 ريال", null),
                bundle(603, "YE", "", "1GB"),
                bundle(604, "SA", "10", "2GB"),
                ScreensTestData.content(605, "خبر", "30", "YE"));
        PackageCompareActivity activity = Robolectric.buildActivity(PackageCompareActivity.class).setup().get();

        List<?> shown = activity.adapter.items;
        // Three rows are shown because the SA bundle 604 and the type-30 row 605 are left out.
        assertEquals(3, shown.size());
        assertEquals(602, ((ContentEntity) shown.get(0)).content_id);
        assertEquals(601, ((ContentEntity) shown.get(1)).content_id);
        // The order 602 (1000), then 601 (3000), then 603 (empty price) puts a row without a price
        // last.
        assertEquals(603, ((ContentEntity) shown.get(2)).content_id);

        ((ChipGroup) activity.findViewById(R.id.typesChipGroup)).check(R.id.chip4g);
        // The 4G chip keeps 601 and 603, the two bundles with a t2_4 value; 602 has none.
        assertEquals(2, activity.adapter.items.size());
        ((ChipGroup) activity.findViewById(R.id.typesChipGroup)).check(R.id.chip3g);
        // No bundle sets any 3G data, so the 3G chip empties the list and shows emptyView.
        assertEquals(0, activity.adapter.items.size());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        // Clicking chipAll clears the type filter and brings back all three rows.
        activity.findViewById(R.id.chipAll).performClick();
        assertEquals(3, activity.adapter.items.size());
    }
}

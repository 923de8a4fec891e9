/*
 * Checks the local search screen over content rows stored in the app's data before launch. A
 * keyword submitted from the keyboard action or the search button filters those rows, and a result
 * row opens the matching detail screen. A blank keyword only shows a toast, and a search without
 * matches shows the no-results view. The suggestions panel is also opened, and back must close it
 * without navigating anywhere.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitySearchMainTest {

    static ActivitySearchMain open() {
        // Stores four rows, three whose titles contain the keyword used below, each with a content
        // type and a country code.
        ScreensTestData.store(RuntimeEnvironment.getApplication(),
                ScreensTestData.content(701, "باقة يمن موبايل الشهرية", "23", "YE"),
                ScreensTestData.content(702, "باقة سبأفون الأسبوعية", "23", "YE"),
                ScreensTestData.content(703, "باقة موبايلي", "23", "SA"),
                ScreensTestData.content(704, "أسعار الصرف", "30", "YE"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySearchMain.class)
                .putExtra("category_type_id", "0");
        return Robolectric.buildActivity(ActivitySearchMain.class, intent).setup().get();
    }

    @Test
    public void keywordFindsTheCountrysMatchesAndAResultOpensItsDetail() {
        ActivitySearchMain activity = open();
        activity.searchInput.setText("باقة");
        // Typing any text makes the clear button visible before a search runs.
        assertEquals(View.VISIBLE, activity.clearButton.getVisibility());
        // Submitting through the keyboard's search action is enough; the search button is not
        // pressed here.
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // Three stored titles contain the keyword, but one has a different country code, so the
        // expected count of two shows the search keeps to one country.
        assertEquals(2, activity.resultsAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.resultsRecycler.getVisibility());
        activity.resultsRecycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        activity.resultsRecycler.layout(0, 0, 480, 800);
        activity.resultsRecycler.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // Row 0 is content 701, and it opens in the bundle detail screen with its id passed as a
        // string.
        assertEquals("com.pelvavo.khadamatal.activities.ActShow.Show_Bundle", detail.getComponent().getClassName());
        assertEquals("701", detail.getStringExtra("content_id"));
    }

    @Test
    public void noMatchShowsNoResultsAndEmptyKeywordOnlyAsks() {
        ActivitySearchMain activity = open();
        activity.searchInput.setText("   ");
        // Three spaces count as empty, so the search only prompts for a keyword and leaves the
        // no-results view hidden.
        activity.searchButton.performClick();
        assertEquals("اكتب كلمة للبحث", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.noResultsView.getVisibility());

        activity.searchInput.setText("غير موجود");
        activity.searchButton.performClick();
        assertEquals(0, activity.resultsAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.noResultsView.getVisibility());

        // After the two attempts above, the suggestion list holds exactly one entry.
        activity.showSuggestions();
        assertEquals(1, activity.suggestionAdapter.getItemCount());
        // Back while suggestions are showing hides the panel, and no other screen is started.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.suggestionsLayout.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

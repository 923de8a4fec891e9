/*
 * Rewrites the counter text each time the pager settles on a page, using a total fixed when the
 * callback is built.
 */
package p2;

import androidx.viewpager2.widget.ViewPager2;

import com.lorbera.yementelphone.R;
import com.pelvavo.khadamatal.activities.ActShow.ActivityFullScreenImage;

/**
 * Keeps the full-screen image counter ("n of total") on the shown page.
 */
public final class PageCounterCallback extends ViewPager2.OnPageChangeCallback {

    public final ActivityFullScreenImage activity;
    public final int total;

    public PageCounterCallback(ActivityFullScreenImage activity, int total) {
        this.activity = activity;
        this.total = total;
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so with total 5, selecting position 2 shows 3 of 5 through the
        // image_of format.
        activity.counterView.setText(String.format(activity.getString(R.string.image_of), position + 1, total));
    }
}

/*
 * Gives a pager three tab titles: c reports the count 3, which matches the length of tabTitles,
 * and e turns a position into its string resource through the context passed to the constructor.
 */
package app.content;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.b0;

public final class TabsPagerAdapter extends b0 {

    public static final int[] tabTitles = {com.lorbera.yementelphone.R.string.tab_Home, com.lorbera.yementelphone.R.string.tab_S, com.lorbera.yementelphone.R.string.tab_B1};
    public final Context context;

    public TabsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public final CharSequence e(int position) {
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return context.getResources().getString(tabTitles[position]);
    }

    @Override
    public final int c() {
        // Show 3 total pages.
        return 3;
    }
}

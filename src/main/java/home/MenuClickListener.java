/*
 * Index 0 builds a plain-text share intent carrying the app's store link. Any other index switches
 * tabs by selecting an item on the static bottom navigation, whose item listener, set in HomeTask,
 * does the navigating.
 */
package home;

import android.content.Intent;
import android.view.MenuItem;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

/** HomeBottom's option items: 0 share the app, 1 open the "more" tab, 2 open the favourites tab. */
public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final HomeBottom activity;
    public final int index;

    public MenuClickListener(HomeBottom activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (index == 0) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text)
                    + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            activity.startActivity(Intent.createChooser(share, activity.getString(R.string.app_name)));
        } else if (HomeBottom.bottomNavigation != null) {
            // Index 1 picks the more tab, and every other non-zero index picks favourites; before
            // bottomNavigation exists, the click is still consumed but has no effect.
            HomeBottom.bottomNavigation.setSelectedItemId(index == 1 ? R.id.menu_moretab : R.id.menu_favorite);
        }
        return true;
    }
}

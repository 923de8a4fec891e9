package home;

import android.view.MenuItem;

/** The hidden menu item of HomeBottom: consumes the click. */
public final class DefaultMenuClickListener implements MenuItem.OnMenuItemClickListener {
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }
}

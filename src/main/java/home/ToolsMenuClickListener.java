package home;

import android.os.Bundle;
import android.view.MenuItem;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

/** HomeBottom's tools item: opens the "more" page, where the tools are listed, with the given arguments. */
public final class ToolsMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final HomeBottom activity;
    public final Bundle args;

    public ToolsMenuClickListener(HomeBottom activity, Bundle args) {
        this.activity = activity;
        this.args = args;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (activity.navController != null) {
            activity.navController.navigate(R.id.menu_moretab, args);
        }
        return true;
    }
}

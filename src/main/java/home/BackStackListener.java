package home;

import androidx.fragment.app.FragmentManager;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

/** Refreshes HomeBottom's navigation state when its fragment back stack changes. */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final HomeBottom activity;

    public BackStackListener(HomeBottom activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        activity.updateNavigationState();
    }
}

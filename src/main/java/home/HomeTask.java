/*
 * HomeBottom posts these Runnables so its setup runs in separate steps. Each one first checks that
 * the activity is still alive, then the index picks the step. Step 0 hands the navigation host's
 * controller to the activity and wires the bottom navigation and the slide-up sheet, then
 * refreshes the navigation state. Indices other than 0 and 1 only do that refresh.
 */
package home;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import helpers.AppUtils;

/**
 * HomeBottom's posted steps. 0: set up the navigation host, the bottom navigation and the
 * slide-up sheet; 1: after the ads SDK starts, show the banner and preload an interstitial;
 * 3, 4, 5: refresh the navigation state (after start, after a back press).
 */
public final class HomeTask implements Runnable {
    public final HomeBottom activity;
    public final int index;

    public HomeTask(HomeBottom activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        // A posted task may run after the screen began finishing; returning here keeps it away
        // from the views of a closing activity.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        switch (index) {
            case 0:
                setUp();
                break;
            case 1:
                activity.refreshAdBanner();
                // While adsManager is still null, only the banner is refreshed.
                if (activity.adsManager != null) activity.adsManager.loadInterstitial(activity);
                break;
            default:
                activity.updateNavigationState();
                break;
        }
    }

    private void setUp() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.drawer_layout_container);
        // If the host fragment is not found, navController keeps its old value, and the item
        // listener below turns taps away while it is null.
        if (host != null) {
            activity.navController = host.getNavController();
            activity.navController.addOnDestinationChangedListener(
                    (controller, destination, arguments) -> activity.updateNavigationState());
            // a tab chosen before the host was ready (the favourites action) opens now
            int selected = HomeBottom.bottomNavigation.getSelectedItemId();
            // Navigating only when the current page differs from the selected item avoids pushing
            // the same page a second time.
            if (activity.navController.getCurrentDestination() != null
                    && activity.navController.getCurrentDestination().getId() != selected) {
                activity.navController.navigate(selected);
            }
        }
        HomeBottom.bottomNavigation.setOnItemSelectedListener(item -> {
            // Returning false leaves the tapped item unselected while no controller exists.
            if (activity.navController == null) return false;
            activity.navController.navigate(item.getItemId());
            HomeBottom.animateNavItem(item.getItemId());
            return true;
        });
        // the slide-up sheet: the dim layer and the sliding card
        activity.panelView = activity.findViewById(R.id.home_sheet);
        activity.slidingView = activity.findViewById(R.id.sheet_card);
        activity.panelView.setOnClickListener(v -> activity.setBottomSheetExpanded(false));
        // An empty listener makes the card clickable, so taps on it stop there instead of reaching
        // the views behind it.
        activity.slidingView.setOnClickListener(v -> { });
        // finishAffinity closes this activity and the ones below it in the same task.
        activity.findViewById(R.id.sheet_btn_exit).setOnClickListener(v -> activity.finishAffinity());
        activity.findViewById(R.id.sheet_btn_rate).setOnClickListener(v -> {
            activity.setBottomSheetExpanded(false);
            AppUtils.openStorePage(activity);
        });
        activity.findViewById(R.id.sheet_btn_share).setOnClickListener(v -> {
            activity.setBottomSheetExpanded(false);
            // Share reuses the menu's share action; passing a null item is harmless, since index 0
            // never reads it.
            new MenuClickListener(activity, 0).onMenuItemClick(null);
        });
        activity.findViewById(R.id.sheet_btn_stay).setOnClickListener(v -> activity.setBottomSheetExpanded(false));
        activity.panelView.setVisibility(View.GONE);
        activity.updateNavigationState();
    }
}

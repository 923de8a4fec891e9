package tasks;

import android.view.View;

import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

/** UI steps posted to the main thread; 1: after HomeBottom.hideBottomNav, hide the ad banner too. */
public final class UiTask implements Runnable {
    public final int index;

    public UiTask(int index) {
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 1 && HomeBottom.window != null
                && HomeBottom.window.getContext() instanceof HomeBottom) {
            HomeBottom home = (HomeBottom) HomeBottom.window.getContext();
            if (home.overlayView != null) {
                home.overlayView.setVisibility(View.GONE);
            }
        }
    }
}

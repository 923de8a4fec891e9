package p2;

import com.pelvavo.khadamatal.activities.ActShow.Show_Bundle;

/**
 * Closes the bundle screen once the interstitial is done: 0 after Up, 1 after Back.
 */
public final class CloseAction implements Runnable {

    public final Show_Bundle activity;
    public final int type;

    public CloseAction(Show_Bundle activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        activity.finish();
    }
}

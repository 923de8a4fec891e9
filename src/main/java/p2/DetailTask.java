/*
 * Other types do nothing. Type 2 needs contentdata loaded, and reuses the preload shared with
 * ActivityAdDetail.
 */
package p2;

import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;

/** ActivityContentDetail steps: 0 closes the screen (after the interstitial), 2 preloads a type "21" page. */
public final class DetailTask implements Runnable {
    public final ActivityContentDetail activity;
    public final int type;

    public DetailTask(ActivityContentDetail activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 0) {
            activity.finish();
        } else if (type == 2 && activity.contentdata != null) {
            // preload itself skips content that is not type "21" or has no URL.
            DetailRunnable.preload(activity, activity.contentdata);
        }
    }
}

package o2;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.pelvavo.khadamatal.activities.ActMain.OneSplashActivity;

import F4.SplashRunnable;

import java.util.List;

/**
 * Watches the "DataSync" work for the splash: once it has finished the splash goes on. After the
 * splash's progress has run out, a sync that failed and waits for its retry no longer holds it.
 */
public final class WorkInfoObserver implements Observer<List<WorkInfo>> {
    /** The splash whose observer has not yet let it go on. */
    public static OneSplashActivity waiting;
    /** The latest states of the work, and whether the splash's progress has run out. */
    public static List<WorkInfo> last;
    public static boolean progressEnded;

    public final OneSplashActivity activity;

    public WorkInfoObserver(OneSplashActivity activity) {
        this.activity = activity;
        waiting = activity;
        last = null;
        progressEnded = false;
    }

    @Override
    public void onChanged(List<WorkInfo> infos) {
        last = infos;
        check(activity);
    }

    /** Lets the splash go on when the sync has finished, or is only waiting to retry after the progress. */
    public static void check(OneSplashActivity activity) {
        if (waiting != activity) return;
        // the name may also list the runs of earlier starts, which have finished
        boolean finished = last != null && !last.isEmpty();
        boolean retrying = last == null || last.isEmpty();
        if (last != null) {
            for (WorkInfo info : last) {
                finished &= info.getState().isFinished();
                retrying |= info.getState() == WorkInfo.State.ENQUEUED && info.getRunAttemptCount() > 0;
            }
        }
        if (finished || (progressEnded && retrying)) {
            waiting = null;
            SplashRunnable.proceed(activity);
        }
    }
}

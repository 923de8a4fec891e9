package F4;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.pelvavo.khadamatal.activities.ActMain.OneSplashActivity;

import o2.WorkInfoObserver;

/** Splash animator steps by index. 7: the 6 s progress has ended: a splash whose sync failed stops waiting for it. */
public final class SplashAnimatorListener extends AnimatorListenerAdapter {
    public final OneSplashActivity activity;
    public final int index;

    public SplashAnimatorListener(OneSplashActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (index == 7 && WorkInfoObserver.waiting == activity) {
            WorkInfoObserver.progressEnded = true;
            WorkInfoObserver.check(activity);
        }
    }
}

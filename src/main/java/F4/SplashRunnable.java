package F4;

import com.pelvavo.khadamatal.activities.ActMain.OneSplashActivity;

import java.lang.ref.WeakReference;

/** Splash steps by index. 28: after the first launch's load, go on (version check, home) if still waiting. */
public final class SplashRunnable implements Runnable {
    /** The splash that already went on, so that the version check runs once per splash. */
    public static WeakReference<OneSplashActivity> proceeded = new WeakReference<>(null);

    public final OneSplashActivity activity;
    public final int index;

    public SplashRunnable(OneSplashActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /** Runs the splash's version check once, unless the splash has already closed. */
    public static void proceed(OneSplashActivity activity) {
        if (activity.isFinishing() || activity.isDestroyed() || proceeded.get() == activity) return;
        proceeded = new WeakReference<>(activity);
        activity.checkVersion();
    }

    @Override
    public void run() {
        if (index == 28) proceed(activity);
    }
}

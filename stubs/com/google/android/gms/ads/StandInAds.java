/*
 * Stand-in for the Google Mobile Ads service (an ad service is not rebuilt): full-screen, rewarded
 * and native loads answer "no fill" on the main looper a second after they are asked. A test may
 * call setFill(true) so that loads succeed, and finishShownAd(true) to have the ad on screen grant
 * its reward; nothing else grants one. reset() restores the defaults.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;

/** The switches and the shown-ad state behind the ad stand-ins. */
public final class StandInAds {
    static final String DOMAIN = "com.google.android.gms.ads";
    private static final long ANSWER_DELAY_MS = 1000;
    private static boolean fill;
    private static FullScreenContentCallback shownCallback;
    private static OnUserEarnedRewardListener shownRewardListener;

    private StandInAds() {
    }

    /** Whether loads succeed from now on (only a test sets this). */
    public static synchronized void setFill(boolean value) {
        fill = value;
    }

    public static synchronized boolean fills() {
        return fill;
    }

    public static synchronized void reset() {
        fill = false;
        shownCallback = null;
        shownRewardListener = null;
    }

    /** Whether a full-screen ad is on screen now. */
    public static synchronized boolean isShowing() {
        return shownCallback != null || shownRewardListener != null;
    }

    /** Closes the ad on screen; with earned, its reward listener is told first. */
    public static void finishShownAd(boolean earned) {
        FullScreenContentCallback callback;
        OnUserEarnedRewardListener reward;
        synchronized (StandInAds.class) {
            callback = shownCallback;
            reward = shownRewardListener;
            shownCallback = null;
            shownRewardListener = null;
        }
        if (earned && reward != null) {
            reward.onUserEarnedReward(new RewardItem() {
                @Override
                public String getType() {
                    return "coins";
                }

                @Override
                public int getAmount() {
                    return 1;
                }
            });
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", DOMAIN);
    }

    static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ANSWER_DELAY_MS);
    }

    /** Shows a loaded full-screen ad: it stays up until a test calls finishShownAd. */
    public static void show(FullScreenContentCallback callback, OnUserEarnedRewardListener reward) {
        synchronized (StandInAds.class) {
            shownCallback = callback == null ? new FullScreenContentCallback() { } : callback;
            shownRewardListener = reward;
        }
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }

    /** Loads one full-screen ad: a fill hands over the ad, otherwise "no fill". */
    public static <T> void load(AdLoadCallback<T> callback, T ad) {
        later(() -> {
            if (fills()) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(noFill());
            }
        });
    }

    /** The native ad a test's fill hands over: plain texts, no images. */
    public static final class StandInNativeAd extends NativeAd {
        @Override
        public String getHeadline() {
            return "Test ad";
        }

        @Override
        public String getBody() {
            return "Test ad body";
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public NativeAd.Image getIcon() {
            return null;
        }

        @Override
        public Double getStarRating() {
            return null;
        }

        @Override
        public String getStore() {
            return null;
        }

        @Override
        public String getPrice() {
            return null;
        }

        @Override
        public String getAdvertiser() {
            return null;
        }

        @Override
        public void destroy() {
        }
    }
}

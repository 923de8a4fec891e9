/*
 * Lets the user watch a rewarded ad and, once the reward is earned, sends a coin update for the
 * user name passed in the starting intent. onCreate starts one ad load at once and keeps the
 * result in rewardedAd, which the button handler and showRewardedAd share. A press with no ad
 * ready starts another load instead of showing anything. A press with an ad shows it and clears
 * the field, and the reward callback then calls updateUserCoin, which queues the network request.
 */
package com.beltevex.yementelphone.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.utils.AppController;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;

import helpers.ApiConfig;
import requests.CoinUpdateErrorListener;
import requests.CoinUpdateListener;
import requests.CoinUpdateRequest;
import requests.RewardedLoadCallback;

public class EditConcts extends AppCompatActivity {
    public static final int INITIAL_COUNT = 0;
    /**
     * Null before a load succeeds, after a failed load and right after each show.
     */
    public RewardedAd rewardedAd;
    public Button showAdButton;
    public String userName;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_concts);
        Bundle extras = getIntent().getExtras();
        // getExtras must not be null here, so the starting intent has to carry extras; a missing
        // name key leaves userName null, which later stops the coin update.
        this.userName = extras.getString("name");
        Button button = findViewById(R.id.btnshowad);
        this.showAdButton = button;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no ad ready, this press only shows a wait message and starts a fresh load;
                // it does not show an ad itself.
                if (EditConcts.this.rewardedAd == null) {
                    Snackbar.make(EditConcts.this.showAdButton, "جاري تحميل الاعلان ... الرجاء الانتظار", Snackbar.LENGTH_LONG).show();
                    AdRequest adRequest = new AdRequest.Builder().build();
                    EditConcts editConcts = EditConcts.this;
                    RewardedAd.load(editConcts, ((AppController) editConcts.getApplication()).rewardedAdUnitId, adRequest, new RewardedLoadCallback(editConcts));
                    return;
                }
                EditConcts.this.showRewardedAd();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The first load begins as soon as the screen is created, so an ad may be ready before the
        // first press.
        RewardedAd.load(this, ((AppController) getApplication()).rewardedAdUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadError) {
                Log.e("EditConctsTag", "LoadAdError  .=+" + loadError);
                EditConcts.this.rewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                EditConcts.this.rewardedAd = ad;
                Log.e("EditConctsTag", "onAdLoaded   mRewardedAd Doneeeeeeee");
            }
        });
    }

    public final void showRewardedAd() {
        RewardedAd rewardedAdUnit = this.rewardedAd;
        if (rewardedAdUnit != null) {
            rewardedAdUnit.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.e("EditConctsTag", "The user earned the reward.");
                    EditConcts.this.updateUserCoin();
                }
            });
            // Cleared right after show is called so the same ad object is not shown twice; the
            // next press starts a new load.
            this.rewardedAd = null;
        } else {
            Snackbar.make(this.showAdButton, "لم يتم تحميل الإعلان بمكافأة بعد حاول في وقت لاحق", Snackbar.LENGTH_LONG).show();
        }
    }

    private void updateUserCoin() {
        Log.e("EditConctsTag", "On updateUserCoin name = ." + this.userName);
        // Without a user name no request is sent, even though the reward was earned.
        if (this.userName != null) {
            CoinUpdateListener listener = new CoinUpdateListener(this);
            CoinUpdateErrorListener errorListener = new CoinUpdateErrorListener(this);
            Request<String> request = new CoinUpdateRequest(this, ApiConfig.updateCoinUrl + "?api_key=" + "YOUR_API_KEY", listener, errorListener);
            // Volley timeout of 10000 ms, two retries and the default multiplier: the attempts
            // wait 10 s, 20 s and 40 s before the request gives up.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(request);
        }
    }
}

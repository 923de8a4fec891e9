package com.beltevex.yementelphone.New_style;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

/**
 * Only load failures and loads log anything. The other callbacks are intentionally left empty.
 */
public final class AdListener extends com.google.android.gms.ads.AdListener {
  @Override
  public void onAdClosed() {
  }

  @Override
  public void onAdFailedToLoad(LoadAdError adError) {
    Log.e("mAdView ActServices", "adError =: " +adError.getMessage());
  }

  @Override
  public void onAdLoaded() {
    Log.e("mAdView ActServices", "onAdLoaded: ");
  }

  @Override
  public void onAdOpened() {
  }

  @Override
  public void onAdClicked() {
  }
}

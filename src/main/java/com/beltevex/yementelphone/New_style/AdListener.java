package com.beltevex.yementelphone.New_style;

import android.util.Log;

import o5.c_2;
import o5.j_2;

/**
 * Only b and g log anything. The other callbacks are intentionally left empty.
 */
public final class AdListener extends c_2 {
  @Override
  public void a() {
  }

  @Override
  public void b(j_2 adError) {
    Log.e("mAdView ActServices", "adError =: " +adError.b);
  }

  @Override
  public void g() {
    Log.e("mAdView ActServices", "onAdLoaded: ");
  }

  @Override
  public void h() {
  }

  @Override
  public void u0() {
  }
}

package com.beltevex.yementelphone.New_style;

import android.util.Log;

import o5.c_2;
import o5.j_2;

public final class BannerAdListener extends c_2 {
    /**
     * Only load failures and successful loads are logged; the other callbacks do nothing.
     */
    @Override
    public final void b(j_2 adError) {
        Log.e("mAdView ShowContent", "adError =: " + adError.b);
    }

    @Override
    public final void h() {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void g() {
        Log.e("mAdView ShowContent", "onAdLoaded: ");
    }

    @Override
    public final void u0() {
    }
}

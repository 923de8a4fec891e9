/*
 * Reacts to callbacks from the g_2 view that ContentFragment registers it on: b logs the b field
 * of its j_2 argument and hides the fragment's adContainer, d logs and makes adContainer visible,
 * and a, e and N do nothing.
 */
package app.content;

import android.util.Log;
import android.view.View;

import j4.j_2;

public final class BannerAdListener extends j4.c_2 {
    public final ContentFragment fragment;

    public BannerAdListener(ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b(j_2 adError) {
        String TAG = "adView2 MainFragment";

        Log.e(TAG, "adError =: " + adError.b);
        fragment.adContainer.setVisibility(View.GONE);

    }

    @Override
    public final void d() {
        Log.e("adView2 MainFragment", "onAdLoaded: ");
        fragment.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void e() {

    }

    @Override
    public final void N() {

    }
}

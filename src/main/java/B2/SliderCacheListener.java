/*
 * Handles a slider feed response for HomeFragment. It parses the response, caches the raw text
 * under "slider_json" in the given preferences, and shows the slides if the fragment is still
 * attached.
 */
package B2;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.pelvavo.khadamatal.fragments.Main.HomeFragment;

import java.util.ArrayList;

/** The slider feed's answer, by index. 14 (HomeFragment): keep it in the cache, then show its slides. */
public final class SliderCacheListener implements Response.Listener<String> {
    public final HomeFragment fragment;
    public final int type;
    public final SharedPreferences cache;

    public SliderCacheListener(HomeFragment fragment, int type, SharedPreferences cache) {
        this.fragment = fragment;
        this.type = type;
        this.cache = cache;
    }

    @Override
    public void onResponse(String response) {
        if (type != 14) return;
        ArrayList slides = HomeFragment.parseSliders(response);
        // Only an answer that yields at least one slide replaces the cache, so an answer with no
        // slides keeps the previous one.
        if (!slides.isEmpty()) cache.edit().putString("slider_json", response).apply();
        // The answer can arrive after the fragment has detached; isAdded guards the view update.
        if (fragment.isAdded()) fragment.showSliders(slides);
    }
}

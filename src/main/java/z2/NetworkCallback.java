/*
 * Turns the about request's JSON answer into page text, with one object serving as both the Volley
 * success and error listener. A reply that arrives after the fragment's rootView is gone is
 * dropped. Any exception while parsing or filling the views is passed to onErrorResponse, so
 * malformed JSON ends the same way as a network failure.
 */
package z2;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelvavo.khadamatal.fragments.Main.AboutFragment;

import org.json.JSONObject;

/**
 * The about request's listener: the answer ({"about_title", "about_subtitle", "about_content"})
 * fills the page and shows the contact block; a failure keeps the stored text and hides the ad block.
 */
public final class NetworkCallback implements Response.Listener<String>, Response.ErrorListener {
    public final AboutFragment fragment;

    public NetworkCallback(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        if (fragment.rootView == null) return;
        try {
            JSONObject about = new JSONObject(response);
            if (AboutFragment.titleText != null) AboutFragment.titleText.setText(about.optString("about_title"));
            if (AboutFragment.subtitleText != null) AboutFragment.subtitleText.setText(about.optString("about_subtitle"));
            String content = about.optString("about_content");
            // Content is replaced only by non-empty text, so a missing about_content keeps the
            // text already shown; title and subtitle, by contrast, are blanked, since optString
            // yields an empty string for a missing key.
            if (!TextUtils.isEmpty(content)) fragment.contentText.setText(content);
            if (fragment.contentLayout != null) fragment.contentLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            onErrorResponse(new VolleyError(e));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.adLayout != null) fragment.adLayout.setVisibility(View.GONE);
    }
}

/*
 * Opens PrivacyActivity with asset_file and header_title extras, then reads back the URL its
 * WebView loaded and the action bar title. A plain asset name is loaded from the app's assets with
 * JavaScript off. A name that percent-encodes parent-directory steps makes the activity fall back
 * to privacy_policy.html and the privacy_policy string title.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.pelvavo.khadamatal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /**
     * Both extras are passed exactly as given, including a null title.
     */
    private static PrivacyActivity open(String assetFile, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class)
                .putExtra("asset_file", assetFile).putExtra("header_title", title);
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheGivenAssetUnderTheGivenTitle() {
        PrivacyActivity activity = open("privacy_policy.html", "الشروط");
        WebView webView = activity.findViewById(R.id.privacy_webview);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("الشروط", activity.getSupportActionBar().getTitle().toString());
        assertFalse(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void refusesAPathOutsideTheAssets() {
        // %2e encodes a dot, so this name decodes to steps out of the assets folder. The title
        // here is null, and the default privacy_policy title is expected.
        PrivacyActivity activity = open("%2e%2e/%2e%2e/data/data/secret.html", null);
        WebView webView = activity.findViewById(R.id.privacy_webview);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.privacy_policy), activity.getSupportActionBar().getTitle().toString());
    }
}

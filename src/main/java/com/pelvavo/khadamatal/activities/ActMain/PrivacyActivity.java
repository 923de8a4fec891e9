/*
 * Shows a bundled HTML page in a WebView, with a title in the action bar. The asset name and the
 * title come from the launching intent's extras. They default to the privacy policy page and
 * string. An asset name is used only if isAssetPath accepts it.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import helpers.AppUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pelvavo.khadamatal.R;

import java.io.File;
import java.io.IOException;

import base.BaseActivity;

/**
 * Privacy Policy Activity
 * Displays privacy policy in WebView from local asset
 */
public class PrivacyActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy);

        String assetFile = "privacy_policy.html"; // default
        String headerTitle = getString(R.string.privacy_policy);

        // Get asset file and title from Intent if provided
        Intent intent = getIntent();
        if (intent != null) {
            String fileFromIntent = intent.getStringExtra("asset_file");
            String titleFromIntent = intent.getStringExtra("header_title");
            // An extra is taken only when it is non-empty and stays inside the asset root;
            // otherwise the default file remains.
            assetFile = !TextUtils.isEmpty(fileFromIntent) && isAssetPath(fileFromIntent) ? fileFromIntent : assetFile;
            headerTitle = !TextUtils.isEmpty(titleFromIntent) ? titleFromIntent : headerTitle;
        }

        // Configure edge-to-edge display
        AppUtils.setEdgeToEdge(this, true);

        // Setup toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(headerTitle);
        }

        // Configure WebView
        WebView webView = findViewById(R.id.privacy_webview);
        WebSettings ws = webView.getSettings();

        // Security: disable unneeded features
        ws.setJavaScriptEnabled(false);
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(false);
        ws.setDomStorageEnabled(false);

        // Load local HTML asset
        webView.loadUrl("file:///android_asset/" + assetFile);
    }

    /**
     * Resolves the decoded name against /android_asset and normalizes both paths. So
     * "privacy_policy.html" gives /android_asset/privacy_policy.html and passes, while "../x" or
     * its encoded form "%2E%2E/x" climbs out and fails. The separator suffix also rejects the root
     * itself.
     */
    private static boolean isAssetPath(String assetFile) {
        try {
            String base = new File("/android_asset").getCanonicalPath();
            String target = new File(base, Uri.decode(assetFile)).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}

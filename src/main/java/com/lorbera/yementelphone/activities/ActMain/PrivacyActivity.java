/*
 * Shows the bundled privacy policy page in a full-screen WebView with JavaScript enabled. An
 * ActivityHelper is created in onCreate and paused in every onPause.
 */
package com.lorbera.yementelphone.activities.ActMain;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import com.lorbera.yementelphone.R;
import com.google.android.material.datepicker.j_2;

import helpers.ActivityHelper;

public class PrivacyActivity extends BaseActivity {

    public ActivityHelper helper;
    public PrivacyActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pravacy);
        // Make the activity full-screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WebView webView = findViewById(R.id.privacy_policy);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/privacy_policy.html");
        activity=this;
        // Must be assigned here because onPause calls helper.pause() without a null check.
        helper=new ActivityHelper(activity);
        TextView tvHeader = findViewById(R.id.tvHeader);
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new j_2(2, this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        helper.pause();
    }

}

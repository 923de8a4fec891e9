/*
 * Shows the bundled privacy_policy.html from the app's assets in a full-screen WebView with
 * JavaScript enabled, and has a back image that closes the screen.
 */
package com.beltevex.yementelphone.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbera.yementelphone.R;

@SuppressWarnings ( "ConstantConditions" )
public class PrivacyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Sets the full-screen flag on the window, hiding the status bar while this screen is
        // shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        WebView wvModel = findViewById(R.id.webview);
        WebSettings webSetting = wvModel.getSettings();
        webSetting.setJavaScriptEnabled(true);
        wvModel.loadUrl("file:///android_asset/privacy_policy.html");
        TextView txtHaeder = findViewById(R.id.headerTxt);
        ImageView ivBackButton = findViewById(R.id.backBtn);
        ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image runs the normal back handling, so it closes the screen the same way as
                // the system back button.
                PrivacyActivity.this.onBackPressed();
            }
        });
    }
}

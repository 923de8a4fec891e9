/*
 * Displays the ad packages screen with an edge-to-edge layout and a titled action bar, and closes
 * itself when Up is pressed.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import helpers.AppUtils;

import android.os.Bundle;

import com.pelvavo.khadamatal.R;

import base.BaseActivity;

public class AdPackagesActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_packages);
        AppUtils.setEdgeToEdge(this, true);
        // The title is set only when an action bar exists, because getSupportActionBar returns
        // null otherwise.
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(R.string.btn_ask_package);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
    
}

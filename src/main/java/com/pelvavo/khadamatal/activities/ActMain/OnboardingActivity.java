package com.pelvavo.khadamatal.activities.ActMain;

import helpers.AppPreferences;

import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;

/**
 * Onboarding Activity
 * Marks the first-run flags as done and goes straight to the home screen
 */
public class OnboardingActivity extends BaseActivity {

    public AppPreferences preferenceHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The static editor below is used only after this helper has been created.
        preferenceHelper = new AppPreferences(this);

        // Mark first run as complete
        AppPreferences.editor.putBoolean("first_run_mainactivity", false);
        // apply() is asynchronous; the commit() below writes both pending flags to disk
        // synchronously before the home screen starts.
        AppPreferences.editor.apply();
        AppPreferences.editor.putBoolean("IsFirstTimeLaunch16336", false);
        AppPreferences.editor.commit();

        // Launch main activity immediately
        startActivity(new Intent(OnboardingActivity.this, HomeBottom.class));
        // Finishing removes onboarding from the back stack, so Back from the home screen does not
        // return here.
        finish();
    }
}

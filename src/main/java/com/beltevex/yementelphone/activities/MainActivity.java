package com.beltevex.yementelphone.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Where a notification without an item leads: the app's start screen. */
public final class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent start = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (start != null) startActivity(start);
        finish();
    }
}

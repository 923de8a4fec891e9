/*
 * Sets up the home screen by loading the tabbed layout, binding a SectionsPagerAdapter to the
 * ViewPager and linking the TabLayout to it. It then starts Firebase: the app, analytics, a root
 * Realtime Database reference, and Firestore with local persistence. The pager must have its
 * adapter before the tabs are linked, because the tabs are built from the adapter's pages.
 */
package com.lorbera.yementelphone.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.New_style.ui.main.SectionsPagerAdapter;
import com.lorbera.yementelphone.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Timer;

public class HOME_2021_Tabs extends BaseActivity {



    Activity activity;


    SectionsPagerAdapter sectionsPagerAdapter;
    ViewPager viewPager;

    private FirebaseAnalytics mFirebaseAnalytics;
    public static String appPackageName="com.lorbera.yementelphone";
    DatabaseReference mdatabase;
    ActionBar ActionBar;
    String showInterstitialaAD;
    String NEWAPPTXT;
    FirebaseFirestore mFirestore;

    private Timer waitTimer;
    private boolean interstitialCanceled = false;

    private FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    private HashMap<String, Object> firebaseDefaultMap;

    // Constants
    public static final String VERSION_CODE_KEY = "latest_app_version";
    public static final String URL_U = "url";
    public static final String URL_IMG = "uimg";
    public static final String Test_KEY = "test";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h_o_m_e_2021_tabs);

        // The adapter gets the activity's support fragment manager, so the page fragments belong
        // to this activity and are restored with it.
        sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());



        viewPager = findViewById(R.id.view_pager_home);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs_home);
        // setupWithViewPager builds one tab per adapter page, using the adapter's page titles, and
        // keeps the selected tab and the visible page in step; it runs after setAdapter so there
        // are pages to read.
        tabs.setupWithViewPager(viewPager);

        FirebaseApp.initializeApp(getApplicationContext());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

        // getSupportActionBar returns null when the activity's theme has no action bar, so this
        // field can be null.
        ActionBar=getSupportActionBar();
        mFirestore  = FirebaseFirestore.getInstance();

        // getReference() with no path points at the database root; children are reached from this
        // reference.
        mdatabase= FirebaseDatabase.getInstance().getReference();

        // With persistence on, Firestore caches documents on the device, so earlier reads can
        // still be served without a connection.
        FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(true)
                .build();
        try {
            mFirestore.setFirestoreSettings(settings);
        } catch (IllegalStateException e) {
            // Firestore was already used in this process; its settings can no longer change.
        }

    }


}

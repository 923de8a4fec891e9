/*
 * Hosts a tabbed company screen whose theme, title, menu and category ids come from the starting
 * intent's extras. onCreate reads the extras, applies the theme, inflates the layout and links a
 * ViewPager backed by TabsPagerAdapter to the TabLayout. It then starts an interstitial load whose
 * callback keeps the unit in interstitialAd. onCreateOptionsMenu inflates the menu id read in
 * onCreate, and onPause consumes the stored interstitial.
 */
package com.beltevex.yementelphone.activities;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.lorbera.yementelphone.R;
import com.google.android.material.tabs.TabLayout;

import ads.AdRequestConfig;
import ads.LoadError;
import compat.CompatActivity;
import interstitial.InterstitialAdUnit;
import interstitial.LoadCallback;
import app.content.TabsPagerAdapter;

public class HomeCompnys extends CompatActivity {
    /**
     * Category ids read from the extras; Bundle.getInt yields 0 for any key that is absent.
     */
    public int categoryId0;
    public int categoryId1;
    public int categoryId2;
    public int categoryId3;
    public Bundle extras;
    public InterstitialAdUnit interstitialAd;
    /**
     * Menu resource id from the extras, used by onCreateOptionsMenu; it must name a real menu
     * resource, and the 0 from a missing key cannot be inflated.
     */
    public int menuId;
    public String title;
    public TabsPagerAdapter pagerAdapter;
    public int themeId;
    public ViewPager viewPager;
    /**
     * Self reference passed as the Activity to the interstitial show call.
     */
    public HomeCompnys activity;
    public int companyId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The intent must carry extras; a null bundle would throw on the first getInt.
        Bundle extras = getIntent().getExtras();
        this.extras = extras;
        this.categoryId0 = extras.getInt("category_id_0");
        this.categoryId1 = this.extras.getInt("category_id_1");
        this.categoryId2 = this.extras.getInt("category_id_2");
        this.categoryId3 = this.extras.getInt("category_id_3");
        this.extras.getInt("id_lay_A");
        this.menuId = this.extras.getInt("id_menu");
        this.companyId = this.extras.getInt("id_compny");
        this.extras.getInt("color_bak");
        this.extras.getInt("id_theme2");
        this.themeId = this.extras.getInt("id_theme");
        this.extras.getInt("id_icon");
        Log.e("OnHomeCompnys = ", "id_compny = " + this.companyId);
        Log.e("OnHomeCompnys = ", "title= " + this.title);
        Log.e("OnHomeCompnys = ", "category_id_0= " + this.categoryId0);
        Log.e("OnHomeCompnys = ", "category_id_1= " + this.categoryId1);
        Log.e("OnHomeCompnys = ", "category_id_2= " + this.categoryId2);
        Log.e("OnHomeCompnys = ", "category_id_3= " + this.categoryId3);
        this.activity = this;
        try {
            this.extras.getInt("id_icon");
            this.extras.getInt("id_bak_button");
        } catch (Exception unused) {
        }
        this.title = this.extras.getString("Titel");
        // setTheme comes before setContentView so the inflated layout picks up the theme from the
        // extras; applying it later would not restyle views already created.
        setTheme(this.themeId);
        setContentView(R.layout.home_compnys);
        setTitle(this.title);
        this.pagerAdapter = new TabsPagerAdapter(this, getSupportFragmentManager());
        this.viewPager = (ViewPager) findViewById(R.id.view_pager);
        this.viewPager.setAdapter(this.pagerAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(this.viewPager);
        // The callback stores the loaded unit or clears it on failure; onPause reads this field.
        InterstitialAdUnit.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequestConfig(new AdRequestConfig.Builder()), new LoadCallback() {
            @Override
            public void onLoadFailed(LoadError loadError) {
                HomeCompnys.this.interstitialAd = null;
            }

            @Override
            public void onLoaded(Object ad) {
                HomeCompnys.this.interstitialAd = (InterstitialAdUnit) ad;
            }
        });
    }

    public HomeCompnys() {
        Uri.encode("#");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(this.menuId, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The toolbar home button is consumed and does nothing else here.
        if (itemId == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Every pause shows the stored interstitial if one has loaded. The field is cleared before
     * showing, so a consumed ad is shown only once, and any exception from show is discarded.
     */
    @Override
    public final void onPause() {
        super.onPause();
        try {
            InterstitialAdUnit ad = this.interstitialAd;
            this.interstitialAd = null;
            if (ad != null) {
                ad.show(this.activity);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Log.e("onStartOpne", "On Home");
    }
}

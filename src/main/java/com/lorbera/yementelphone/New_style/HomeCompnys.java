/*
 * Shows one company's tabbed page. onCreate reads the theme, menu, company id and title from the
 * intent extras, applies the theme, and links a ViewPager driven by SectionsPagerAdapter to a
 * TabLayout. Each onStart warns when there is no connection and moves the banner AdView held
 * statically by Splash into this screen's frame. The static showInterstitialaAD flag is cleared on
 * create, resume and back press. If something has set it by the time the activity pauses, Splash's
 * interstitial is shown once.
 */
package com.lorbera.yementelphone.New_style;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.New_style.ui.main.SectionsPagerAdapter;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Splash;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public class HomeCompnys extends BaseActivity

{



    String  title;
    /**
     * Holds the percent-encoded form of "#", which is "%23", so it can be placed inside a URI
     * string.
     */
    final String c=Uri.encode("#");
    int id_icon,id_bak_button;
    SliderLayout sliderLayout;
    HashMap<String,Integer> Hash_file_maps;
    Button b1,b2,b3,b4,b5,b6,b7,b8,b9,b10;
    Drawable ic_imgcopny;
    ImageView imgcopny;
    Bundle extras;
    /**
     * Public and static, so one value is shared by every instance and can be written from outside
     * this class. A non-null value at pause time triggers the interstitial.
     */
    public static String showInterstitialaAD;
    int id_theme,id_lay_A,id_menu,id_compny,id_theme2,color_bak;
    int color_bak_text;
    int id,b;

    private UnifiedNativeAd nativeAd;
    AdView mAdView;
    LinearLayout lay_y1,lay_y2,lay_y3,lay_y4,laymtn,laymtn1,laymtn2,laymtn3,laymtn4,
            laymtn5,laymtn6,layall;

    Activity activity;
    String  t1,  t2,  e1
            ;
    AdView madview;
    String cild;


    SectionsPagerAdapter sectionsPagerAdapter;
    ViewPager viewPager;
    ActionBar ActionBar;

    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        id_theme2=extras.getInt("id_theme2");
        id_theme=extras.getInt("id_theme");
        id_lay_A=extras.getInt("id_lay_A");
            id_menu=extras.getInt("id_menu");
            id_compny=extras.getInt("id_compny");
            color_bak=extras.getInt("color_bak");
            id_icon=extras.getInt("id_icon");
            activity=this;

        try {
            id_icon = extras.getInt("id_icon");
            id_bak_button=extras.getInt("id_bak_button");    }
        catch (Exception e){ } title = extras.getString("Titel");
            // Cleared on every create, so a flag left over from an earlier screen cannot make this
            // one show an interstitial when it pauses.
            showInterstitialaAD = null;


            // The theme must be applied before setContentView, otherwise the layout inflates with
            // the manifest theme instead of the one passed in the extras.
            setTheme(id_theme);
            setContentView(R.layout.home_compnys);
            this.setTitle(title);
            // The adapter gets this activity and the support fragment manager. setupWithViewPager
            // then creates one tab per adapter page and keeps the selected tab and the page
            // position in step.
            sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
            viewPager = findViewById(R.id.view_pager);
            viewPager.setAdapter(sectionsPagerAdapter);
            TabLayout tabs = findViewById(R.id.tabs);
            tabs.setupWithViewPager(viewPager);

            Log.e("id_compny = ", "" + id_compny);
            Log.e("title = ", "" + title);
            frameLayout = findViewById(R.id.ad_bnaarHomeCompnys);
            // Only a reference to the banner owned by Splash is taken here. Attaching it is left
            // to onStart, so it happens again each time the screen becomes visible.
            madview = Splash.mAdView_HomeCompnys;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu with items using MenuInflator
        MenuInflater inflater = getMenuInflater();
        // id_menu is a menu resource id from the extras, so each company screen can inflate its
        // own options menu.
        inflater.inflate(id_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                Log.e("id_compny   = ", "" + id_compny);
                Log.e("id   = ", "" + id);

                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }





    @Override
    public void onPause() {
        super.onPause();
        Log.e("showInterstitialaAD    =   ",""+showInterstitialaAD);
        // The interstitial is shown only if something has set the flag since the last resume, and
        // only if Splash holds an ad, which is taken from Splash so that it is shown once.
        if(showInterstitialaAD!=null){
            if(Splash.mInterstitialAd1!=null) {
                InterstitialAd ad = Splash.mInterstitialAd1;
                Splash.mInterstitialAd1 = null;
                ad.show(activity);
                }
            } }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("showInterstitialaAD    =   ",""+showInterstitialaAD);
        // The check runs on every start, so coming back to this screen while still offline shows
        // the warning again, anchored to the pager.
        if (!isNetworkConnected(this)) {

            show_snackbar_massge(viewPager, "تاكد من اتصالك ب الانترنت لتحميل البيانات ..");

        }

        // Without a banner from Splash there is nothing to attach, and the rest of onStart is
        // skipped.
        if (madview==null){
            return;
        }
        // A View can have only one parent, and addView throws IllegalStateException otherwise. The
        // shared banner is therefore detached from whichever screen showed it last before being
        // added here.
        if (madview.getParent() != null) {
            ((ViewGroup) madview.getParent()).removeView(madview);
        }
        frameLayout.addView(madview);

    }
@Override
    public void onResume() {
        super.onResume();
        // Resetting on resume means only a flag set after the screen returned to the foreground
        // counts at the next pause.
        showInterstitialaAD=null;

    if(Splash.mInterstitialAd1 !=null){
        Log.e("mInterstitialAd1 !!!===null ","onResume");
    } }
    @Override
    public void onBackPressed() {
        // finish leads to onPause, so clearing the flag first keeps leaving with the back key from
        // ever showing the interstitial.
        showInterstitialaAD=null;
        Log.e("mInterstitialAd1 null","mInterstitialAd1");
        finish();


    }
}

/*
 * Hosts a tabbed social-media screen whose theme and action-bar menu are chosen from the integer
 * extra id_act, then fills a ViewPager and TabLayout from SectionsPagerAdapter_Socail. The static
 * showInterstitialaAD flag ties the lifecycle calls together: onCreate, onResume and onBackPressed
 * clear it, and onPause shows Splash's interstitial only when the flag is non-null. On each start
 * the banner AdView held by Splash is moved into this screen's frame. The home button clears
 * Splash's interstitial before finishing.
 */
package com.lorbera.yementelphone.Social_Media_Act;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Social_Media_Act.ui.main.SectionsPagerAdapter_Socail;
import com.lorbera.yementelphone.Splash;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Timer;

public class Home_Social_Madia extends BaseActivity {
    Button button1, button2, button3, button4, button5, button6, button7, button8, button9, button10;
    int id_menu, id_icon, id_compny, id, id_lay_A, id_bak_button, color_bak_text, id_theme, id_theme2, color_bak, id_act;
    ViewPager viewPager;
    SectionsPagerAdapter_Socail sectionsPagerAdapter;
    ActionBar ActionBar;
    LinearLayout layall, lay_y1, lay_y2, lay_y3, lay_y4;
    LinearLayout laymtn, laymtn1, laymtn2, laymtn3, laymtn4, laymtn5, laymtn6;
    ImageView imgcopny;
    FloatingActionButton fabNewPost, fabNewPost2;
    String child, title, T_image;
    final String encodedHash = Uri.encode("#");
    Drawable ic_imgcopny;
    Bundle extras;
    SliderLayout sliderLayout;

    HashMap<String, Integer> Hash_file_maps;
    FirebaseFirestore mFirestore;


    /**
     * Static, so one value is shared by every instance of this screen; any non-null value makes
     * the next onPause show Splash.mInterstitialAd2.
     */
    public static String showInterstitialaAD;

    /**
     * Banner owned by Splash and shared between screens, so onStart detaches it from any previous
     * parent before adding it here.
     */
    AdView madview;
    FrameLayout frameLayout;
    ScaleAnimation shrinkAnim;
    private Timer waitTimer;
    private boolean interstitialCanceled = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // The launching Intent must carry extras: id_act picks the theme branch below, and Title
        // becomes the window title.
        extras = getIntent().getExtras();id_act = extras.getInt("id_act");


        title = extras.getString("Title");
        child = extras.getString("child");
        T_image = extras.getString("T_image");
        mFirestore = FirebaseFirestore.getInstance();

        showInterstitialaAD=null;
        // setTheme runs before setContentView because a theme applied after the views are inflated
        // does not restyle them. For an id_act outside 1–4 no branch matches, id_menu and id_theme
        // stay 0, and the activity keeps its default theme.
        if (id_act == 1) {
            id_menu = R.menu.whts_menu;
            id_theme = R.style.whtsup_Theme;
            setTheme(R.style.whtsup_Theme);

        } else if (id_act == 2) {

            id_menu = R.menu.youtuop_menu;
            id_theme = R.style.youtuob_Theme;
            setTheme(R.style.youtuob_Theme);

        } else if (id_act == 3) {

            id_menu = R.menu.telgram_menu;
            id_theme = R.style.telgram_Theme;
            setTheme(R.style.telgram_Theme);

        } else if (id_act == 4) {

            id_menu = R.menu.facbook_menu;
            id_theme = R.style.facbook_Theme;
            setTheme(R.style.facbook_Theme);

        }


        Log.e("Home_Social_Madia","id_act  ="+id_act);


        setContentView(R.layout.home_social_madia);
        setTitle(title);


        // The adapter receives this activity and the support fragment manager; setupWithViewPager
        // then builds one tab per adapter page from the adapter's page titles.
        sectionsPagerAdapter = new SectionsPagerAdapter_Socail(this, getSupportFragmentManager());
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);

        Log.e("title = ",""+title);

        fabNewPost = findViewById(R.id.fabNewPost);
        frameLayout=findViewById(R.id.ad_bnaarSocial_Madia);
        madview=Splash.mAdView_Home_Social_Madia;
        shrinkAnim = Splash.shrinkAnim();
        fabNewPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               Log.e("fabNewPost  = ", "onClick");
                // Each click shrinks the button over 500 ms, and the listener attached next sets
                // it to GONE when the animation ends.
                shrinkAnim.setDuration(500);
                fabNewPost.startAnimation(shrinkAnim);

                shrinkAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                        Log.e("fabNewPost  = ", "onAnimationStart");

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Log.e("fabNewPost  = ", "onAnimationEnd");

                        fabNewPost.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });




    }

    @Override
    public void onBackPressed() {
        // Clears the flag before finishing so the onPause caused by finish() does not show the
        // interstitial.
        showInterstitialaAD=null;
        Log.e("mInterstitialAd2 null", "onBackPressed");
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Because the flag is reset on every resume, it only arms an interstitial for a pause that
        // follows whatever sets it while the screen is in front.
        showInterstitialaAD=null;
        Log.e("showInterstitialaAD","="+showInterstitialaAD);

    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e("showInterstitialaAD","="+showInterstitialaAD);
        // Both the flag and Splash's ad must be non-null; show(this) presents the ad over this
        // activity as it pauses.
        if (showInterstitialaAD!=null) {
            if (Splash.mInterstitialAd2 != null) {

                Splash.mInterstitialAd2.show(this);
            }

        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.e("showInterstitialaAD","="+showInterstitialaAD);
        // Offline start only warns with a snackbar anchored to the pager; the rest of onStart
        // still runs.
        if (!BaseActivity.isNetworkConnected(this)) {
            show_snackbar_massge(viewPager, "تاكد من اتصالك ب الانترنت لتحميل البيانات ..");

        }


        try {

            // With no banner created by Splash the method returns early and the frame stays empty.
            if (madview == null) {
                return;
            }

            // A View can have only one parent, and addView throws IllegalStateException otherwise,
            // so the banner is first detached from the screen that last showed it. Any exception
            // here is caught and ignored, leaving the frame without a banner.
            if (madview.getParent() != null) {
                ((ViewGroup) madview.getParent()).removeView(madview);
            }

            // Add the view to the view hierarchy
            frameLayout.addView(madview);
        } catch (Exception e) {

        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(id_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Clearing Splash's shared interstitial means no later onPause check on it passes
                // until it is assigned again.
                Splash.mInterstitialAd2 = null;
                Log.e("id_compny   = ", "" + id_compny);
                Log.e("id   = ", "" + id);
                // There is no break or return, so after finish() the click still falls through to
                // super.onOptionsItemSelected.
                this.finish();
        }
        return super.onOptionsItemSelected(item);

    }





}

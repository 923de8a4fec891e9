/*
 * Shows one content item passed in through the launching intent: its title, category, header image
 * and HTML description, plus a banner ad and an interstitial load. onCreate reads the
 * ContentEntity and fills the views. It posts a view-count request when a network is available and
 * builds imageUrls with the main image first and the entity's other images after it. The favorite
 * button toggles the item's row in the local favorites table, then re-reads that table to set its
 * icon. Leaving through back or the up button shows the interstitial if one is set, and the share
 * menu item sends a text summary through a chooser.
 */
package com.beltevex.yementelphone.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.cardview.widget.CardView;

import com.lorbera.yementelphone.R;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.pelvavo.khadamatal.activities.ActShow.ActivityFullScreenImage;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.utils.AppController;
import com.beltevex.yementelphone.New_style.BannerAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import listeners.InterstitialLoadCallback;

import helpers.ApiConfig;

import entities.ContentImage;

import database.DatabaseHelper;

import helpers.AppUtils;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailContent extends AppCompatActivity {

    /** Position the full-screen viewer opens at, as ActivityAdDetail.DEFAULT_POS. */
    public static final int placeholderIndex = 0;


    /**
     * This class only reads it: it is shown on back and up navigation when non-null, and stays
     * null unless another object assigns it.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;
    String httpDeepLinkUri = Uri.encode("#");

    /**
     * Anchor view for the favorite Snackbars; set to the window's content view in onCreate.
     */
    public View rootView = null;

    /**
     * self and activityInstance both point at this activity and are passed wherever a Context or
     * Activity is needed.
     */
    public DetailContent self = this;
    public Button showContentButton;

    public WebView contentWebView;
    public TextView contentTitleView, contentCategoryView;
    public ImageView contentImageView;

    public FloatingActionButton favoriteButton;

    /**
     * Starts empty and is replaced at the end of onCreate by the full URL list, with the main
     * image at index 0; the image click and the full-screen viewer read it.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Copied from contentEntity in onCreate; contentId must be set before loadViewCount runs,
     * because its request parameters read it.
     */
    public String contentId, contentDescription, contentImageUrl, contentTitle, categoryTitle;

    public ContentEntity contentEntity = null;
    public DetailContent activityInstance;
    public DatabaseHelper favoritesDatabase;

    /**
     * Precondition: the intent must carry a ContentEntity under key.EXTRA_CONTCAT with a non-null
     * images list; otherwise reading its fields below throws.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
        contentEntity = (ContentEntity) getIntent().getSerializableExtra("key.EXTRA_CONTCAT");
        getIntent().getBooleanExtra("key.EXTRA_NOTIF_FLAG", false);
        favoritesDatabase = new DatabaseHelper(activityInstance);



        setContentView(R.layout.activity_show_content_new);

        contentTitle = contentEntity.content_title;
        contentWebView = (DetailContent.this).findViewById(R.id.wv_one_content);
        showContentButton = (DetailContent.this).findViewById(R.id.btn_show_content);


        contentTitleView = (DetailContent.this).findViewById(R.id.tv_one_content_title);
        contentCategoryView = (DetailContent.this).findViewById(R.id.tv_one_content_category);
        TextView contentTotalViewView = (DetailContent.this).findViewById(R.id.tv_one_content_viewed);
        favoriteButton = (DetailContent.this).findViewById(R.id.fab);
        contentImageView = (DetailContent.this).findViewById(R.id.iv_one_content_image);


        rootView = (DetailContent.this).findViewById(android.R.id.content);


        CardView cv_add_ad = findViewById(R.id.cv_ad);


        View appBarLayout = findViewById(R.id.app_bar_layout);
        ViewCompat.setTransitionName(appBarLayout, "key.EXTRA_CONTCAT");

        String postTitle = contentTitle;
        // A null title becomes an empty toolbar title.
        postTitle = (postTitle == null) ? "" : postTitle;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");

        TextView textviewTitle = findViewById(R.id.toolbar_title);
        textviewTitle.setText(postTitle);

        // Saved theme color, or the primary color when none is saved
        CollapsingToolbarLayout collapsing = findViewById(R.id.collapsing_toolbar);
        SharedPreferences sharedPreferences = getSharedPreferences("MAIN_PREF", 0);
        PreferenceManager.getDefaultSharedPreferences(this);
        // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB; a stored value it cannot
        // parse throws IllegalArgumentException here.
        collapsing.setContentScrimColor(sharedPreferences.getString("com.beltevex.yementelphone.guid.data.THEME_COLOR_KEY", "").equals("")
                ? getResources().getColor(R.color.colorPrimary)
                : Color.parseColor(sharedPreferences.getString("com.beltevex.yementelphone.guid.data.THEME_COLOR_KEY", "")));

        AppUtils.applyTheme(this);
        AppUtils.styleWindow(getWindow());
        // Forces right-to-left layout for the whole window, whatever the device locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);


        contentId = String.valueOf(contentEntity.content_id);
        categoryTitle = contentEntity.category_title;
        contentImageUrl = contentEntity.content_image;
        contentDescription = contentEntity.content_description;

        // This request is only sent when the network is available.
        if (AppUtils.isNetworkAvailable(activityInstance)) {
            loadViewCount();
        }

        // The full image URL is the server image base plus the stored file name.
        String new_url = ApiConfig.imagesUrl + contentImageUrl;
        AppUtils.loadImage(self, contentImageView, new_url);

        contentTitleView.setText(contentTitle);
        contentCategoryView.setText(categoryTitle);
        // The description is rendered directly into the WebView, so the show-content button is
        // hidden.
        showContentButton.setVisibility(View.GONE);
        AppUtils.loadHtml(self, contentWebView, contentDescription);

        String itemName = contentTitle == null ? "name" : contentTitle;
        AppController.getInstance().trackScreenView("View Content : " + itemName);


        // Sets the initial icon from the stored favorite state: filled when a row exists, outline
        // otherwise.
        favoriteButton.setImageResource(
                favoritesDatabase.isFavorite((int) contentEntity.content_id) ?
                        R.drawable.ic_nav_favorites : R.drawable.ic_nav_favorites_outline
        );


        AppUtils.applyTheme(this);
        AppUtils.styleWindow(getWindow());

        // Toggles the favorite state: an existing row is removed, otherwise a row with this
        // content_id is inserted into favorites_table; each branch shows a Snackbar and records an
        // event through AppController.trackEvent.
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (favoritesDatabase.isFavorite(getContentId(contentEntity))) {
                    favoritesDatabase.removeFavorite(getContentId(contentEntity));
                    Snackbar.make(
                            rootView,
                            contentEntity.content_title + " " + getString(R.string.remove_favorite),
                            BaseTransientBottomBar.LENGTH_SHORT)
                            .show();

                    AppController.getInstance().trackEvent("REMOVE", contentEntity.content_title);


                } else {
                    // add data
                    int favoriteId = getContentId(contentEntity);
                    // The add branch writes through a writable database and closes it right after
                    // the single insert.
                    SQLiteDatabase writableDatabase = favoritesDatabase.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("content_id", Integer.valueOf(favoriteId));
                    writableDatabase.insert("favorites_table", null, values);
                    writableDatabase.close();
                    Snackbar.make(
                            rootView,
                            contentEntity.content_title + " " + getString(R.string.add_favorite),
                            BaseTransientBottomBar.LENGTH_SHORT).show();

                    AppController.getInstance().trackEvent("ADD", contentEntity.content_title);
                }

                // Re-reads the table after the change, so the icon shows what was actually stored,
                // even if the insert or remove had no effect.
                int id = (int) contentEntity.content_id;
                boolean isFavorite = favoritesDatabase.isFavorite(id);

                favoriteButton.setImageResource(
                        isFavorite ? R.drawable.ic_nav_favorites : R.drawable.ic_nav_favorites_outline
                );


            }
        });


        // Repeats the scrim color rule applied above, with the same preference key and fallback.
        CollapsingToolbarLayout collapsingToolbarlayout = findViewById(R.id.collapsing_toolbar);
        SharedPreferences themePreferences = getSharedPreferences("MAIN_PREF", 0);
        PreferenceManager.getDefaultSharedPreferences(this);
        collapsingToolbarlayout.setContentScrimColor(themePreferences.getString("com.beltevex.yementelphone.guid.data.THEME_COLOR_KEY", "").equals("")
                ? getResources().getColor(R.color.colorPrimary)
                : Color.parseColor(themePreferences.getString("com.beltevex.yementelphone.guid.data.THEME_COLOR_KEY", "")));


        // Opens the viewer at position 0, the main image, since imageUrls starts with it once
        // onCreate has finished.
        contentImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageUrls != null && imageUrls.size() > 0) {
                    DetailContent.this.onImageClick(0);
                }

            }
        });


        LinearLayout adContainerView = findViewById(R.id.ad_container);

        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainerView.addView(adView);


        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        adView.loadAd(adRequest);

        // The listener is attached after loadAd has been called.
        adView.setAdListener(new BannerAdListener());


        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequestInter = builder.build();

        try {
            // Any exception while starting the interstitial load is swallowed, so the screen still
            // opens without that ad.
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequestInter, new InterstitialLoadCallback(this));
        } catch (Exception ex) {
        }


        List<ContentImage> allImages = contentEntity.images;

        ArrayList<ContentImage> rawImages = new ArrayList<>();

        // The main image goes first, tagged with the content id, so viewer position 0 is the
        // header image.
        ContentImage mainImage = new ContentImage(
                contentEntity.content_image,
                getContentId(contentEntity)
        );
        rawImages.add(mainImage);

        // Extra images keep their order after the main one; with two extras, imageUrls ends up
        // with three URLs at indices 0 to 2.
        rawImages.addAll(allImages);


        imageUrls = new ArrayList<>();
        // Each image name becomes a URL through AppUtils.toUrl.
        for (ContentImage contentImage : rawImages) {
            imageUrls.add(AppUtils.toUrl(contentImage.imageName));
        }

    }

    /**
     * Posts content_id as a form parameter to the view-count endpoint; both listeners ignore the
     * outcome, so nothing on screen depends on this call.
     */
    public final void loadViewCount() {


        try {
            ContentViewSuccessListener bifsl = new ContentViewSuccessListener();
            ContentViewErrorListener circkel = new ContentViewErrorListener();
            // getParams is overridden because a POST StringRequest sends no body parameters by
            // default.
            StringRequest bifl = new StringRequest(Request.Method.POST, ApiConfig.TOTAL_POST_VIEW + "?api_key=YOUR_API_KEY", bifsl, circkel) {
                @Override
                public final Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("content_id", contentId);
                    return params;
                }

            };


            // Same policy as the upload request: a 9000 ms first timeout and up to two retries.
            bifl.setRetryPolicy(new DefaultRetryPolicy(9000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(bifl);
        } catch (Exception ex) {
            // Only construction or queueing failures reach this catch; network errors go to the
            // error listener.
            Log.e("totalContentView", "Exception = " + ex.getMessage());
        }

    }


    /**
     * Narrows the long id to int and throws ArithmeticException when it does not fit: 3000000000
     * casts to -1294967296, which differs from the original, so it throws instead of returning a
     * wrong id.
     */
    public static int getContentId(ContentEntity contentEntity) {

        long content_id = contentEntity.content_id;
        if (content_id != (int) content_id) {
            throw new ArithmeticException();
        }
        return (int) content_id;
    }


    /**
     * Shows the interstitial when one is set, then lets the default handling close the screen
     * either way.
     */
    @Override
    public final void onBackPressed() {

        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        super.onBackPressed();

    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu_activity_details, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Up navigation follows the same rule as back: the interstitial if present, then finish,
        // and the event is consumed.
        if (id == android.R.id.home) {
            if (interstitialAd != null) {

                interstitialAd.show(this);
            }
            finish();
            return true;
        }

        // Builds a plain-text summary with the title, the category and a store link made from this
        // app's package name, and offers it through a chooser.
        if (id == R.id.action_share) {
            DetailContent detailedContent = activityInstance;
            String stringBuilder = "شاهد مقالة:  '" + contentTitle + "'\nفئة : " + categoryTitle + "\n\nعبر تطبيق خدماتل : " + ("http://play.google.com/store/apps/details?id=" + detailedContent.getPackageName());

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, detailedContent.getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder);

            detailedContent.startActivity(Intent.createChooser(sendIntent, "مشاركة عبر"));
        }


        // The share branch does not return early, so it also falls through to the default
        // handling.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Starts the full-screen viewer with the start position and the whole URL list; an empty list
     * starts nothing.
     */
    private void onImageClick(int pos) {
        if (imageUrls == null || imageUrls.size() <= 0)
            return;

        Intent intent = new Intent(DetailContent.this, ActivityFullScreenImage.class);
        intent.putExtra("key.EXTRA_POS", pos);
        intent.putStringArrayListExtra("key.EXTRA_IMGS", imageUrls);
        startActivity(intent);
    }

    /**
     * Releases the banner before the activity is destroyed; the null check covers an onCreate that
     * failed before the AdView was built.
     */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Pause and resume pass the activity lifecycle on to the banner.
     */
    @Override
    public final void onPause() {

        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }


}

/*
 * Shows one stored content item. onCreate reads the content_id extra and loads the item through
 * AppInitializer. loadContentData then derives the category id, name, color and description, and
 * onCreate fills the header, image, WebView body, view count, action buttons and related list.
 * Type ids decide the layout: "30" gets a contact layout with a call button, "16", "21" and "25"
 * get the two text buttons, and others get only the detail header. The static instance and window
 * let other classes reach the live screen and are cleared in onDestroy; back navigation waits for
 * HomeBottom's interstitial step.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import B2.ViewTracker;

import helpers.ApiConfig;
import helpers.AppUtils;
import helpers.ButtonClickListener;
import utils.ToastHelper;

import com.google.android.material.snackbar.Snackbar;

import androidx.core.content.ContextCompat;

import R3.ShareHelper;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import X3.SearchBarBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.utils.AppController;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import p2.DetailClickListener;
import p2.DetailRunnable;
import p2.MediaAdapter;
import p2.WebTouchListener;

import data.AppInitializer;

public class ActivityAdDetail extends AppCompatActivity {

    /**
     * Static so code outside this activity can reach the current window and screen; onDestroy
     * resets each only while it still points to this one.
     */
    public static Window window;
    public static ActivityAdDetail instance = null;
    public ActionBar actionBar;
    public WebView webView = null;
    public View rootView = null;
    public ArrayList itemList = new ArrayList<>();
    public AppInitializer database;
    public TextView timeView, categoryView, titleView, viewsView, updatedView;
    public String description, categoryId, categoryName, colorCode;
    public ContentEntity content = null;
    public RecyclerView relatedList;
    public MediaAdapter relatedAdapter;
    public LinearLayout relatedLayout;
    public LinearLayout actionButtonsLayout;
    public MaterialButton primaryButton, secondaryButton;
    public LinearLayout imageLayout;
    public CardView cardView;
    public TextView labelView;
    /**
     * Zero means no id arrived, which makes onCreate finish at once.
     */
    public long contentId;

    /**
     * Uses the static instance as the context, so it works only while an ActivityAdDetail is
     * alive. Type "21" opens ActivityWebView flagged as having a preloaded WebView; every other
     * type passes contentId and colorCode to AppUtils.openUrl.
     */
    public static void openContent(ActivityAdDetail activity, String contentId) {
        if (activity.content.content_type_id.equals("21")) {
            Activity openActivity = instance;
            String contentTitle = activity.content.content_title;
            Intent intent = new Intent(openActivity, ActivityWebView.class);
            intent.putExtra("hasPreloadedWebView", true);
            openActivity.startActivity(intent);
        } else if (activity.content.content_type_id.equals("25")) {
            AppUtils.openUrl(instance, contentId, activity.colorCode);
        }else {
            AppUtils.openUrl(instance, contentId, activity.colorCode);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Installing the wrapped context as the base makes every resource lookup of this screen go
        // through what AppUtils.wrapContext returns.
        super.attachBaseContext(AppUtils.wrapContext(newBase));
    }

    public void clickLayout(View v) {
        int id = v.getId();
        // The floating button needs a network. A null, "-" or blank URL shows a no-data snackbar
        // instead of opening anything.
        if (id == R.id.fab) {
            if (AppUtils.isNetworkAvailable(ActivityAdDetail.instance)) {
                if (content.content_url == null || content.content_url.equals("-") || content.content_url.trim().equals("")) {
                    Snackbar.make(rootView, R.string.message_nodata, BaseTransientBottomBar.LENGTH_SHORT).show();

                } else {
                    AppUtils.openUrl(instance, content.content_title, content.content_url);
                }

            } else {
                ToastHelper.show(instance, getString(R.string.message_nointernet));
            }
        } else if (id == R.id.btn_showcontent || id == R.id.caption_copy || id == R.id.caption_fb
                || id == R.id.caption_global || id == R.id.caption_insta || id == R.id.caption_tumblr
                || id == R.id.caption_messanger) {
            // Every caption and share button ends in the same share action.
            shareContent();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back navigation runs only after HomeBottom's interstitial step hands control back.
        HomeBottom.showInterstitialThen(this, () -> ActivityAdDetail.super.onBackPressed());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = new AppInitializer(this);
        instance = this;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // The id arrives as a string, so "42" becomes 42L; without extras contentId stays 0.
            contentId = Long.parseLong(extras.getString("content_id"));
        }

        window = this.getWindow();
        setContentView(R.layout.activity_addetail);

        // 0 means no id was supplied; there is nothing to show, so the screen closes.
        if (contentId != 0) {
            content = database.getContent(contentId);
            // If deriving metadata throws, for example because content is null, the same id is
            // handed to ActivityContentDetail and this screen closes. The return keeps the rest of
            // onCreate from touching the missing item.
            try {
                loadContentData();
            } catch (Exception e) {
                Intent nextActivity = new Intent(instance, ActivityContentDetail.class);
                nextActivity.putExtra("content_id", String.valueOf(contentId));
                startActivity(nextActivity);
                finish();
                return;
            }
        } else {
            finish();
            return;
        }

        rootView = findViewById(android.R.id.content);
        relatedList = findViewById(R.id.related_list);
        relatedLayout = findViewById(R.id.related_layout);
        actionButtonsLayout = findViewById(R.id.action_buttons_layout);
        imageLayout = findViewById(R.id.image_layout);
        cardView = findViewById(R.id.card_view);
        primaryButton = findViewById(R.id.text_primary);
        secondaryButton = findViewById(R.id.text_secondary);
        webView = findViewById(R.id.wp_post_body);
        viewsView = findViewById(R.id.post_timestamp);
        categoryView = findViewById(R.id.newsitem_category);
        timeView = findViewById(R.id.post_date);
        titleView = findViewById(R.id.newsitem_title);
        updatedView = findViewById(R.id.updated);
        labelView = findViewById(R.id.label);

        // Hidden by default. Only types 16, 21 and 25, or type 30 with a usable e1, show the
        // action row later.
        actionButtonsLayout.setVisibility(View.GONE);

        // Starts with an empty list so the related block below can clear and refill it in place.
        MediaAdapter adapter = new MediaAdapter();
        adapter.activity = instance;
        adapter.items = new ArrayList<>();
        relatedAdapter = adapter;

        // Configure edge-to-edge display
        AppUtils.setEdgeToEdge(this, true);

        actionBar = getSupportActionBar();

        // Styling needs both the action bar and the window. A failure while tinting is swallowed
        // so it does not stop setup.
        if (actionBar != null && window != null) {
            AppUtils.styleActionBar(getSupportActionBar(), getWindow());

            // Tint the layout background with the primary color
            try {
                int color = ContextCompat.getColor(this, R.color.colorPrimary);
                View layout = findViewById(R.id.android_coordinator_layout);
                if (layout != null) {
                    layout.setBackgroundTintList(android.content.res.ColorStateList.valueOf(color));
                }
            } catch (Exception ignored) {
            }
        }

        try {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception ignored) {
        }

        AppUtils.applyLocale(this);

        AppUtils.setupWindow(getWindow());


        // Falls back to the raw date string when formatting throws.
        try {
            updatedView.setText(AppUtils.formatDate(content.updatadata));
        } catch (Exception e) {
            updatedView.setText(content.updatadata);
        }
        // Non-contact items show the category as the title and hide the color image. When an image
        // exists, it is shown with the API image base URL as prefix. View tracking is called only
        // inside that image branch.
        if (!"30".equals(content.content_type_id)) {
            actionBar.setTitle(categoryName);
            labelView.setText(R.string.details);
            findViewById(R.id.colorImageView).setVisibility(View.GONE);

            if (content.content_image != null) {
                imageLayout.setVisibility(View.VISIBLE);

                String baseUrl = ApiConfig.imageBaseUrl;
                String url = baseUrl + content.content_image;
                ImageView movieImg = findViewById(R.id.backdrop);
                AppUtils.loadImage(getApplicationContext(), movieImg, url);

                try {
                    // The category image path is read from the category table with an empty
                    // default and prefixed the same way; any failure leaves the category image
                    // unset.
                    String catimage = baseUrl + database.categoryTable.getValue(categoryId, "category_image", "");
                    ImageView categoryImageView = findViewById(R.id.category_image);
                    AppUtils.loadCategoryImage(instance, categoryImageView, catimage);
                } catch (Exception e) {
                }
                cardView.setVisibility(View.GONE);
                ViewTracker.track(instance, String.valueOf(content.content_id), new SearchBarBinding(this, 25));

            }
        }

        // Null, empty or "." descriptions count as no description, and the ad view is then hidden.
        if (content.content_description == null || content.content_description.equals("") || content.content_description.equals(".")) {

            View adway = findViewById(R.id.admob_view);
            if (adway != null) {
                adway.setVisibility(View.GONE);
            }
        }

        // The description picked by loadContentData is rendered in the WebView, and touches on it
        // go to WebTouchListener.
        AppUtils.loadWebContent(ActivityAdDetail.this, webView, description, 14, true);

        webView.setOnTouchListener(new WebTouchListener());


        //Update Detail
        timeView.setText(content.updatadata.substring(0, content.updatadata.indexOf(" ")));

        // Category
        categoryView.setText(categoryName);
        titleView.setText(content.content_title);

        // Views count
        Locale locale = Locale.ENGLISH;
        DecimalFormatSymbols otherDecimalFormatSymbols = new DecimalFormatSymbols(locale);
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###", otherDecimalFormatSymbols);
        try {
            int viewsCount = Integer.parseInt(content.content_viewed);
            viewsView.setText(decimalFormat.format(viewsCount));
        } catch (Exception e) {
            viewsView.setVisibility(View.GONE);
        }

        // Posting to the main looper defers DetailRunnable until the current main-thread work,
        // including the rest of onCreate, has finished.
        if (content.content_url != null) {
            new android.os.Handler(android.os.Looper.getMainLooper())
                    .post(new DetailRunnable(this, 2));
        }

        if ("16".equals(content.content_type_id) || "21".equals(content.content_type_id) || "25".equals(content.content_type_id)) {
            actionButtonsLayout.setVisibility(View.VISIBLE);

            primaryButton.setText(content.t2_1);
            secondaryButton.setText(content.t2_2);

            try {

                // A missing first label (null, ".", "0" or empty) hides the whole action row,
                // while a missing second label hides only the secondary button.
                if (content.t2_1 == null || content.t2_1.equals(".") || content.t2_1.equals("0") || content.t2_1.equals("")) {
                    actionButtonsLayout.setVisibility(View.GONE);

                }
                if (content.t2_2 == null || content.t2_2.equals(".") || content.t2_2.equals("0") || content.t2_2.equals("")) {
                    secondaryButton.setVisibility(View.GONE);

                }
            } catch (Exception e) {
            }

            try {
                // The same fixed green as colorCode tints both buttons and the share button, with
                // accent-colored text.
                int actionButtonsColor = Color.parseColor("#1B8A28");
                primaryButton.setBackgroundTintList(ColorStateList.valueOf(actionButtonsColor));
                secondaryButton.setBackgroundTintList(ColorStateList.valueOf(actionButtonsColor));
                primaryButton.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                secondaryButton.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));

                MaterialButton btnShare = findViewById(R.id.btn_showcontent);
                if (btnShare != null) {
                    btnShare.setBackgroundTintList(ColorStateList.valueOf(actionButtonsColor));
                    btnShare.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                }
            } catch (Exception e) {
            }

        }

        // Contact items replace the title and label. They show a call button only when e1 is
        // non-empty and not "0".
        if ("30".equals(content.content_type_id)) {
            findViewById(R.id.card_view).setVisibility(View.GONE);
            actionBar.setTitle(instance.getString(R.string.lab_contact));
            labelView.setText(R.string.layanan_title_details);
            if (content.e1 != null && !content.e1.equals("0") && !content.e1.trim().isEmpty()) {
                actionButtonsLayout.setVisibility(View.VISIBLE);
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText(R.string.lab_call);
                secondaryButton.setVisibility(View.GONE);
            }

            if (content.content_image != null) {
                // Here the image URL comes from resolveImageUrl rather than the base URL prefix,
                // and t2_2 serves as the category image source.
                String url = AppUtils.resolveImageUrl(content.content_image);
                ImageView movieImg = findViewById(R.id.backdrop);
                AppUtils.loadImage(getApplicationContext(), movieImg, url);
            }

            if (content.t2_2 != null && !content.t2_2.trim().isEmpty() && !content.t2_2.equals("0")) {
                ImageView categoryImageView = findViewById(R.id.category_image);
                AppUtils.loadCategoryImage(instance, categoryImageView, content.t2_2);
            }

        }

        // Related
        try {
            // An empty related result hides the section, yet the list is still bound; any
            // exception hides it too.
            if (database.getRelated(categoryId, String.valueOf(content.content_id)).size() == 0) {
                relatedLayout.setVisibility(View.GONE);
            }
            ArrayList relatedItems = database.getRelated(categoryId, String.valueOf(content.content_id));
            LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityAdDetail.this, LinearLayoutManager.VERTICAL, false);
            relatedList.setLayoutManager(layoutManager);
            MediaAdapter related = relatedAdapter;
            ArrayList items = (ArrayList) related.items;
            // The adapter's own list is cleared and refilled instead of replaced, with refresh
            // called after each change.
            items.clear();
            related.refresh();
            items.addAll(relatedItems);
            related.refresh();
            relatedList.setAdapter(relatedAdapter);
        } catch (Exception e) {
            relatedLayout.setVisibility(View.GONE);
        }


        // Both buttons use one listener class, told apart by index 0 or 1.
        primaryButton.setOnClickListener(new DetailClickListener(this, 0));
        secondaryButton.setOnClickListener(new DetailClickListener(this, 1));

        findViewById(R.id.backdrop).setOnClickListener(new ButtonClickListener(this, 6));


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The detail menu is inflated and true is returned so it is displayed.
        getMenuInflater().inflate(R.menu.detail, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation also waits for the interstitial step before finishing.
        if (id == android.R.id.home) {
            HomeBottom.showInterstitialThen(this, () -> finish());
            return true;

        }
        if (id == R.id.action_share) {
            shareContent();
            return true;

        }

        if (id == R.id.action_favorite) {
            // Toggles the favorite by the id narrowed to int: an existing favorite is removed,
            // otherwise one is added. The snackbar, icon and logged event follow the new state.
            int favoriteId = (int) content.content_id;
            if (database.favoriteTable.isFavorite(favoriteId)) {
                database.removeFavorite((int) content.content_id);
                Snackbar.make(rootView, getString(R.string.favorite_removed), BaseTransientBottomBar.LENGTH_SHORT).show();
                item.setIcon(R.drawable.ic_favorite_border_white);
                AppController.getInstance().logEvent("REMOVE", content.content_title);
            } else {
                database.addFavorite((int) content.content_id);
                Snackbar.make(rootView, getString(R.string.favorite_added), BaseTransientBottomBar.LENGTH_SHORT).show();
                item.setIcon(R.drawable.ic_favorite_white);
                AppController.getInstance().logEvent("ADD", content.content_title);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The WebView is paused and resumed together with the activity.
        if (webView != null)
            webView.onPause();
    }

    @Override
    public final void onResume() {
        if (webView != null)
            webView.onResume();
        super.onResume();
    }

    /**
     * Load content metadata
     */
    public final void loadContentData() {
        // Requires content to be set. The color is fixed, and the category name is resolved from
        // the category id through AppInitializer.
        categoryId = String.valueOf(content.content_category_id);
        colorCode = "#1B8A28";
        database.categoryTable.getValue(categoryId, "category_image", "");
        categoryName = database.resolveName(categoryId);
        description = content.content_description;
    }

    public final void shareContent() {
        // Does nothing without content; otherwise shares the title with a link built from the
        // content id.
        if (content != null) {
            String url = "https://app.example/share/ad?id=" + content.content_id;
            ShareHelper.share(this, content.content_title, url);
        }
    }

    @Override
    public void onDestroy() {
        // The statics are cleared only if they still refer to this screen, so a newer instance
        // that already replaced them is left intact.
        if (instance == this) {
            instance = null;
        }
        if (window == getWindow()) {
            window = null;
        }
        super.onDestroy();
    }

}

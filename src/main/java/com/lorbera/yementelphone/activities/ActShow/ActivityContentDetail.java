/*
 * Shows one content item whose id arrives as the intent extra "content_id", then a list of related
 * items from the same category. onCreate branches on a_2.C(activity): when true and the id is
 * nonzero, it shows the loading state and queues a detail request answered by
 * ContentDetailCallback modes 0 and 1; when false, it shows the error layout with a retry snackbar
 * and returns early. loadContent reads the content field, so it must run only after that field has
 * been assigned. It fills the views, applies the category's stored colour, and queues a request
 * for related items answered by modes 2 and 3. The menu, clickLayout, shareContent and openContent
 * all act on that same loaded item.
 */
package com.lorbera.yementelphone.activities.ActShow;

import requests.AppRequestQueue;

import helpers.ActivityHelper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.a_2;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.utils.AppController;
import com.bumptech.glide.d_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.startapp.sdk.ads.banner.Banner;

import tasks.ContentTask;

import base.BaseActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import listeners.ContentDetailCallback;
import listeners.ContentDetailClickListener;
import listeners.WebViewTouchListener;

import adapters.ContentAdapter;

import database.ContentDao;

import snackbar.AppSnackbar;

import network.NetworkHelper;

import api.ApiRequest;
import api.ApiUrls;

import handlers.ClickHandler;

import callbacks.ContentCallback;

public class ActivityContentDetail extends BaseActivity {

    /**
     * Created here but not read or written by any code shown in this class.
     */
    public ArrayList relatedItems = new ArrayList();
    public ContentAdapter adapter;
    public ActivityHelper pauseHelper;
    public ProgressWheel progressWheel;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout snackbarParent;
    public LinearLayout errorLayout;
    /**
     * Static, so it holds the window of the most recently created instance; both colour blocks
     * require it to be non-null.
     */
    public static Window activityWindow;
    public LinearLayout extraLayout;
    public LinearLayout imageLayout;
    public CardView imageCard;
    public MaterialButton primaryButton;
    public MaterialButton secondaryButton;
    public LinearLayout buttonsLayout;
    public View loadingOverlay;
    public WebView webView = null;
    /**
     * Stays null when onCreate returns early from the disconnected branch, because
     * setSupportActionBar is never reached there.
     */
    public d_2 actionBar;
    /**
     * Null until loadContent looks up the category colour, so the colour block in onCreate is
     * skipped whenever that block runs before loadContent.
     */
    public String themeColor;
    public TextView updateDateView;
    public String categoryId;
    public String categoryName;
    public String description;
    /**
     * Stays 0 when there are no extras, and 0 skips the detail request entirely.
     */
    public long contentId;
    public RecyclerView recyclerView;
    /**
     * Backs the related-items adapter built in loadContent; it is created only on the connected
     * path.
     */
    public ArrayList itemList;
    public TextView viewCountView;
    public TextView categoryView;
    public TextView dateView;
    public TextView titleView;
    public TextView relatedLabel;
    /**
     * Null until the detail result is assigned; the menu actions check this before using it.
     */
    public ContentEntity content = null;

    public com.lorbera.yementelphone.activities.ActShow.ActivityContentDetail activity;
    public ContentDao dbHelper;
    public final String logTag = "Act_ContentDetail_LOG";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new ContentDao(this);
        activity = this;
        // Long.parseLong throws NumberFormatException on a null or non-numeric extra, so a bundle
        // without a numeric "content_id" fails here.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            contentId = Long.parseLong(extras.getString("content_id"));
        }

        activityWindow = getWindow();
        setContentView(R.layout.content_detail);

        Log.e(logTag, " content_id = " + contentId);
        pauseHelper = new ActivityHelper(activity);

        snackbarParent = findViewById(2131362246);
        errorLayout = findViewById(R.id.errorLayout);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        loadingOverlay = findViewById(R.id.loadingOverlay);
        progressWheel = findViewById(R.id.loadingProgressWheel);

        if (a_2.C(activity)) {
            if (contentId != 0) {
                String contentId_str = String.valueOf(contentId);
                // Hides coordinatorLayout and shows the progress wheel until loadContent calls
                // setLoading(false).
                setLoading(true);
                AppRequestQueue queue = NetworkHelper.getRequestQueue(activity);
                String requestUrl = ApiUrls.contentDetailUrl + "?content_id=" + contentId_str + "&api_key=API_KEY_PLACEHOLDER";
                // Mode 0 handles the response and mode 1 handles errors for the same request
                // object.
                ContentDetailCallback responseListener = new ContentDetailCallback(this, 0);
                ContentDetailCallback errorListener = new ContentDetailCallback(this, 1);
                ApiRequest request = new ApiRequest(requestUrl, responseListener, errorListener);
                queue.add(request);
            }

            // These views are looked up only on the connected branch, and loadContent dereferences
            // them, so loadContent relies on this branch having run.
            recyclerView = findViewById(R.id.content_detail_recycler_view);

            extraLayout = findViewById(R.id.relate_extra_layout);
            buttonsLayout = findViewById(R.id.buttons_layout);
            imageLayout = findViewById(R.id.content_detail_image_layout);
            imageCard = findViewById(R.id.relate_extra_image_card);
            primaryButton = findViewById(R.id.primary_button);
            secondaryButton = findViewById(R.id.secondary_button);
            webView = findViewById(R.id.content_html_webview);
            viewCountView = findViewById(R.id.content_detail_viewed_textView);
            categoryView = findViewById(R.id.content_detail_category_textView);
            dateView = findViewById(R.id.content_detail_date_text_view);
            titleView = findViewById(R.id.content_detail_title_textView);
            updateDateView = findViewById(R.id.content_detail_update_date);
            relatedLabel = findViewById(R.id.related_label);

            // Kept hidden until loadContent decides from the content type whether the buttons
            // apply.
            buttonsLayout.setVisibility(View.GONE);

        } else {
            errorLayout.setVisibility(View.VISIBLE);
            coordinatorLayout.setVisibility(View.GONE);
            // Duration 0 is passed directly; the Retry action is handled by
            // ContentDetailClickListener mode 0.
            AppSnackbar sb = AppSnackbar.make(snackbarParent, R.string.no_internet, 0);
            sb.setAction(R.string.Retry, new ContentDetailClickListener(this, 0));
            int color = getResources().getColor(R.color.icons_color_layout);
            // The action view of the first child of the snackbar view is recoloured to the layout
            // icon colour so the Retry text stands out.
            View sbv = ((SnackbarContentLayout) sb.view.getChildAt(0)).getActionView();
            ((TextView) sbv).setTextColor(color);
            sb.show();
            // Returning here skips the toolbar, the ad banner and the RTL direction.
            return;
        }


        itemList = new ArrayList();
        Toolbar toolbar = findViewById(R.id.toolBar);

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        // The pattern requires '#' followed by exactly six hex digits, so "#1A2B3C" passes while
        // "#FFF" or "1A2B3C" are rejected before Color.parseColor sees them.
        if (themeColor != null && themeColor.matches("^#[0-9a-fA-F]{6}$") && actionBar != null && activityWindow != null) {
            try {
                int backgroundColorInt = Color.parseColor(themeColor);
                ColorDrawable colorDrawable = new ColorDrawable(backgroundColorInt);
                actionBar.F(colorDrawable);

            } catch (Exception e) {
                Log.e("ErrorSetactionBarColor", "  = " + e.getMessage());
            }

            try {
                int themColorInt = Color.parseColor(themeColor);
                activityWindow.setStatusBarColor(themColorInt);

            } catch (Exception e) {
                Log.e("ErrorSetwindowColor", "  = " + e.getMessage());
            }


        }

        View bottomAdContainer = findViewById(R.id.ads_container);
        // A new banner is built on each create and detached from any existing parent before being
        // added, because a view can have only one parent.
        Banner startAppBanner = new Banner(this);
        if (startAppBanner.getParent() != null) {
            ((ViewGroup) startAppBanner.getParent()).removeView(startAppBanner);
        }
        ((LinearLayout) bottomAdContainer).addView(startAppBanner);

        a_2.f0(this);

        // Set the layout direction programmatically
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // Forces right-to-left layout on the whole window regardless of the device locale.
        decorView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.content_detail_menu, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's Up button closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        if (id == R.id.action_i_menu) {
            if (content != null) {
                // Only the title of the loaded item is passed on.
                a_2.G(activity, content.content_title);
            } else {
                AppSnackbar.makeText(coordinatorLayout, "الرجاء الانتظار حتى يتم عرض المحتوى اولا", BaseTransientBottomBar.LENGTH_SHORT).show();
            }
            return true;
        }

        if (id == R.id.action_fav_menu) {
            if (content != null) {
                try {
                    // The long id is cast to int for every favourite lookup and update.
                    if (dbHelper.isFavorite((int) content.content_id)) {
                        dbHelper.removeFavorite((int) content.content_id);
                        AppSnackbar.makeText(coordinatorLayout
                                , getString(R.string.snack_remove_from_fav), BaseTransientBottomBar.LENGTH_SHORT).show();
                        item.setIcon(R.drawable.ic_fav_non_seleted);
                        AppController.getInstance().logEvent("REMOVE", content.content_title);
                    } else {
                        dbHelper.addFavorite((int) content.content_id);
                        // Besides addFavorite, this branch also writes the item into local tables
                        // so the favourite is kept with its data.
                        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                        ContentValues values = ContentDao.toContentValues(content);
                        ContentValues idValues = new ContentValues();
                        idValues.put("cloud_id", Long.valueOf(content.content_id));
                        // CONFLICT_IGNORE keeps the existing row when the id is already in
                        // article_ids, so repeated adds do not fail.
                        writableDatabase.insertWithOnConflict("article_ids", null, idValues, SQLiteDatabase.CONFLICT_IGNORE);
                        // CONFLICT_REPLACE overwrites any stored copy of the item with the current
                        // one.
                        writableDatabase.insertWithOnConflict("content", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        AppSnackbar.makeText(coordinatorLayout, getString(R.string.snack_add_to_fav), BaseTransientBottomBar.LENGTH_SHORT).show();
                        item.setIcon(R.drawable.ic_ic_fav_seleted);
                        AppController.getInstance().logEvent("ADD", content.content_title);
                    }
                } catch (Exception ignored) {
                }
            } else {
                AppSnackbar.makeText(coordinatorLayout, "الرجاء الانتظار حتى يتم عرض المحتوى اولا", BaseTransientBottomBar.LENGTH_SHORT).show();
            }
            return true;
        }

        // Unhandled items fall through to the default menu handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
            // Pauses the WebView after the activity's own pause; the pause helper then runs on
            // every pause.
            webView.onPause();
        }
        pauseHelper.pause();
    }

    @Override
    public final void onResume() {
        if (webView != null) {
            // The WebView is resumed before super.onResume, which reverses the order used in
            // onPause.
            webView.onResume();
        }
        super.onResume();
    }

    public final void loadContent() {
        // Reveals the content views first; every later step assumes the content field is non-null.
        setLoading(false);

        categoryId = String.valueOf(content.content_category_id);
        // The colour comes from the local category store keyed by the item's category id, then
        // passes the same hex check as in onCreate.
        themeColor = dbHelper.getCategoryColor(categoryId);
        if (themeColor != null && themeColor.matches("^#[0-9a-fA-F]{6}$") && actionBar != null && activityWindow != null) {
            try {
                actionBar.F(new ColorDrawable(Color.parseColor(themeColor)));
                activityWindow.setStatusBarColor(Color.parseColor(themeColor));
            } catch (Exception e) {
                Log.e("ErrorSetactionBarColor", "  = " + e.getMessage());
            }
        }
        dbHelper.loadCategory(categoryId);

        categoryName = dbHelper.getCategoryName(categoryId);
        description = content.content_description;
        // Built over itemList with mode 6; the related request queued below is what fills that
        // list.
        adapter = new ContentAdapter(activity, itemList, 6);


        try {
            // Falls back to the raw updatadata text when a_2.b throws.
            updateDateView.setText(a_2.b(content.updatadata));
        } catch (Exception e) {
            updateDateView.setText(content.updatadata);
        }

        // Type "30" is the article branch further down; every other type titles the bar with the
        // category name.
        if (!content.content_type_id.equals("30")) {

            actionBar.N(categoryName);
            relatedLabel.setText("ذات صلة");

            // Non-article items hide the related-items heading layout.
            findViewById(R.id.related_label_layout).setVisibility(View.GONE);
            if (content.content_image != null) {
                imageLayout.setVisibility(View.VISIBLE);
                // Relative image names are prefixed with imageBaseUrl; the article branch builds
                // its image URL with a_2.n instead.
                String image_url = ApiUrls.imageBaseUrl + content.content_image;
                a_2.q(getApplicationContext(), findViewById(R.id.content_detail_image), image_url);

                try {

                    String clogo_url = ApiUrls.imageBaseUrl + dbHelper.getCategoryLogo(categoryId);
                    a_2.r(activity, findViewById(R.id.content_detail_category_logo), clogo_url);

                } catch (Exception e) {
                }
                // The extra image card starts hidden and the call below, keyed by the item id with
                // ContentCallback mode 24, may fill it.
                imageCard.setVisibility(View.GONE);
                com.bumptech.glide.c_2.a(activity, String.valueOf(content.content_id), new ContentCallback(24, this));
            }
        }

        // A description that is null, empty or a single "." hides the description card, but it is
        // still passed to the WebView below.
        if (content.content_description == null || content.content_description.equals("") || content.content_description.equals(".")) {
            findViewById(R.id.content_detail_description_card).setVisibility(View.GONE);
        }

        a_2.s(this, webView, description);
        webView.setOnTouchListener(new WebViewTouchListener(1));

        // Keeps the text before the first space, so "d t" shows "d". A value with no space makes
        // indexOf return -1, and substring(0, -1) throws.
        dateView.setText(content.updatadata.substring(0, content.updatadata.indexOf(" ")));
        categoryView.setText(categoryName);
        titleView.setText(content.content_title);
        DecimalFormatSymbols decimalFormatSymbols_2 = new DecimalFormatSymbols(Locale.ENGLISH);
        // English symbols force comma grouping whatever the locale, so "1234567" shows as
        // "1,234,567"; a null or non-integer count hides the view instead.
        DecimalFormat formatter_2 = new DecimalFormat("#,###,###", decimalFormatSymbols_2);
        try {
            String str_2 = formatter_2.format(Integer.parseInt(content.content_viewed));
            viewCountView.setText(str_2);
        } catch (Exception e) {
            viewCountView.setVisibility(View.GONE);
        }

        if (content.content_url != null) {
            // Posted to the main looper, so ContentTask mode 6 runs after loadContent has
            // finished, not inline.
            new Handler(Looper.getMainLooper()).post(new ContentTask(6, this));
        }

        // Types 16, 21 and 25 get buttons labelled from t2_1 and t2_2.
        if (content.content_type_id.equals("16") || content.content_type_id.equals("21") || content.content_type_id.equals("25")) {
            buttonsLayout.setVisibility(View.VISIBLE);
            primaryButton.setText(content.t2_1);
            secondaryButton.setText(content.t2_2);

            try {
                // A placeholder value (null, ".", "0" or "") in t2_1 hides the whole button row,
                // while one in t2_2 hides only the secondary button.
                if (content.t2_1 == null || content.t2_1.equals(".") || content.t2_1.equals("0") || content.t2_1.equals("")) {
                    buttonsLayout.setVisibility(View.GONE);
                }

                if (content.t2_2 == null || content.t2_2.equals(".") || content.t2_2.equals("0") || content.t2_2.equals("")) {
                    secondaryButton.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            // Unlike the bar colour, there is no regex check here, so a malformed colour is
            // dropped by the empty catch.
            if (themeColor != null) {
                try {
                    primaryButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
                    secondaryButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
                } catch (Exception e) {
                }
            }
        }

        if (content.content_type_id.equals("30")) {// مقالة
            findViewById(R.id.relate_extra_image_card).setVisibility(View.GONE);
            actionBar.N(activity.getString(R.string.articles));
            relatedLabel.setText("المزيد من المقالات والاخبار");
            // Articles show only the primary button, with a fixed label, unless e1 is "0".
            if (!content.e1.equals("0")) {
                buttonsLayout.setVisibility(View.VISIBLE);
                primaryButton.setVisibility(View.VISIBLE);


                primaryButton.setText("اقرأ المزيد");
                secondaryButton.setVisibility(View.GONE);
            }
            if (content.content_image != null) {
                String image_url = a_2.n(content.content_image);
                a_2.q(getApplicationContext(), findViewById(R.id.content_detail_image), image_url);
            }
            if (content.t2_2 != null && !content.t2_2.equals("")) {
                // For articles, t2_2 is used directly as the logo address rather than as a button
                // label.
                a_2.r(activity, findViewById(R.id.content_detail_category_logo), content.t2_2);
            }
        }

        // Defaults to 4 when there is no category id or the stored view type is not an integer;
        // the value is only logged.
        int categoryItemType = 4;
        if (categoryId != null) {
            try {
                categoryItemType = Integer.parseInt(dbHelper.getCategoryViewType(categoryId));
            } catch (Exception e) {
            }
        }
        Log.e(logTag, "getcategory_id_item ==: " + categoryItemType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        AppRequestQueue queue = NetworkHelper.getRequestQueue(activity);
        // Asks for the first page of the same category: last_id=0 and at most 14 items, answered
        // by modes 2 and 3.
        String get_related_items_url = ApiUrls.contentListUrl + "?category_id=" + categoryId + "&last_id=0&limit=14&api_key=API_KEY_PLACEHOLDER";
        ContentDetailCallback responseListener = new ContentDetailCallback(this, 2);
        ContentDetailCallback errorListener = new ContentDetailCallback(this, 3);
        ApiRequest relatedRequest = new ApiRequest(get_related_items_url, responseListener, errorListener);
        queue.add(relatedRequest);

        // The listeners are attached only after the buttons are labelled, so they act on the
        // loaded item.
        primaryButton.setOnClickListener(new ContentDetailClickListener(this, 1));
        secondaryButton.setOnClickListener(new ContentDetailClickListener(this, 2));
        findViewById(R.id.content_detail_image).setOnClickListener(new ClickHandler(6, this));

    }

    /**
     * Dispatches taps from layout views by id; every branch reads the content field, so it
     * requires a loaded item.
     */
    public void clickLayout(View view) {
        int id = view.getId();

        if (id == 2131362294) {
            if (a_2.C(activity)) {

                // A url that is null, "-" or only whitespace shows no_url_snack and stops before
                // a_2.L is called.
                if (content.content_url == null || content.content_url.equals("-") || content.content_url.trim().equals("")) {
                    AppSnackbar.make(coordinatorLayout, R.string.no_url_snack, BaseTransientBottomBar.LENGTH_SHORT).show();
                    return;
                }
                a_2.L(activity, content.content_title, content.content_url);
            } else
                a_2.a(activity, getString(R.string.no_internet));
        }

        // Each share icon maps to a key handled by the switch in shareContent.
        if (id == R.id.whatsapp_share_image_view) {
            shareContent("whatsapp_share");
        }
        if (id == R.id.twitter_share_image_view) {
            shareContent("twitter_share");
        }
        if (id == R.id.facebook_share_image_view) {
            shareContent("facebook_share");
        }
        if (id == R.id.instagram_share_image_view) {
            shareContent("instagram_share");
        }
        if (id == R.id.email_share_image_view) {
            shareContent("email_share");
        }
        if (id == R.id.more_share_image_view) {
            shareContent("more_share");
        }


    }

    public final void shareContent(String shareType) {

        String title = content.content_title;
        // The share text is the title plus whatever a_2.x returns for this activity.
        String shareBody = " " + title + "' '  عبر تطبيق خدماتل  : " + a_2.x(activity);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);

        switch (shareType) {
            case "whatsapp_share":
                // Setting a package limits the send intent to that one app; startActivity then
                // fails if the app is not installed.
                intent.setPackage("com.whatsapp");
                break;
            case "telegram_share":
                intent.setPackage("org.telegram.messenger");
                break;
            case "facebook_share":
                intent.setPackage("com.facebook.katana");
                break;
            case "twitter_share":
                intent.setPackage("com.twitter.android");
                break;
            case "instagram_share":
                intent.setPackage("com.instagram.android");
                break;
            case "email_share":
                // Email switches to ACTION_SENDTO with a bare mailto: address, so only mail
                // handlers match.
                intent.setAction(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                break;
            case "more_share":
                // Rebuilds the intent with no package, leaving the system free to pick any app
                // that handles text sends; an unknown key also leaves the first intent without a
                // package.
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                break;
        }

        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any failure to start the intent, such as a missing target app, ends in this toast
            // instead of a crash.
            Toast.makeText(activity, "لم يتم العثور على التطبيق المستهدف", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Exactly one of the content area and the loading views is visible at a time.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            coordinatorLayout.setVisibility(View.GONE);
            progressWheel.setVisibility(View.VISIBLE);
            loadingOverlay.setVisibility(View.VISIBLE);
        } else {
            coordinatorLayout.setVisibility(View.VISIBLE);
            progressWheel.setVisibility(View.GONE);
            loadingOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Explicitly finishes after the default back handling.
        finish();
    }

    /**
     * Static helper that acts on the passed activity's loaded item; type "21" opens
     * ActivityWebView and does not forward link.
     */
    public static void openContent(com.lorbera.yementelphone.activities.ActShow.ActivityContentDetail activity, String link) {
        if (activity.content.content_type_id.equals("21")) {
            Activity act = activity.activity;
            String title = activity.content.content_title;
            Intent intent = new Intent(act, ActivityWebView.class);
            // The flag tells ActivityWebView to use a WebView prepared elsewhere; the title read
            // above is not put into the intent.
            intent.putExtra("hasPreloadedWebView", true);
            act.startActivity(intent);
        } else if (activity.content.content_type_id.equals("25")) {
            // Type "25" and every other type make the same call, passing link and the current
            // themeColor, which may be null.
            a_2.L(activity.activity, link, activity.themeColor);
        } else {
            a_2.L(activity.activity, link, activity.themeColor);
        }
    }
}

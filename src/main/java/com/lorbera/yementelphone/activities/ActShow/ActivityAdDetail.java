/*
 * Shows one stored content item, looked up by the id in the launching intent, with its title,
 * category, dates, view count, description, images, action buttons, share row and a list of
 * related items from the same category. onCreate does all the loading in one pass. It reads the
 * record and its category data through ContentDao, then chooses which sections to show from
 * content_type_id: "30" takes the article path, and "16", "21" and "25" show the button row. If
 * the record or its category data cannot be read, it passes the id on to ActivityContentDetail and
 * finishes. The current instance and its window are kept in static fields, and the static
 * openContent and the share code use those fields in place of this.
 */
package com.lorbera.yementelphone.activities.ActShow;

import helpers.ActivityHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.utils.AppController;
import com.bumptech.glide.d_2;
import com.google.android.material.button.MaterialButton;
import com.startapp.sdk.ads.banner.Banner;

import tasks.IndexedRunnable;

import base.BaseActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import listeners.ButtonClickListener;
import listeners.WebViewTouchListener;

import adapters.RelatedContentAdapter;

import data.ContentDao;

import ui.MessageBar;

import config.AppConfig;

import callbacks.IndexedCallback;

import handlers.IndexedClickListener;

public class ActivityAdDetail extends BaseActivity {
    /**
     * Shared with the static members of this class. It is set in onCreate and cleared in onDestroy
     * only while it still holds this instance's window.
     */
    public static Window window;


    public final String logTag = "Act_AdDetail_LOG";
    public String categoryId;
    /**
     * Category colour read in loadContentMeta. It stays null until then, and every colouring step
     * checks for null before parsing it.
     */
    public String colorHex;
    public long contentId;
    public String categoryName;
    public String description;
    public ContentEntity content = null;
    //Objects
    public static ActivityAdDetail activityInstance;
    public ActivityHelper lifecycleHelper;
    public ContentDao database;
    public d_2 actionBar;
    public WebView webView = null;
    public ArrayList entries = new ArrayList();
    /**
     * The activity's content root, used as the anchor for every MessageBar shown here.
     */
    public View rootView = null;

    //Controls
    public RecyclerView recyclerView;
    public LinearLayout relatedLayout, buttonLayout, imageLayout;

    public CardView adCard;
    public MaterialButton primaryButton, secondaryButton;
    public TextView titleView, viewsView, categoryView, dateView, updateView, relatedLabel;

    //Adapters
    public RelatedContentAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = new ContentDao(this);

        activityInstance = this;

        Bundle b = getIntent().getExtras();
        // The id arrives as a string extra and is parsed to a long. Without extras it stays 0, and
        // the database lookup below is skipped.
        if (b != null)
            contentId = Long.parseLong(b.getString("content_id"));

        window = getWindow();

        setContentView(R.layout.act_content_detail);
        lifecycleHelper = new ActivityHelper(activityInstance);
        Log.e(logTag, " content_id = " + contentId);

        // loadContentMeta runs inside the same try as the lookup, so a failure in either one sends
        // the user to ActivityContentDetail. The id goes there as a long extra, and this activity
        // finishes and returns before any view is bound.
        if (contentId != 0) {
            try {
                content = database.getContent(contentId);
                loadContentMeta();
            } catch (Exception e) {
                Intent it = new Intent(activityInstance, ActivityContentDetail.class);
                it.putExtra("content_id", contentId);
                startActivity(it);
                finish();
                return;
            }
        }

        rootView = findViewById(android.R.id.content);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        relatedLayout = (LinearLayout) findViewById(R.id.related_content_layout);
        buttonLayout = (LinearLayout) findViewById(R.id.button_layout);
        imageLayout = (LinearLayout) findViewById(R.id.image_layout);
        adCard = findViewById(R.id.ad_card);


        //Buttons
        primaryButton = findViewById(R.id.primary_button);
        secondaryButton = findViewById(R.id.secondary_button);


        //Webview
        webView = findViewById(R.id.webview);

        viewsView = (TextView) findViewById(R.id.views_num);
        categoryView = (TextView) findViewById(R.id.category_name);
        dateView = (TextView) findViewById(R.id.update_date);
        titleView = (TextView) findViewById(R.id.content_title);
        updateView = (TextView) findViewById(R.id.update_data_text);
        relatedLabel = (TextView) findViewById(R.id.related_content_label);

        // The button row starts hidden. Only the typed branches further down make it visible
        // again.
        buttonLayout.setVisibility(View.GONE);

        // This adapter owns its own banner view and an empty item list. The related-content step
        // later fills that list in place.
        RelatedContentAdapter relatedAdapter = new RelatedContentAdapter();
        relatedAdapter.context = activityInstance;
        relatedAdapter.items = new ArrayList<>();
        relatedAdapter.banner = new Banner(activityInstance);
        adapter = relatedAdapter;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(toolbar);
        actionBar = getBar();


        // The regex accepts only "#" followed by exactly six hex digits. For example, "#1A2B3C"
        // passes, while "#FFF" or an eight-digit "#80FF0000" skips both tints, even though
        // Color.parseColor would accept the eight-digit form.
        if (colorHex != null && colorHex.matches("^#[0-9a-fA-F]{6}$") && actionBar != null && window != null) {
            try {
                int statusBarColor = Color.parseColor(colorHex);
                ColorDrawable drawable = new ColorDrawable(statusBarColor);
                actionBar.F(drawable);
            } catch (Exception e) {
                Log.e("ErrorSetactionBarColor", "  = " + e.getMessage());
            }

            try {
                window.setStatusBarColor(Color.parseColor(colorHex));
            } catch (Exception e) {
                Log.e("ErrorSetwindowColor", "  = " + e.getMessage());
            }


        }

        // banner ad service
        View bannerContainer = findViewById(R.id.bannar_container);
        // Any existing parent is removed before the banner is added, because Android lets a view
        // have only one parent and addView throws otherwise.
        Banner startAppBanner = new Banner(this);
        ViewGroup parent = (ViewGroup) startAppBanner.getParent();
        if (parent != null) parent.removeView(startAppBanner);
        ((LinearLayout) bannerContainer).addView(startAppBanner);
        android.support.v4.media.session.a_2.f0(this);

        // Forces right-to-left layout for the whole window to match the Arabic labels set below.
        getWindow().getDecorView().setLayoutDirection(getWindow().getDecorView().LAYOUT_DIRECTION_RTL);
        // setting update date of the content from database
        try {
            // First tries the value as formatted by a_2.b. If that throws, it falls back to the
            // raw updatadata string.
            updateView.setText(android.support.v4.media.session.a_2.b(content.updatadata));
        } catch (Exception e) {
            updateView.setText(content.updatadata);
        }

        // content type 30 is an article
        final boolean isalmaqal = content.content_type_id.equals("30");
        // Non-article items show the category name as the title. They also hide the share row and,
        // when there is an image, the ad card. The large image URL is imageBaseUrl plus
        // content_image, and the small one is imageBaseUrl plus the category image. A failure on
        // the small image is ignored, so it never blocks the rest of the screen.
        if (!isalmaqal) {
            actionBar.N(categoryName);
            relatedLabel.setText("ذات صلة");
            findViewById(R.id.share_layout).setVisibility(View.GONE);
            if(content.content_image != null){
                imageLayout.setVisibility(View.VISIBLE);
                String newsImageLarge = AppConfig.imageBaseUrl + this.content.content_image;
                // handle ads image
                android.support.v4.media.session.a_2.q(getApplicationContext(),(ImageView)findViewById(R.id.image_background), newsImageLarge);
                try {
                    String newsImageSmall= AppConfig.imageBaseUrl+ this.database.getCategoryImage(categoryId);
                    android.support.v4.media.session.a_2.r(activityInstance,(ImageView)findViewById(R.id.image_small), newsImageSmall);
                }catch (Exception x){}
                adCard.setVisibility(View.GONE);
                com.bumptech.glide.c_2.a(activityInstance, String.valueOf(content.content_id), new IndexedCallback(23, this));


            }

        }


        // The description card is hidden when the description is null, empty or a single ".".
        if (content.content_description == null || content.content_description.equals("") || content.content_description.equals(".")) {
            CardView desCard = findViewById(R.id.description_cardview);
            desCard.setVisibility(View.GONE);
        }

        android.support.v4.media.session.a_2.s(this, webView, description);


        webView.setOnTouchListener(new WebViewTouchListener(0));

        // set date of the content (update) from database
        dateView.setText(content.updatadata.substring(0, content.updatadata.indexOf(" ")));

        // set category name
        categoryView.setText(categoryName);

        // set content title from database
        titleView.setText(content.content_title);
        // number format
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        // English symbols keep Latin digits and comma grouping whatever the device locale. For
        // example, "1234567" becomes "1,234,567", and a non-numeric or over-int value throws and
        // hides the count.
        NumberFormat formatter = new DecimalFormat("#,###,###",symbols);
        try {
            String views = formatter.format(Integer.parseInt(content.content_viewed));
            viewsView.setText(views);

        } catch (Exception e) {
            viewsView.setVisibility(View.GONE);
        }
        if (content.content_url != null) {
            // Posting to the main looper makes this task run after onCreate has returned and the
            // views are laid out. It is only queued when the item has a URL.
            new Handler(Looper.getMainLooper()).post(new IndexedRunnable(5, this));
        }



        // For these three types the primary label comes from t2_1 and the secondary from t2_2. A
        // t2_1 that is null, ".", "0" or empty hides the whole row. The same values in t2_2 hide
        // only the secondary button.
        if (content.content_type_id.equals("16") || content.content_type_id.equals("21") || content.content_type_id.equals("25")) {
            buttonLayout.setVisibility(View.VISIBLE);
            primaryButton.setText(content.t2_1);
            secondaryButton.setText(content.t2_2);
            try {
                if (content.t2_1 == null || content.t2_1.equals(".") || content.t2_1.equals("0") || content.t2_1.equals(""))
                    buttonLayout.setVisibility(View.GONE);

                if (content.t2_2 == null || content.t2_2.equals(".") || content.t2_2.equals("0") || content.t2_2.equals(""))
                    secondaryButton.setVisibility(View.GONE);


            } catch (Exception e) {
            }
            // Both buttons take the category colour. Only a null check guards parseColor here, so
            // a malformed value throws and is silently skipped, leaving the default tint.
            if (colorHex != null) {
                try {

                    primaryButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));
                    secondaryButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));
                } catch (Exception e) {
                }
            }

        }


        // articles: website title, read-more button and images
        if (isalmaqal) {
            findViewById(R.id.ad_card).setVisibility(View.GONE);
            actionBar.N(activityInstance.getString(R.string.default_website_title));
            relatedLabel.setText("المزيد من المقالات والاخبار");

            if (!content.e1.equals("0")) {
                buttonLayout.setVisibility(View.VISIBLE);
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText("اقرأ المزيد");
                secondaryButton.setVisibility(View.GONE);

            }
            if (content.content_image != null) {
                String image_url = android.support.v4.media.session.a_2.n(content.content_image);
                android.support.v4.media.session.a_2.q(getApplicationContext(), (ImageView) findViewById(R.id.image_background), image_url);
            }
            if (content.t2_2 != null && !content.t2_2.equals(""))
                android.support.v4.media.session.a_2.r(activityInstance, (ImageView) findViewById(R.id.image_small), content.t2_2);


        }

        // Load related content and add to recyclerview
        try {
            // An empty related list hides the whole section. Any database exception also hides it,
            // through the catch below.
            if (database.getRelatedContent(categoryId, String.valueOf(content.content_id)).size() == 0) {
                relatedLayout.setVisibility(View.GONE);
            }

            ArrayList relatedEntries = database.getRelatedContent(categoryId, String.valueOf(content.content_id));

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
            recyclerView.setLayoutManager(layoutManager);

            // The adapter's own list is cleared and refilled in place, with a change notification
            // after each step, so the adapter never holds a stale list object.
            ArrayList items = (ArrayList) adapter.items;
            items.clear();
            adapter.notifyDataSetChanged();
            items.addAll(relatedEntries);
            adapter.notifyDataSetChanged();

            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            relatedLayout.setVisibility(View.GONE);
        }

        // Both buttons share one listener class. The index tells them apart, 0 for primary and 1
        // for secondary.
        primaryButton.setOnClickListener(new ButtonClickListener(this, 0));
        secondaryButton.setOnClickListener(new ButtonClickListener(this, 1));
        findViewById(R.id.image_background).setOnClickListener(new IndexedClickListener(5, this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }

        lifecycleHelper.pause();
    }

    @Override
    public final void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (activityInstance == this) {
            activityInstance = null;
        }
        if (window == getWindow()) {
            window = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_act_content_detail, menu);
        return true;
    }

    /**
     * Type "21" opens ActivityWebView with hasPreloadedWebView set to true. Every other type calls
     * a_2.L with the given value and the category colour. It starts activities from the static
     * instance, so it needs a live ActivityAdDetail.
     */
    public static void openContent(ActivityAdDetail m, String hour) {
        if (m.content.content_type_id.equals("21")) {
            Activity activity = activityInstance;
            String url = m.content.content_title;
            Intent intent = new Intent(activity, ActivityWebView.class);
            intent.putExtra("hasPreloadedWebView", true);
            activity.startActivity(intent);
        } else if (m.content.content_type_id.equals("25")) {
            android.support.v4.media.session.a_2.L(activityInstance, hour, m.colorHex);
        } else {
            android.support.v4.media.session.a_2.L(activityInstance, hour, m.colorHex);

        }
    }

    public void clickLayout(View view) {
        int id = view.getId();
        // The view-source button opens content_url only when a_2.C returns true. A URL that is
        // null, "-" or blank shows the not-available message instead. When a_2.C returns false,
        // the no_internet_toast string is passed to a_2.a.
        if (id == R.id.view_source_btn) {
            if (android.support.v4.media.session.a_2.C(activityInstance)) {
                if (content.content_url == null || content.content_url.equals("-") || content.content_url.trim().equals("")) {
                    MessageBar.fromResource(rootView, R.string.content_url_not_avaliable, -1).show();
                } else {
                    android.support.v4.media.session.a_2.L(activityInstance, content.content_title, content.content_url);
                }


            } else {
                android.support.v4.media.session.a_2.a(activityInstance, getString(R.string.no_internet_toast));

            }

        } else if (id == R.id.share_whatsapp) {
            shareContent("whatsapp_share");
        } else if (id == R.id.share_twitter) {
            shareContent("twitter_share");

        } else if (id == R.id.share_facebook) {
            shareContent("facebook_share");

        } else if (id == R.id.share_instagram) {
            shareContent("instagram_share");

        } else if (id == R.id.share_email) {
            shareContent("email_share");

        } else if (id == R.id.share_more) {
            shareContent("more_share");
        }

    }

    // share content option
    public final void shareContent(String whatsapp_share) {
        // The shared text is the title, then a fixed Arabic phrase, then the result of a_2.x. The
        // subject is the share_title string.
        String url = " " + content.content_title + "' '  عبر تطبيق خدماتل  : " + android.support.v4.media.session.a_2.x(activityInstance);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activityInstance.getString(R.string.share_title));
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);

        Intent intent = shareIntent;
        // Most keys pin the intent to one app package, so the chooser is skipped. The email key
        // adds a mailto: ACTION_SENDTO selector, so only email apps resolve while the text extras
        // stay on the send intent. The "more_share" key, like any unknown key, leaves an unpinned
        // plain-text intent that any app can take.
        switch (whatsapp_share) {
            case "whatsapp_share":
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
                intent.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
                break;
            case "more_share":
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, activityInstance.getString(R.string.share_title));
                intent.putExtra(Intent.EXTRA_TEXT, url);
                break;
        }
        // If the pinned app is not installed, startActivity throws and a short Arabic toast is
        // shown instead.
        try {
            activityInstance.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activityInstance, "لم يتم العثور على التطبيق المستهدف", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.menu_item_share) {
            // The menu share action hands only the title to a_2.G. It does not go through
            // shareContent.
            android.support.v4.media.session.a_2.G(this, content.content_title);
            return true;
        } else if (id == R.id.menu_item_fav) {
            // Toggles favourite state using the id narrowed to int. Each branch updates the
            // database, shows a MessageBar, swaps the icon and reports an "ADD" or "REMOVE" event
            // with the title.
            if (database.isFavorite((int) content.content_id)) {
                database.removeFavorite((int) content.content_id);
                MessageBar.fromText(rootView, getString(R.string.removed_from_fav), -1).show();
                menuItem.setIcon(R.drawable.fav_unsel);
                AppController.getInstance().trackFavoriteEvent("REMOVE",content.content_title);
            } else {
                database.addFavorite((int) content.content_id);
                MessageBar.fromText(rootView, getString(R.string.added_to_fav), -1).show();
                menuItem.setIcon(R.drawable.fav_sel);
                AppController.getInstance().trackFavoriteEvent("ADD",content.content_title);

            }
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Needs content to be set already. It derives categoryId as the string form of
     * content_category_id, then reads that category's colour and name from the database. The
     * description is copied so onCreate can pass it to a_2.s.
     */
    public final void loadContentMeta() {
        this.categoryId = String.valueOf(content.content_category_id);
        this.colorHex = this.database.getCategoryColor(categoryId);
        this.database.getCategoryTitle(categoryId);
        this.categoryName = this.database.getCategoryName(categoryId);
        this.description = content.content_description;

    }

}

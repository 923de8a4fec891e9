/*
 * Shows one content record: it is read from the local store by the id passed in the intent, or
 * fetched from the detail endpoint when it is not stored, then bound to the views by bindContent.
 * bindContent also lays out the type-specific buttons and starts a request for the category's item
 * list. activityInstance and activityWindow are static fields set in onCreate, and both
 * bindContent and openContent read them, so onCreate must run first. One Volley queue is created
 * lazily and shared by both requests until onDestroy stops it. The options menu shares the record
 * and toggles its bookmark, which writes the record into the local database.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import B2.ViewTracker;

import helpers.ApiConfig;
import helpers.ApiRequest;
import helpers.AppUtils;
import utils.ToastHelper;

import com.google.android.material.snackbar.Snackbar;

import R3.ShareHelper;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import X3.SearchBarBinding;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.utils.AppController;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import p2.ActionButtonListener;
import p2.ActionClickListener;
import p2.DetailTask;
import p2.RequestCallback;
import p2.WebTouchListener;

import t2.CategoryItemsAdapter;

import data.AppInitializer;
import data.ContentMapper;

public class ActivityContentDetail extends AppCompatActivity {
    /**
     * Set in onCreate and read by openContent and bindContent in place of this; it holds the most
     * recently created instance.
     */
    public static ActivityContentDetail activityInstance;
    /**
     * Checked by applyTheme, which does nothing until onCreate has stored the window here.
     */
    public static Window activityWindow;
    public LinearLayout errorLayout, contentContainer, contentLayout, actionButtonsLayout, imageContainer;
    public CoordinatorLayout coordinatorLayout;
    public View progressView;
    public View loadingView;
    public RecyclerView itemsRecyclerView;
    public TextView title, action_btn, category_txt, viewcount, date, updated_date;
    public MaterialButton btn1, btn2, btn3;
    public WebView webView = null;
    public String description;
    public long contentId;
    public AppInitializer contentStore;
    public String categoryId, categoryName, themeColor;
    public CardView imageCard;
    public CategoryItemsAdapter itemsAdapter;
    public final String logTag = "ActivityContentDetailLog";
    public ActionBar header_layout;
    /**
     * Backing list handed to the items adapter in bindContent; the adapter holds this same list
     * object.
     */
    public ArrayList items;
    public ArrayList pending_items = new ArrayList<>();
    public ContentEntity contentdata = null;
    private RequestQueue requestQueue;

    /**
     * Creates the queue on first use and reuses it afterwards; onDestroy stops it and clears the
     * field, so a later call would build a new queue.
     */
    private RequestQueue getQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        // Every context this activity uses is the one returned by AppUtils.wrapContext.
        super.attachBaseContext(AppUtils.wrapContext(newBase));
    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs only inside the callback, so the back action takes effect once
        // HomeBottom.showInterstitialThen invokes it.
        HomeBottom.showInterstitialThen(this, () -> super.onBackPressed());
    }

    /**
     * Requires detail.contentdata to be non-null, since its type id is read with no null check.
     */
    public static void openContent(ActivityContentDetail detail, String topic) {
        // For type id "21" it launches ActivityWebView with the hasPreloadedWebView flag set, and
        // it passes no topic or title.
        if (detail.contentdata.content_type_id.equals("21")) {
            Activity activity = activityInstance;
            String title = detail.contentdata.content_title;
            Intent intent = new Intent(activity, ActivityWebView.class);
            String EXTRA_HAS_PRELOADED = "hasPreloadedWebView";
            intent.putExtra(EXTRA_HAS_PRELOADED, true);
            activity.startActivity(intent);

        } else if (detail.contentdata.content_type_id.equals("25")) {
            AppUtils.openLink(activityInstance, topic, detail.themeColor);
        } else {
            AppUtils.openLink(activityInstance, topic, detail.themeColor);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store is built before anything else because the cache lookup and bindContent both
        // read from it.
        contentStore=new AppInitializer(ActivityContentDetail.this);
        ActivityContentDetail.activityInstance = this;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The id arrives as a string extra and is parsed to a long. With no extras, contentId
            // stays 0, which skips both the cache lookup and the network request further down.
            contentId = Long.parseLong(extras.getString("content_id"));
        }

        activityWindow = getWindow();
        setContentView(R.layout.activity_content_detail);

        errorLayout = findViewById(R.id.lyt_failed);
        contentContainer = findViewById(R.id.lyt_contain);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        progressView = findViewById(R.id.detail_progress);
        loadingView = findViewById(R.id.detail_loading);
        itemsRecyclerView = findViewById(R.id.rv_items);
        contentLayout = findViewById(R.id.lyt_main_content);
        actionButtonsLayout = findViewById(R.id.btn_layout);
        imageContainer = findViewById(R.id.lyt_image);
        imageCard = findViewById(R.id.content_image);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        webView = findViewById(R.id.web);
        viewcount = findViewById(R.id.viewcount);
        category_txt = findViewById(R.id.txt_cat);
        date = findViewById(R.id.date);
        title = findViewById(R.id.txt_title);
        updated_date = findViewById(R.id.updated_date);
        action_btn = findViewById(R.id.action_btn);

        actionButtonsLayout.setVisibility(View.GONE);
        items = new ArrayList<>();

        AppUtils.initToolbar(this, true);
        header_layout = getSupportActionBar();
        // header_layout and activityWindow are both set by this point, so this call passes the
        // null guard in applyTheme.
        applyTheme();


        try {
            // The custom transition is optional, and any exception it throws is swallowed so that
            // creation goes on.
            overridePendingTransition(R.anim.fade_in_anticlock, R.anim.fade_out_anticlock);
        } catch (Exception e) {
            // Ignored
        }

        AppUtils.configureActivity(this);
        AppUtils.configureWindow(getWindow());

        // The local store is tried first; only when it returns null does the code look at
        // connectivity.
        if (contentId != 0)
            contentdata = contentStore.getContent(contentId);

        if (contentdata != null) {
            bindContent();
        } else {
            boolean isConnected = AppUtils.isConnected(ActivityContentDetail.this);
            // When offline, the error layout replaces the coordinator, and a long snackbar offers
            // a retry action handled by ActionClickListener with selector 0.
            if (!isConnected) {
                errorLayout.setVisibility(View.VISIBLE);
                coordinatorLayout.setVisibility(View.GONE);
                Snackbar snack = Snackbar.make(contentContainer, R.string.no_internet_found, Snackbar.LENGTH_LONG);
                snack.setAction(R.string.action_retry, new ActionClickListener(this, 0));
                int color = ActivityContentDetail.this.getResources().getColor(R.color.colorSnackBarAction);
                ((SnackbarContentLayout) ((ViewGroup) snack.getView()).getChildAt(0)).getActionView().setTextColor(color);
                snack.show();
            } else if (contentId != 0) {
                String cont_Id = String.valueOf(contentId);
                // The loading views stay up until bindContent calls setLoading(false).
                setLoading(true);
                RequestQueue requestInst = getQueue();
                String fixedUrl = ApiConfig.contentDetailUrl + "?content_id=" + cont_Id + "&api_key=YOUR_API_KEY";
                // The response and the error are handed to RequestCallback with selectors 1 and 2.
                ApiRequest contentReq = new ApiRequest(fixedUrl, ActivityContentDetail.this, new RequestCallback(this, 1), new RequestCallback(this, 2));
                requestInst.add(contentReq);
            }
        }
    }

    public final void applyTheme() {
        // Both static and instance state must be present: header_layout comes from
        // getSupportActionBar, and activityWindow is set in onCreate.
        if (header_layout != null && activityWindow != null) {
            AppUtils.styleActionBar(
                    getSupportActionBar(),
                    getWindow()
            );
            try {
                int onprimary=ContextCompat.getColor(this, R.color.backgroundColor2);

                // Tints the main container with backgroundColor2 when it exists; any failure is
                // ignored and leaves the default background.
                View maincover =findViewById(R.id.main_container);
                if(maincover!=null) {
                    maincover.setBackgroundTintList(ColorStateList.valueOf(onprimary));
                }
            } catch (Exception e) {
            }

        }
    }

    // ---------- Views/Visibility ----------
    public final void setLoading(boolean loading) {
        if (loading) {
            coordinatorLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
        } else {
            coordinatorLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        }
    }

    // ---------- Content Binding ----------
    public final void bindContent() {
        // Requires contentdata to be non-null, because most of what follows dereferences it
        // directly.
        setLoading(false);

        categoryId = String.valueOf(contentdata.content_category_id);
        // Fixed colour that later tints the action buttons and is passed to openLink by
        // openContent.
        themeColor = "#1B8A28";
        contentStore.categoryPrefs.getValue(categoryId, "category_image", "");
        categoryName = contentStore.getCategoryName(categoryId);
        description = contentdata.content_description;

        ActivityContentDetail contex = activityInstance;
        ArrayList items1 = items;
        int categoryIdItem = 4;
        // The adapter's view type comes from the category preference content_id_item. For example,
        // a stored "2" gives 2, while a missing or non-numeric value falls back to 4.
        if (categoryId != null) {
            try {
                categoryIdItem = Integer.parseInt(
                        contentStore.categoryPrefs.getValue(categoryId,"content_id_item","4")
                );
            } catch (Exception e) {
                categoryIdItem = 4; // fallback
            }
        }
        itemsAdapter = new CategoryItemsAdapter();
        CategoryItemsAdapter.context=contex;
        itemsAdapter.items=items1;
        itemsAdapter.viewType=categoryIdItem;

        applyTheme();
        try {
            if (updated_date!=null) {
                // If formatting fails, the raw updatadata string is shown instead.
                updated_date.setText(AppUtils.formatDate(contentdata.updatadata));
            }
        } catch (Exception e) {
            if (updated_date!=null) {
                updated_date.setText(contentdata.updatadata);
            }
        }
        String ctype = contentdata.content_type_id != null ? contentdata.content_type_id : "";
        // Every type other than "30" counts as regular; type "30" is handled by its own block
        // further down.
        boolean isRegular = !ctype.equals("30");

        if (isRegular) {
            // Regular content uses the category name as the action bar title.
            if (header_layout!=null){ header_layout.setTitle(categoryName);}
            if (action_btn!=null)
            action_btn.setText(R.string.pref_cat_msg);


            View selCat = findViewById(R.id.sel_cat);
            if (selCat != null) selCat.setVisibility(View.GONE);

            if (contentdata.content_image != null && imageContainer != null) {
                imageContainer.setVisibility(View.VISIBLE);

                // Relative image names are appended to ApiConfig.imagesUrl, and the category icon
                // URL is built the same way from the category_image preference.
                String url =ApiConfig.imagesUrl+contentdata.content_image ;

                AppUtils.loadImage(getApplicationContext(), findViewById(R.id.ic_content), url);
                try{
                    String url2 =ApiConfig.imagesUrl+contentStore.categoryPrefs.getValue(categoryId,"category_image","") ;

                    AppUtils.loadIcon(activityInstance, findViewById(R.id.category_image), url2);

                }catch (Exception e){
                    // cannot bind category image
                }
                imageCard.setVisibility(View.GONE);

                // The view is recorded only when the content has an image and the image container
                // exists.
                ViewTracker.track(activityInstance, String.valueOf(contentdata.content_id), new SearchBarBinding(this, 26));

            }
        }
        String contentDescription = contentdata.content_description;
        // An empty description or a lone "." counts as no description, and the divider above it is
        // hidden.
        if (contentDescription == null || contentDescription.equals("")|| contentdata.content_description.equals(".")) {
            View divide = findViewById(R.id.divider2);
            if (divide != null) divide.setVisibility(View.GONE);
        }

        if (webView != null) {
            // The description is rendered as HTML in the WebView, using the arguments 14 and true.
            AppUtils.loadHtml(ActivityContentDetail.this, webView, description, 14, true);
            webView.setOnTouchListener(new WebTouchListener());
        }

        if (date!=null) {
            // Shows the part of updatadata before its first space; for a value such as "A B", the
            // label reads "A".
            date.setText(contentdata.updatadata.substring(0, contentdata.updatadata.indexOf(" ")));
        }
        if (category_txt!=null) {
            category_txt.setText(categoryName);
        }
        if (title!=null) {
            title.setText(contentdata.content_title);
        }


        Locale locale = Locale.ENGLISH;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        // ENGLISH symbols keep the comma as the grouping separator on any device locale, so
        // "1234567" is shown as "1,234,567".
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###", symbols);
        try {
            String formattedViews = decimalFormat.format(Integer.parseInt(contentdata.content_viewed));
            viewcount.setText(formattedViews);
        } catch (Exception e) {
            // A view count that will not parse as an int hides the label instead of showing raw
            // text.
            viewcount.setVisibility(View.GONE);
        }


        if (contentdata.content_url != null) {
            Handler handlerr = new Handler(Looper.getMainLooper());
            // Posted to the main looper, so DetailTask with selector 2 runs after bindContent
            // returns.
            handlerr.post(new DetailTask(this, 2));
        }


        // Only type ids "16", "21" and "25" get the two text buttons, labelled from t2_1 and t2_2.
        if("16".equals(contentdata.content_type_id)||"21".equals(contentdata.content_type_id)||"25".equals(contentdata.content_type_id)) {
            actionButtonsLayout.setVisibility(View.VISIBLE);
            btn1.setText(contentdata.t2_1);
            btn2.setText(contentdata.t2_2);

            try{
                String t2_1=contentdata.t2_1;
                // A t2_1 that is null, ".", "0" or empty hides the whole button row; the same
                // values in t2_2 hide only btn2.
                if (t2_1==null || t2_1.equals(".")|| contentdata.t2_1.equals("0")|| contentdata.t2_1.equals("")) {
                    actionButtonsLayout.setVisibility(View.GONE);
                }
                String t2_2=contentdata.t2_2;
                if (t2_2==null || t2_2.equals(".")|| contentdata.t2_2.equals("0")|| contentdata.t2_2.equals("")) {
                    btn2.setVisibility(View.GONE);
                }
            }catch (Exception ex){

            }

            try {

                // All three buttons and the share button are tinted with the parsed themeColor,
                // and their text uses primaryTextContent.
                int colorPrimary = Color.parseColor(themeColor);

                btn1.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));
                btn2.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));
                btn3.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));

                btn1.setTextColor(ContextCompat.getColor(ActivityContentDetail.this, R.color.primaryTextContent));
                btn2.setTextColor(ContextCompat.getColor(ActivityContentDetail.this, R.color.primaryTextContent));
                btn3.setTextColor(ContextCompat.getColor(ActivityContentDetail.this, R.color.primaryTextContent));

                MaterialButton fab = findViewById(R.id.btn_share_website);
                if (fab != null) {
                    fab.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));
                    fab.setTextColor(ContextCompat.getColor(ActivityContentDetail.this, R.color.primaryTextContent));
                }
            } catch (Exception e) {
                // Ignored
            }
        }

        String ctype2 = contentdata.content_type_id;
        // Type "30" hides the image card and uses the advert title and the notification label in
        // place of the category ones.
        if (ctype2 != null && ctype2.equals("30")) {
            findViewById(R.id.content_image).setVisibility(View.GONE);
            if (header_layout!=null){ header_layout.setTitle(activityInstance.getString(R.string.title_activity_advert));}
            if (action_btn!=null) {
                action_btn.setText(R.string.notification);
            }

            String phone = contentdata.e1;
            // The row shows only btn1, labelled call now, when e1 is neither "0" nor blank.
            if (phone != null && !phone.equals("0") && !contentdata.e1.trim().isEmpty()) {
                actionButtonsLayout.setVisibility(View.VISIBLE);
                btn1.setVisibility(View.VISIBLE);
                btn1.setText(R.string.call_now);
                btn2.setVisibility(View.GONE);
                btn3.setVisibility(View.GONE);
            }

            String img1url = contentdata.content_image;
            if (img1url != null) {

                // Here the image URL goes through AppUtils.resolveImageUrl rather than the
                // imagesUrl prefix used for regular content.
                String url3 =AppUtils.resolveImageUrl(img1url) ;

                AppUtils.loadImage(getApplicationContext(), findViewById(R.id.ic_content), url3);

            }

            String img2url = contentdata.t2_2;
            // t2_2 is passed straight to loadIcon as the icon source, unless it is blank or "0".
            if (img2url != null && !img2url.trim().isEmpty() && !contentdata.t2_2.equals("0")) {
                AppUtils.loadIcon(activityInstance, findViewById(R.id.category_image), contentdata.t2_2);
            }
        }


        // Recomputes the same content_id_item value used for the adapter, with the same fallback
        // of 4, only so it can be logged.
        int logIdItem = 4;
        if (categoryId != null) {
            try {
                logIdItem = Integer.parseInt(contentStore.categoryPrefs.getValue(categoryId, "content_id_item", "4"));
            } catch (Exception e) {
                logIdItem = 4;
            }
        }
        String logsubscribe="getcategory_id_item ==: "+logIdItem ;
        Log.e(logTag,logsubscribe);

        // category items
        btn3 = findViewById(R.id.btn3);
        // btn3 is hidden on every path, whatever the type-specific code above did.
        btn3.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        itemsRecyclerView.setLayoutManager(mLayoutManager);
        itemsRecyclerView.setAdapter(itemsAdapter);

        RequestQueue requestInst = getQueue();
        String n_cat_id = categoryId;
        // Asks for the first page of the category's list (last_id 0, at most 14 rows). The result
        // goes to RequestCallback with selector 3, and errors go to selector 0.
        String fixedUrl = ApiConfig.categoryContentUrl + "?category_id=" + n_cat_id + "&last_id=0&limit=14&api_key=YOUR_API_KEY";
        ApiRequest contentReq = new ApiRequest(fixedUrl, activityInstance, new RequestCallback(this, 3), new RequestCallback(this, 0));
        requestInst.add(contentReq);

        // The listeners are attached only after binding; the selectors 0 to 2 identify which
        // button was pressed.
        btn1.setOnClickListener(new ActionButtonListener(this, 0));
        btn2.setOnClickListener(new ActionButtonListener(this, 1));
        btn3.setOnClickListener(new ActionButtonListener(this, 2));
        findViewById(R.id.ic_content).setOnClickListener(new ActionClickListener(this, 1));

    }

    public final void shareContent() {
        // Sends the title with a share link built from content_id; with no record loaded, it shows
        // internal_error instead.
        if (contentdata != null) {
            String market_url="https://share.example/share/content?id="+contentdata.content_id;
            ShareHelper.share(this, contentdata.content_title, market_url);
        } else Snackbar.make(coordinatorLayout, R.string.internal_error, Snackbar.LENGTH_SHORT).show();
    }

    public void clickLayout(View view) {
        // Dispatches on the clicked view's id; ids other than the ones listed are ignored.
        int id = view.getId();
        if (id == R.id.btn_open_website) {
            boolean isConnected = AppUtils.isConnected(activityInstance);
            if (!isConnected) {
                ToastHelper.show(activityInstance, this.getString(R.string.no_internet_found));
            } else {
                // A content_url that is null, "-" or blank shows no_data instead of opening a
                // link.
                if(contentdata.content_url == null||contentdata.content_url.equals("-")||contentdata.content_url.trim().equals("")){
                    Snackbar snack = Snackbar.make(coordinatorLayout, R.string.no_data, Snackbar.LENGTH_SHORT);
                    snack.show();
                }else {
                    AppUtils.openLink(activityInstance,contentdata.content_title, contentdata.content_url); }
            }
        } else if (id == R.id.btn_share_website
                || id == R.id.btn_share_website_close
                || id == R.id.btn_dismiss_ad
                || id == R.id.btn_share_website_news
                || id == R.id.btn_earnspot_share
                || id == R.id.btn_share_newsurl
                || id == R.id.btn_earnspot_sub) {
            // Each share-style button id ends up in shareContent.
            shareContent();
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        if (id == android.R.id.home) {
            // The up button shows an interstitial first, then runs DetailTask with selector 0.
            HomeBottom.showInterstitialThen(this, new DetailTask(this, 0));
            return true;
        }
        if (id == R.id.action_share) {
            shareContent();
            return true;
        }
        if (id == R.id.action_save) {
            if (contentdata != null) {
                try {
                    // Toggles the bookmark: an existing id is removed and the icon set to
                    // ic_save_white; otherwise it is added and the icon set to ic_save. The id is
                    // passed as an int.
                    if (contentStore.bookmarkDao.exists( (int) contentdata.content_id)) {
                        contentStore.removeBookmark( (int) contentdata.content_id);
                        Snackbar.make(coordinatorLayout, getString(R.string.remove_nft_msg), Snackbar.LENGTH_SHORT).show();
                        item.setIcon(R.drawable.ic_save_white);
                        AppController.getInstance().trackEvent( "REMOVE",contentdata.content_title);
                    } else {

                        contentStore.addBookmark( (int) contentdata.content_id);
                        ContentEntity item1 = contentdata;
                        SQLiteDatabase db = contentStore.database.helper.getWritableDatabase();
                        ContentValues values = ContentMapper.toContentValues(item1);
                        ContentValues values2 = new ContentValues();
                        values2.put("cloud_id", item1.content_id);
                        // CONFLICT_IGNORE keeps an existing article_ids row for the same cloud_id,
                        // and CONFLICT_REPLACE overwrites any stored content row with the current
                        // record.
                        db.insertWithOnConflict("article_ids", null, values2, SQLiteDatabase.CONFLICT_IGNORE);
                        db.insertWithOnConflict("content", null, values, SQLiteDatabase.CONFLICT_REPLACE);

                        Snackbar.make(coordinatorLayout, getString(R.string.add_nft_msg), Snackbar.LENGTH_SHORT).show();
                        item.setIcon(R.drawable.ic_save);
                        AppController.getInstance().trackEvent( "ADD",contentdata.content_title);
                    }
                } catch (Exception e) {
                    // Ignored
                }

            } else Snackbar.make(coordinatorLayout, R.string.internal_error, Snackbar.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    // ------------- onpause -----------
    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
            // Pauses the WebView after super.onPause, and onResume resumes it before
            // super.onResume.
            webView.onPause();
        }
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
        if (requestQueue != null) {
            // Stopping the queue and clearing the field means getQueue would build a new one if
            // called after this.
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

}

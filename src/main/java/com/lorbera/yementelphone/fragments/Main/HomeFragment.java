/*
 * Builds the home screen from four sources. Categories and featured content are read from the
 * local SQLite tables through ContentDao. A slider is filled from a SharedPreferences cache and
 * then from the server, and a vertical content list gets its request results through
 * HomeContentListener. v does all setup in one pass and starts the network requests. The slider's
 * auto-advance is a SliderTask posted on a main-looper Handler 3000 ms after sliders are shown,
 * re-posted by C and removed by B. categoriesView, featuredView, featuredAdapter, dbHelper,
 * adapter1 and featuredContainer are static, so every instance shares them and they point at
 * whatever the latest v call created.
 */
package com.lorbera.yementelphone.fragments.Main;

import K2.W_2;

import U0.E_2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.activities.ActMain.HomeBottom;
import com.lorbera.yementelphone.models.CategoryModel;
import com.lorbera.yementelphone.models.ContentEntity;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.sdk.ads.banner.Banner;

import adapters.CategoriesGridAdapter;

import api.ApiRequest;
import api.C;

import callbacks.FlowCallback;

import categories.CategoriesAdapter;

import content.ContentAdapter;
import content.SliderAdapter;

import database.ContentDao;

import i0.r_2;

import j.h_2;

import java.util.ArrayList;
import java.util.List;

import listeners.HomeClickListener;
import listeners.HomeContentListener;
import listeners.SnackbarActionListener;

import org.json.JSONArray;
import org.json.JSONObject;

import prefs.PrefsHelper;

import slider.SliderItem;

import tasks.SliderTask;

import y3.g_2;

public class HomeFragment extends r_2
{
    public PrefsHelper prefsHelper;
    public ViewPager2 sliderPager;
    public ArrayList bannerList;
    public h_2 activity;
    public CategoriesGridAdapter bannerAdapter;
    public SliderAdapter sliderAdapter;
    public static RecyclerView categoriesView ,featuredView;
    public RecyclerView contentView;
    public View rootView;
    public CardView adCard ,plusAppCard,searchCard;
    public LinearLayout snackbarParent,contentContainer;

    public EditText searchInput;
    public SwipeRefreshLayout refreshLayout;
    public static ContentAdapter featuredAdapter;
    public static ContentDao dbHelper;
    public static CategoriesAdapter adapter1;
    public static LinearLayout featuredContainer;
    public CardView categoriesCard;
    public Button btn;
    /**
     * loadSliders sets this from the server array length only when that length exceeds 5, and
     * otherwise leaves it at 0. showSliders overwrites it with the list size.
     */
    public int sliderCount ;
    public int rowIndex = 0;
    /**
     * Bound to the main looper, so each posted SliderTask runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until showSliders runs. Each showSliders call creates and posts a new task without
     * removing an earlier one.
     */
    public SliderTask sliderRunnable;

    @Override
    public final void B()
    {   this.D = true;
        // Only the task currently referenced by sliderRunnable is removed.
        handler.removeCallbacks(sliderRunnable);}
    @Override
    public final void C()
    {
        this.D = true;
        HomeBottom.applyTitle("#9DB610");
        showNoInternetSnackbar();
        // Removing before posting keeps repeated C calls from queuing a second copy of the same
        // task.
        handler.removeCallbacks(sliderRunnable);
        handler.postDelayed(sliderRunnable, 3000);
    }
    public final void openLocalAd() {
        // Does nothing when prefsHelper is null. The URL falls back to the hard-coded Play Store
        // link when url_local_ad is unset or the caught NullPointerException occurs. An
        // ActivityNotFoundException from handing the intent to N is swallowed.
        if (prefsHelper != null) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                String adUrl = "https://play.google.com/store/apps/details?id=com.example.otherapp";
                try {
                    adUrl = ((SharedPreferences) prefsHelper.preferences)
                            .getString("url_local_ad",
                            "https://play.google.com/store/apps/details?id=com.example.otherapp");
                } catch (NullPointerException e1) {
                    e1.printStackTrace();
                }
                i.setData(Uri.parse(adUrl));
                N(i);
            } catch (android.content.ActivityNotFoundException anfe) { }
        }
    }

    public final String logTag = "HomeFragmentLog";

    /**
     * Taken server items replace the contents of list. The server array is only taken when its
     * length differs from list.size(), and equal lengths count as no change even if entries
     * differ.
     */
    public final void loadSliders(SharedPreferences prefs, ArrayList<SliderItem> list) {

        D4.b_2 q = C2.a_2.u(activity);
        String url = C.kh_base_url + C.kh_slider_url+"?api_key=YOUR_API_KEY&app_id=1";
        ApiRequest request = new ApiRequest(url, response -> {
            // Reset on every response. For example, a 4-item array leaves sliderCount at 0 here,
            // while a 7-item array sets it to 7.
            this.sliderCount  = 0;
            try {
                JSONArray array = new JSONArray(response);
                if (array.length() > 5) {
                    sliderCount = array.length();
                }
                SharedPreferences.Editor editor = prefs.edit();
                // Refreshing stops as soon as the response parses as a JSON array, before the
                // length comparison.
                refreshLayout.setRefreshing(false);
                if (array.length() != list.size()) {
                    list.clear();
                    // A missing key makes getString throw JSONException, which is caught below. By
                    // then the list is already cleared and partly refilled, and nothing is cached
                    // or shown.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        SliderItem sliderItem = new SliderItem();
                        String id = jsonObject.getString("slider_id");
                        String title = jsonObject.getString("slider_title");
                        String imageName = jsonObject.getString("slider_image");
                        String imageUrl = C.kh_media_images_url + imageName;
                        sliderItem.imageUrl = imageUrl;
                        sliderItem.contentId = jsonObject.getString("slider_content_id");
                        String type = jsonObject.getString("slider_content_type_id");
                        list.add(sliderItem);
                    }
                    // The raw response is cached under slider_json only when the list was
                    // replaced, so v can rebuild the slider from it next time.
                    editor.putString("slider_json", response);
                    editor.apply();
                    Log.e(logTag, "Sliders saved to cache. " + (array.length()));
                    showSliders(list);
                } else {
                    Log.e(logTag, "New sliders anly .");
                }

                // The first-run flag is cleared after any response that parses, whether or not the
                // list changed.
                editor.putBoolean("isFirstRunAfterUpdate", false).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }, error -> showRefreshErrorSnackbar());
        q.a(request);
    }
    public final void showNoInternetSnackbar() {
        // Nothing is shown when a_2.C returns true for the activity.
        if (!android.support.v4.media.session.a_2.C(this.activity)) {
            try {
                g_2 errorSnackbar = g_2.f(snackbarParent, R.string.internet_problem, 0);
                errorSnackbar.h(R.string.ok_button, new SnackbarActionListener(this, 0));
                int actionTextColor = this.l().getColor(R.color.colorPrimary);
                // The action text color is applied by treating the first child of errorSnackbar.i
                // as a SnackbarContentLayout. Any exception in this chain is swallowed here, while
                // showRefreshErrorSnackbar has no such catch.
                SnackbarContentLayout layout = (SnackbarContentLayout) errorSnackbar.i.getChildAt(0);
                Button actionButton = layout.getActionView();
                actionButton.setTextColor(actionTextColor);
                errorSnackbar.i();} catch (Exception e1) { }
        }

    }

    public final void showRefreshErrorSnackbar() {
        if (!android.support.v4.media.session.a_2.C(this.activity)) {
            g_2 errorSnackbar = g_2.f(snackbarParent, R.string.loading_error, 0);
            errorSnackbar.h(R.string.try_again_button, new SnackbarActionListener(this, 1));
            int actionTextColor = this.l().getColor(R.color.colorPrimary);
            SnackbarContentLayout layout = (SnackbarContentLayout) errorSnackbar.i.getChildAt(0);
            Button actionButton = layout.getActionView();
            actionButton.setTextColor(actionTextColor);
            errorSnackbar.i();
        }
        // Refreshing is stopped whether or not a snackbar was shown.
        refreshLayout.setRefreshing(false);
    }

    public final void showSliders(ArrayList<SliderItem> list) {

        sliderCount =list.size();
        try {
            // The slider card is hidden for an empty list and shown otherwise.
            if (list.isEmpty()){categoriesCard.setVisibility(View.GONE);}
            else  {categoriesCard.setVisibility(View.VISIBLE);}
        }
        catch (Exception e){}
        sliderAdapter = new SliderAdapter(activity);
        sliderPager.setAdapter(sliderAdapter);
        // The adapter holds the same list object the caller passed. A later loadSliders that
        // clears and refills that list therefore changes the adapter's data too.
        sliderAdapter.items = list;
        sliderAdapter.d();
        // A fresh SliderTask replaces the reference and first runs 3000 ms later.
        sliderRunnable = new SliderTask(24,this);
        handler.postDelayed(sliderRunnable, 3000);
    }
    @Override
    public final View v(LayoutInflater inflater, ViewGroup container)
    {   rootView = inflater.inflate(R.layout.home_fragment, container, false);
        activity = g();
        dbHelper = new ContentDao(activity);
        prefsHelper = new PrefsHelper(activity);
        refreshLayout = rootView.findViewById(R.id.swipeContainer);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setRefreshing(false);

        FirebaseAnalytics.getInstance(activity);
        snackbarParent = rootView.findViewById(R.id.snackbar_parent);

        categoriesCard = rootView.findViewById(R.id.sliderLayout);
        sliderPager = rootView.findViewById(R.id.sliderViewPager);
        sliderAdapter = new SliderAdapter(activity);
        searchInput = rootView.findViewById(R.id.searchInput);
        searchCard = rootView.findViewById(R.id.searchCard);
        adapter1 = new CategoriesAdapter(activity);
        adCard = rootView.findViewById(R.id.adCard);
        plusAppCard = rootView.findViewById(R.id.lanchCrad);
        btn = rootView.findViewById(R.id.browseButton);
        featuredContainer = rootView.findViewById(R.id.featured_layout);
        ImageView closeAdButton = rootView.findViewById(R.id.closeAdbutton);
        categoriesView = rootView.findViewById(R.id.categoriesRecyclerView);
        featuredView = rootView.findViewById(R.id.featuredView);




        ArrayList<CategoryModel> items1 = new ArrayList();
        ArrayList<ContentEntity> items2 = new ArrayList();



        categoriesView.setHasFixedSize(false);
        GridLayoutManager layoutManager1 = new GridLayoutManager(3);
        categoriesView.setLayoutManager(layoutManager1);

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so featured items scroll sideways.
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext(), 0, false);
        featuredView.setLayoutManager(layoutManager3);
        featuredAdapter = new ContentAdapter(1);
        // ContentAdapter.activity is static, so every ContentAdapter sees the activity from the
        // latest v call.
        ContentAdapter.activity = g();
        featuredAdapter.items = new ArrayList<>();

        adCard.setVisibility(View.GONE);
        c6.c_2 request = new c6.c_2(5);
        W_2 flow = E_2.K(activity);

        flow.b(activity, request, new FlowCallback(this,24,flow), reviewInfo -> {
        });

        refreshLayout.setOnRefreshListener(new HomeContentListener(this));
        HomeBottom.applyTitle("#9DB610");
        showNoInternetSnackbar();

        // top-level categories plus a fixed set of extra categories
        List<CategoryModel> homeCatList = new ArrayList<>();
        // Selects categories whose parent id is 0, plus six listed ids, ordered by category_order.
        // The cursor is closed in finally even if a row fails to convert.
        Cursor cursor = dbHelper.getReadableDatabase()
                .rawQuery("SELECT * FROM categories WHERE category_parent_id = ? OR category_id IN (112, 116, 117, 118, 119, 120) ORDER BY category_order ASC",
                new String[]{"0"});
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        homeCatList.add(CategoryModel.extractCategoryModelFromCursor(cursor));
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
        // adapter1 was just created above, so clearing it only empties its initial items before
        // the query results are added.
        adapter1.items.clear();
        adapter1.d();
        adapter1.items.addAll(homeCatList);
        adapter1.d();
        categoriesView.setAdapter(adapter1);
        List<ContentEntity> featuredList = new ArrayList<>();
        // At most 12 rows with content_featured = 1, newest updatadata first.
        Cursor featuredCursor = dbHelper.getReadableDatabase()
                .rawQuery("SELECT * FROM content WHERE content_featured = ? ORDER BY updatadata DESC LIMIT 12",
                new String[]{"1"});
        if (featuredCursor != null) {
            if (featuredCursor.moveToFirst()) {
                do {
                    featuredList.add(ContentEntity.extractContentModelFromCursor(featuredCursor));
                } while (featuredCursor.moveToNext());
            }
            featuredCursor.close();
        }
        Log.e("WorkManager_In_Home"," updateUIWithDatafeatured size = "+featuredList.size());
        try {
            // The container is only ever made visible here. With no featured rows it keeps the
            // visibility set by the layout.
            if (featuredList.size()!=0){ featuredContainer.setVisibility(View.VISIBLE);}
        }
        catch (Exception e){

        }
        featuredAdapter.items.clear();
        featuredAdapter.d();
        featuredAdapter.items.addAll(featuredList);
        featuredAdapter.d();
        new CategoriesGridAdapter(activity,2);
        featuredView.setAdapter(featuredAdapter);

        ArrayList<SliderItem> list = new ArrayList();
        SharedPreferences prefs = activity.getSharedPreferences("slider_cache", Context.MODE_PRIVATE);
        String savedJson = prefs.getString("slider_json", null);
        boolean isFirstRun = prefs.getBoolean("isFirstRunAfterUpdate", true);

        // With the first-run flag set or no cached JSON, sliders come only from the server. The
        // flag is cleared immediately rather than after the response arrives.
        if(isFirstRun || savedJson == null ){
                loadSliders(prefs, list);
                prefs.edit().putBoolean("isFirstRunAfterUpdate", false).apply();
            }else{
                // Otherwise the cached array is shown at once and the server is still queried.
                // loadSliders replaces the list only when the server length differs, so 6 cached
                // items against 6 from the server keep the cached ones, while 7 replace them. A
                // parse error skips showSliders but still reaches loadSliders with whatever items
                // were already added.
                try {
                    JSONArray array = new JSONArray(savedJson);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        SliderItem sliderItem = new SliderItem();
                        String id = jsonObject.getString("slider_id");
                        String title = jsonObject.getString("slider_title");
                        String imageName = jsonObject.getString("slider_image");
                        String imageUrl = C.kh_media_images_url + imageName;
                        sliderItem.imageUrl = imageUrl;
                        sliderItem.contentId = jsonObject.getString("slider_content_id");
                        String type = jsonObject.getString("slider_content_type_id");
                        list.add(sliderItem);
                    }
                    showSliders(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadSliders(prefs,list);
            }
        // The plus-app card appears only when show_btn_plus_app is true (default false), but its
        // click listener is set either way.
        boolean showPlusApp = ((SharedPreferences) prefsHelper.preferences).getBoolean("show_btn_plus_app", false);
        if (showPlusApp)
            this.plusAppCard.setVisibility(View.VISIBLE);
        this.plusAppCard.setOnClickListener(new HomeClickListener(this,3));
        btn.setOnClickListener(new HomeClickListener(this,1));
        bannerList = new ArrayList<>();
        bannerAdapter = new CategoriesGridAdapter();
        CategoriesGridAdapter.activity = this.activity;
        // bannerList is shared with the adapter by reference.
        bannerAdapter.items = bannerList;
        bannerAdapter.adInterval = 6;
        bannerAdapter.banner = new Banner(activity);
        contentView = rootView.findViewById(R.id.contentView);
        contentContainer = rootView.findViewById(R.id.contentContainer);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        contentView.setLayoutManager(layoutManager);
        contentView.setAdapter(bannerAdapter);
        // Requests up to 12 items with type_id 30. The same HomeContentListener class handles both
        // the response and the error, and also serves as the swipe-refresh listener set earlier.
        String url = C.kh_base_url + C.kh_content_url +  "?type_id=30&limit=12&api_key=YOUR_API_KEY" ;
        D4.b_2 requestQueue = C2.a_2.u(activity);
        ApiRequest request0 = new ApiRequest(url, new HomeContentListener(this), new HomeContentListener(this));
        requestQueue.a(request0);
        searchInput.setOnClickListener(new HomeClickListener(this,0));
        searchCard.setOnClickListener(new HomeClickListener(this,2));
        return rootView;
    }

}

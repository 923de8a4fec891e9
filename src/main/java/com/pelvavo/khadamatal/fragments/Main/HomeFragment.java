/*
 * Assembles the home screen from four sources. loadContent supplies local content and categories
 * filtered by the selected country, and loadFeatured supplies a featured list from a repository.
 * loadSliders shows a slider from a SharedPreferences cache first and then refreshes it over the
 * network, and loadCategories fetches a category grid from the content endpoint. onCreateView
 * binds views and builds adapters before calling these loaders, and network results arrive through
 * listener classes that hold this fragment plus an integer code. Several views and adapters are
 * static, so the static updateFeatured can reach them; they always refer to the most recently
 * created instance's views.
 */
package com.pelvavo.khadamatal.fragments.Main;

import settings.CountrySettings;

import B2.SliderCacheListener;

import helpers.ApiConfig;
import helpers.AppPreferences;
import helpers.AppUtils;
import helpers.ApiRequest;

import com.google.android.material.snackbar.Snackbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.lorbera.yementelphone.models.SliderModel;
import com.lorbera.yementelphone.utils.AppController;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import p2.MediaAdapter;

import r2.ItemAdapter;

import s2.ContentAdapter;

import t2.GridAdapter;

import data.AppInitializer;
import data.ContentRepository;

import y2.HomeSpanLookup;

import z2.ActionClickListener;
import z2.HomeClickListener;
import z2.SpanLayoutManager;

public class HomeFragment extends Fragment {
    public View errorView, loadingView, rootView, offlineView;
    /**
     * Static, like the other views and adapters marked static here, so updateFeatured can reach
     * them without an instance; each onCreateView overwrites them.
     */
    public static LinearLayout featuredLayout;
    public LinearLayout categoryLayout;
    public static ItemAdapter featuredAdapter;
    public static AppInitializer cacheHelper;
    public static ContentAdapter featuredRecyclerAdapter;
    public static ContentAdapter categoryRecyclerAdapter;
    public RecyclerView categoryRecycler;
    public static RecyclerView featuredRecycler, sliderRecycler;

    public final String logTag = "HomeFragmentLog";

    public EditText searchField;

    // Slider
    public MaterialCardView sliderCard, searchCard;
    public ViewPager2 sliderPager;
    public SwipeRefreshLayout refreshLayout;
    public MediaAdapter sliderPagerAdapter;

    // Categories grid
    public ArrayList categoryList;
    public RecyclerView gridRecycler;
    public LinearLayout gridLayout;
    public GridAdapter gridAdapter;
    public AppCompatActivity activity;

    public HomeFragment() {
    }

    /**
     * A response counts as having no list when, after trimming, it is blank, is "[]", starts with
     * one of the two fixed text prefixes, or starts with "{" (a JSON object rather than an array).
     * Example: "  []  " trims to "[]" and returns true, while "[{…}]" returns false. A null
     * response throws at trim.
     */
    public static boolean isEmptyJson(String response) {
        String r = response.trim();
        return r.isEmpty() || "[]".equals(r)
                || r.startsWith("Nothing")
                || r.startsWith("لم")
                || r.startsWith("{");
    }

    /**
     * Returns an empty list for anything isEmptyJson rejects. Otherwise each array element becomes
     * a SliderModel, with every field defaulting to "". If parsing fails partway, the error is
     * printed and the models built so far are returned.
     */
    public static ArrayList parseSliders(String response) {
        ArrayList list = new ArrayList();
        if (isEmptyJson(response)) return list;
        try {
            JSONArray arr = new JSONArray(response);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                SliderModel s = new SliderModel();
                s.slider_id          = obj.optString("slider_id", "");
                s.slider_title       = obj.optString("slider_title", "");
                // The image name is appended to sliderImageBase, so a missing slider_image leaves
                // only the base string.
                s.slider_image       = ApiConfig.sliderImageBase + obj.optString("slider_image", "");
                s.slider_content_id  = obj.optString("slider_content_id", "");
                // The category id is read from the JSON key slider_content_type_id.
                s.slider_category_id = obj.optString("slider_content_type_id", "");
                s.slider_url         = obj.optString("slider_url", "");
                // optString renders a JSON null as the text "null", so that text, in any case, is
                // turned back into "" here.
                if ("null".equalsIgnoreCase(s.slider_content_id)) s.slider_content_id = "";
                list.add(s);
            }
        } catch (Exception e) { e.printStackTrace(); }
        return list;
    }

    /**
     * Shows featuredLayout only for a non-empty list; an exception while toggling it is ignored.
     * The list is then copied into the static featuredAdapter's own items list, and that adapter
     * is attached to sliderRecycler. A null arrayList throws at the log call.
     */
    public static void updateFeatured(ArrayList arrayList) {
        Log.e("WorkManager_In_Home"," updateUIWithDatafeatured size = " + arrayList.size());
        try {
            if (!arrayList.isEmpty()) {
                featuredLayout.setVisibility(View.VISIBLE);
            } else {
                if (featuredLayout != null) {
                    featuredLayout.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
        }
        ItemAdapter adapter = featuredAdapter;
        // The adapter's list is cleared and refilled in place, so the adapter keeps the same list
        // object.
        ArrayList items = adapter.items;
        items.clear();
        adapter.notifyDataSetChanged();
        items.addAll(arrayList);
        adapter.notifyDataSetChanged();
        sliderRecycler.setAdapter(featuredAdapter);
    }

    @Override
    public final void onPause(){
        super.onPause();
    }
    @Override
    public final void onResume() {
        super.onResume();
        // While HomeBottom reports an overlay, the whole refresh is skipped, including the status
        // bar, title bar, banner and bottom navigation.
        if (HomeBottom.isOverlayShown()) return;
        HomeBottom.setLightStatusBar(false);
        HomeBottom.setupTitleBar();
        updateBanner();
        HomeBottom.updateBottomNavVisibility();
    }



    /**
     * Runs the same country-based lookup twice: getContentList feeds the featured list, and
     * getCategoryList feeds the category list. Each lookup falls back to an empty list when
     * AppController is absent or anything throws, so the screen shows its empty state instead of
     * failing.
     */
    public final void loadContent() {
        // —— 1. تحميل وعرض المحتوى ——
        List dbContents;
        try {
            AppController controller = AppController.getInstance();
            if (controller != null) {
                CountrySettings settings = CountrySettings.getInstance(controller);
                String code = settings.getCountry(controller).code;
                ArrayList countryItems = settings.getContentList(code);
                // combine receives both what contentSource loads for the country's list and that
                // country list itself.
                dbContents = AppInitializer.combine(cacheHelper.contentSource.loadForCountry(countryItems, code), countryItems);
            } else {
                dbContents = new ArrayList<>();
            }
        } catch (Exception e) {
            dbContents = new ArrayList<>();
        }
        // If rootView has not been inflated yet, no empty-state layout is looked up or changed.
        View featuredEmptyLayout = rootView != null ? rootView.findViewById(R.id.layout_featured_empty) : null;
        boolean isEmpty = dbContents.isEmpty();

        if (featuredRecycler != null) featuredRecycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (featuredEmptyLayout != null) {
            featuredEmptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            // The empty-state texts are set only when there is no content.
            if (isEmpty) {
                // نصوص حالة القائمة الفارغة
                android.widget.TextView tvTitle = featuredEmptyLayout.findViewById(R.id.tv_empty_title);
                android.widget.TextView tvMsg = featuredEmptyLayout.findViewById(R.id.tv_empty_msg);
                if (tvTitle != null) tvTitle.setText(R.string.title_empty_web_home);
                if (tvMsg != null) tvMsg.setText(R.string.box_empty_new);
            }
        }

        // Non-empty data goes to the featured adapter, which is reattached. An empty result clears
        // the adapter so earlier items do not stay listed.
        if (!isEmpty) {
            ContentAdapter newsAdapter = featuredRecyclerAdapter;
            newsAdapter.setItems(dbContents);
            featuredRecycler.setAdapter(newsAdapter);
        } else {
            ContentAdapter newsAdapter = featuredRecyclerAdapter;
            if (newsAdapter != null) newsAdapter.setItems(new ArrayList<>());
        }

        // —— 2. تحميل وعرض الأقسام المختارة ——
        List categories;
        try {
            AppController controller = AppController.getInstance();
            if (controller != null) {
                CountrySettings settings = CountrySettings.getInstance(controller);
                String code = settings.getCountry(controller).code;
                ArrayList countryCategories = settings.getCategoryList(code);
                categories = AppInitializer.combine(cacheHelper.contentSource.loadForCountry(countryCategories, code), countryCategories);
            } else {
                categories = new ArrayList<>();
            }
        } catch (Exception e) {
            categories = new ArrayList<>();
        }
        boolean catsEmpty = categories.isEmpty();

        // The section layout and its RecyclerView are shown or hidden together.
        if (categoryLayout != null) categoryLayout.setVisibility(catsEmpty ? View.GONE : View.VISIBLE);
        if (categoryRecycler != null) categoryRecycler.setVisibility(catsEmpty ? View.GONE : View.VISIBLE);

        // When the adapter is null, neither branch runs and the recycler keeps whatever it had.
        if (!catsEmpty && categoryRecyclerAdapter != null) {
            categoryRecyclerAdapter.setItems(categories);
            categoryRecycler.setAdapter(categoryRecyclerAdapter);
        } else if (categoryRecyclerAdapter != null) {
            categoryRecyclerAdapter.setItems(new ArrayList<>());
        }
    }

    /**
     * First loads the repository with the country code from the activity. If anything in that try
     * throws, it loads again with AppController's country, or with a null code when AppController
     * is absent or that lookup also throws. Because updateFeatured runs inside the first try, an
     * exception it throws also leads here, and updateFeatured then runs a second time with the
     * fallback list.
     */
    public final void loadFeatured() {
        try {
            CountrySettings cs = CountrySettings.getInstance(activity);
            // تحميل فوري
            updateFeatured(cacheHelper.repository.load(cs.getCountry(activity).code));
        } catch (Exception e) {
            // fallback صامت
            ContentRepository repository = cacheHelper.repository;
            ArrayList orStatic;
            try  {
                AppController controller = AppController.getInstance();
                if (controller != null) {
                    orStatic = repository.load(CountrySettings.getInstance(controller).getCountry(controller).code);
                }else{
                    orStatic = repository.load(null);
                }
            } catch (Exception ignored) {
                orStatic = repository.load(null);
            }
            updateFeatured(orStatic);
        }
    }
    /**
     * Shows cached slider JSON immediately when it parses to a non-empty list, so the slider is
     * filled while the request is pending. Then it queues a request whose success listener is
     * given this fragment, code 14 and the cache preferences. Errors go to ActionClickListener
     * code 2.
     */
    public final void loadSliders() {


        ArrayList sliderList = new ArrayList();
        SharedPreferences cache = activity.getSharedPreferences("slider_cache", Context.MODE_PRIVATE);

        // A null value means nothing is stored yet, and the cached display is skipped.
        String cached = cache.getString("slider_json", null);
        if (cached != null) {
            ArrayList items = parseSliders(cached);
            if (!items.isEmpty()) showSliders(items);
        }

        // Requests go through the app's one Volley queue, which AppController holds.
        String url = ApiConfig.sliderUrl + "?api_key=API_KEY_PLACEHOLDER&app_id=1";
        // getInstance is not null-checked here, unlike in loadContent.
        AppController.getInstance().addToRequestQueue(new ApiRequest(url, activity,
                new SliderCacheListener(this, 14, cache),
                new ActionClickListener(this, 2)));
    }
    /**
     * Each call creates a fresh empty list and GridAdapter and attaches them to the grid. The grid
     * uses a 2-span vertical SpanLayoutManager whose span sizes come from HomeSpanLookup. It then
     * requests up to 12 items of content type 23 for the current country. ActionClickListener
     * codes 0 and 1 handle the response and the error.
     */
    public final void loadCategories() {

        this.categoryList = new ArrayList();
        this.gridAdapter = new GridAdapter(this.activity, this.categoryList, 4, true);
        this.gridRecycler = this.rootView.findViewById(R.id.rv_featured_grid);
        this.gridLayout = this.rootView.findViewById(R.id.layout_categories);


        GridLayoutManager gridLayoutManager = new SpanLayoutManager(2, RecyclerView.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new HomeSpanLookup(1, this));

        this.gridRecycler.setLayoutManager(gridLayoutManager);
        this.gridRecycler.setNestedScrollingEnabled(false);
        this.gridRecycler.setAdapter(this.gridAdapter);

        // تحديد نوع المحتوى الثابت للصفوف
        int FIXED_TYPE_ID = 23;

        // الحصول على كود البلد الحالي
        String countryCode;
        // If any step of the country lookup throws, "YE" is used as the country code.
        try {
            countryCode = CountrySettings
                    .getInstance(this.activity)
                    .getCountry(this.activity)
                    .code;
        } catch (Exception e) {
            countryCode = "YE";
        }
        // إضافة كود الدولة للـ URL
        String url = ApiConfig.withCountry(ApiConfig.contentUrl + "?type_id=" + FIXED_TYPE_ID + "&limit=12&api_key=API_KEY_PLACEHOLDER", countryCode);

        AppController.getInstance().addToRequestQueue(new ApiRequest(url, this.activity,
                new ActionClickListener(this, 0),  // يتعامل مع onLoad
                new ActionClickListener(this, 1))); // يتعامل مع onError (غياب الفئات)
    }

    // ─── Banner ───────────────────────────────────────────────────────────────

    public final void updateBanner() {
        // On every call the retry button gets a new HomeClickListener with code 0. While offline,
        // the offline view shows and a short Snackbar appears.
        boolean online = AppUtils.isOnline(activity);

        if (offlineView != null) {
            // إظهار شريط عدم الاتصال
            offlineView.setVisibility(online ? View.GONE : View.VISIBLE);

            // ربط حدث النقر بزر إعادة المحاولة
            View btnRetry = offlineView.findViewById(R.id.btn_retry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new HomeClickListener(this, 0));
            }
        }

        // عرض رسالة على Snackbar عند عدم الاتصال
        if (!online) {
            try {
                // Snackbar.make throws when it finds no suitable parent for rootView; the empty
                // catch absorbs that.
                Snackbar.make(rootView, R.string.no_data_offline, Snackbar.LENGTH_SHORT).show();
            } catch (Exception e) {}
        }
    }

    // ─── Slider ───────────────────────────────────────────────────────────────

    public final void showSliders(ArrayList sliders) {
        sliders.size();
        try {
            // An empty list hides the slider card instead of showing an empty pager.
            if (sliders.isEmpty()) {
                sliderCard.setVisibility(View.GONE);
                return;
            }
            sliderCard.setVisibility(View.VISIBLE);
            // The adapter is created lazily only if the field is null; onCreateView normally sets
            // it already.
            if (sliderPagerAdapter == null) {
                sliderPagerAdapter = new MediaAdapter(activity);
                sliderPager.setAdapter(sliderPagerAdapter);
            }
            // The adapter keeps the caller's list object itself rather than a copy of its
            // contents.
            sliderPagerAdapter.items = sliders;
            sliderPagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound and adapters built before the loaders run, because loadContent,
        // loadFeatured and showSliders use featuredRecycler, featuredAdapter, sliderPager and the
        // two ContentAdapters.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        rootView.findViewById(R.id.scrollingtext).setVisibility(View.GONE);
        rootView.findViewById(R.id.lay_scrol).setVisibility(View.GONE);
        activity = (AppCompatActivity) getActivity();
        cacheHelper = new AppInitializer(activity);
        new AppPreferences(activity);
        refreshLayout =rootView. findViewById(R.id.swipe_refresh);
        refreshLayout.setColorSchemeResources(R.color.pinkAccent);
        refreshLayout.setRefreshing(false);
        FirebaseAnalytics.getInstance(activity);
        LinearLayout errorView = this.rootView.findViewById(R.id.view_top_banner);
        this.offlineView =  this.rootView.findViewById(R.id.view_offline);
        this.sliderCard =  this.rootView.findViewById(R.id.card_slider);
        this.sliderPager =  this.rootView.findViewById(R.id.vp_slider);
        this.sliderPagerAdapter = new MediaAdapter(this.activity);
        this.sliderPager.setAdapter(this.sliderPagerAdapter);
        this.searchField =  this.rootView.findViewById(R.id.et_home_search);
        this.searchCard =  this.rootView.findViewById(R.id.card_search_header);
        // Both ContentAdapters are kept in static fields, so loadContent can fill whichever was
        // created last.
        this.featuredRecyclerAdapter = new ContentAdapter(this.activity, R.layout.horizontal_item_news);
        this.categoryRecyclerAdapter = new ContentAdapter(this.activity, R.layout.home_item_category_list);
        this.loadingView =  this.rootView.findViewById(R.id.layout_shimmer);
        this.errorView =  this.rootView.findViewById(R.id.layout_error);
         this.rootView.findViewById(R.id.btn_all);
        this.featuredLayout =  this.rootView.findViewById(R.id.main);
        this.categoryLayout =  this.rootView.findViewById(R.id.layout_featured_sections);
         this.rootView.findViewById(R.id.btn_all_featured);
        this.featuredRecycler =  rootView.findViewById(R.id.rv_featured_horizontal);
        this.categoryRecycler =  rootView.findViewById(R.id.rv_search_results);
        this.sliderRecycler =  rootView.findViewById(R.id.rv_provider_search_results);
        ArrayList<Object> objects = new ArrayList<>();
        ArrayList<Object> objectArrayList = new ArrayList<>();

        this.featuredRecycler.setHasFixedSize(false);
        this.featuredRecycler.setNestedScrollingEnabled(false);
        // The featured list uses a 4-span horizontal layout, and the category list below uses a
        // 4-span vertical one.
        RecyclerView.LayoutManager featuredLayoutManager = new SpanLayoutManager(4, RecyclerView.HORIZONTAL);
        this.featuredRecycler.setLayoutManager(featuredLayoutManager);

        this.categoryRecycler.setHasFixedSize(false);
        this.categoryRecycler.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager searchProviderLayoutManager = new SpanLayoutManager(4, RecyclerView.VERTICAL);
        this.categoryRecycler.setLayoutManager(searchProviderLayoutManager);
        LinearLayoutManager sliderLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        // sliderRecycler is the list that updateFeatured attaches featuredAdapter to.
        this.sliderRecycler.setLayoutManager(sliderLayoutManager);
        AppCompatActivity adapterActivity = (AppCompatActivity) getActivity();
        ItemAdapter itemAdapter = new ItemAdapter(1);
        // ItemAdapter.activity is static, so this assignment applies to every ItemAdapter, not
        // just this one.
        ItemAdapter.activity = adapterActivity;
        // updateFeatured clears and fills this list in place, so it must exist before loadFeatured
        // runs.
        itemAdapter.items = new ArrayList<>();
        this.featuredAdapter = itemAdapter;
        this.loadingView.setVisibility(View.GONE);
        // A swipe-to-refresh gesture is handled by ActionClickListener code 3.
        refreshLayout.setOnRefreshListener(new ActionClickListener(this, 3));

        HomeBottom.setLightStatusBar(false);
        HomeBottom.setupTitleBar();
        updateBanner();
        // The local loaders run first and fill the screen at once; loadSliders and loadCategories
        // then queue network requests.
        loadContent();
        loadFeatured();

        loadSliders();
        loadCategories();

        // Tapping the search field (code 1) or its header card (code 2) goes through the same
        // listener class.
        this.searchField.setOnClickListener(new HomeClickListener(this, 1));
        this.searchCard.setOnClickListener(new HomeClickListener(this, 2));

        return rootView;
    }
}

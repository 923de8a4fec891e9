/*
 * Shows one city-guide category: a horizontal strip of its sub-categories above a staggered grid
 * of its places, both filtered by the "id" extra from the starting intent. onCreate builds two
 * empty adapters, then queues two network requests on the AppController request queue, one for
 * categories and one for places. Their response listeners get callback objects built around this
 * activity, and showCategories is the public method that fills the sub-category strip. The
 * progress view is shown until showProgress(false) runs. A banner ad is created in code and
 * released in onDestroy.
 */
package com.beltevex.yementelphone.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.CategoryModel;
import com.lorbera.yementelphone.utils.AppController;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adapters.CategoryAdapter;
import adapters.ContentAdapter;

import api.CategoriesResponseListener;
import api.PlacesResponseListener;
import api.RequestErrorListener;

import helpers.ApiConfig;

import database.DatabaseHelper;

import listeners.CategoriesCallback;
import listeners.CategoryClickListener;
import com.beltevex.yementelphone.New_style.BannerAdListener;
import listeners.PlaceClickListener;
import listeners.PlacesCallback;
import listeners.PlacesErrorListener;

import helpers.ApiRequest;
import helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings ( { "unused", "ConstantConditions" } )
public class GuideCategory extends AppCompatActivity {

    public static final int defaultValue = 0;
    // Holds this activity so that the anonymous click handler and the listener objects can reach
    // it.
    public GuideCategory activity;
    public RecyclerView placesView , subCategoryView;
    public String categoryId;
    public ContentAdapter contentAdapter;
    public CategoryAdapter categoryAdapter;
    public FloatingActionButton addButton;
    public Bundle extras;
    public View notFoundLayout, progressLayout;
    public String logTag = "GuideCategoryLog";
    public DatabaseHelper databaseHelper;
    public ActionBar actionBar;
    public AdView adView;

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guid_category2);
        activity = this;
        // The starting intent must carry extras with "id" and "name_city", because the extras are
        // dereferenced below without a null check.
        extras = getIntent().getExtras();
        databaseHelper = new DatabaseHelper(activity);
        Toolbar toolbar = ( Toolbar ) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        AppUtils.styleActionBar(this, actionBar);

        progressLayout = findViewById(R.id.lyt_progress);
        notFoundLayout = findViewById(R.id.lyt_not_found);
        TextView messageProgress = ( TextView ) findViewById(R.id.text_progress);
        // The category id is the filter passed to both the categories request and the places
        // request.
        categoryId = extras.getString("id");
        String cityName = extras.getString("name_city");
        // The title is a fixed Arabic prefix, " - " and the city name; a missing city name is
        // concatenated as the text "null".
        activity.getSupportActionBar().setTitle(("دليل المدينة" + " - " + cityName));
        AppUtils.applyTheme(this);
        AppUtils.styleWindow(getWindow());
        subCategoryView = ( RecyclerView ) findViewById(R.id.recycleViewSubCategory);
        placesView = ( RecyclerView ) findViewById(R.id.recycleallplace);
        addButton = ( FloatingActionButton ) findViewById(R.id.fabadd);

        // Fixed size lets RecyclerView skip re-measuring itself when items are inserted or
        // removed.
        subCategoryView.setHasFixedSize(true);
        // horizontal list of sub-categories
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        subCategoryView.setLayoutManager(layoutManager);

        placesView.setHasFixedSize(true);

        // The column count comes from AppUtils, so the places grid can have a different number of
        // columns on different devices.
        placesView.setLayoutManager
                ( new StaggeredGridLayoutManager
                        ( AppUtils.getColumnCount(activity), StaggeredGridLayoutManager.VERTICAL ) );

        // Both adapters start empty; rows arrive only after the requests below complete.
        contentAdapter = new ContentAdapter(activity, placesView, new ArrayList<>());
        categoryAdapter = new CategoryAdapter(activity, new ArrayList < CategoryModel >());

        // request the sub-categories of this category
        CategoriesCallback categoriesCallback = new CategoriesCallback(this);
        ArrayList categoryList = new ArrayList<>();
        categoryList.clear();
        // The sub-category request; its error listener is given the code 1, and its success
        // listener is given the category id to filter the response.
        AppController.getInstance().addToRequestQueue(
                new ApiRequest(ApiConfig.CATEGORIES_URL,
                               new CategoriesResponseListener(categoryList, categoriesCallback, categoryId),
                               new RequestErrorListener(categoriesCallback, 1)));
        // Hides the places grid and the not-found view while the requests are pending.
        showProgress(true);

        // request the places of this category
        PlacesCallback placesCallback = new PlacesCallback(this);
        ArrayList placeList = new ArrayList<>();
        placeList.clear();
        // The places request; its error listener is given the code 3.
        AppController.getInstance().addToRequestQueue(
                new ApiRequest(ApiConfig.PLACES_URL,
                               new PlacesResponseListener(placeList, categoryId, placesCallback),
                               new PlacesErrorListener(3, placesCallback)));
        //initialise the ads view
        View adContainer = ( View ) findViewById(R.id.ad_container);
        // The banner is built in code and added to ad_container, which must be a LinearLayout or
        // the cast below throws a ClassCastException.
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        ( ( LinearLayout ) adContainer ).addView(adView);

        AdRequest.Builder adRequest = new AdRequest.Builder();
        AdRequest googleRequest = adRequest.build();
        adView.loadAd(googleRequest);
        adView.setAdListener(new BannerAdListener());

        // Click handling is attached to the adapters after they are built; the category handler
        // also gets 0 and the city name.
        contentAdapter.onItemClickListener = new PlaceClickListener(this);
        categoryAdapter.onItemClickListener = new CategoryClickListener(this, 0, cityName);
        // The add button starts hidden; if it is made visible, a tap opens AddPlace.
        addButton.setVisibility(View.GONE);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick ( View view ) {
                Intent intentView = new Intent
                        (GuideCategory.this.activity, AddPlace.class);
                startActivity(intentView);
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected ( MenuItem item ) {
        // The toolbar home arrow finishes the screen and returns true to consume the event; other
        // items go to the default handling.
        switch( item.getItemId() ) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    // Passing true shows only the progress view; passing false hides it and shows the places grid
    // but leaves the not-found view as it was.
    public void showProgress ( boolean show ) {
        if ( show ) {
            progressLayout.setVisibility(View.VISIBLE);
            placesView.setVisibility(View.GONE);
            notFoundLayout.setVisibility(View.GONE);
        } else {
            progressLayout.setVisibility(View.GONE);
            placesView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed () {
        super.onBackPressed();
        finish();

    }

    @Override
    public void onDestroy () {
        // Releases the banner's resources; the null check covers an onCreate that stopped before
        // the banner was created.
        if ( adView != null ) adView.destroy();
        super.onDestroy();
    }

    /**
     * Replaces the sub-categories shown in the horizontal list.
     */
    public void showCategories ( List < CategoryModel > aPlaceContentDataList ) {
        // Hiding the progress view here also reveals the places grid, even if the places request
        // has not answered yet.
        showProgress(false);
        CategoryAdapter adapter = categoryAdapter;
        // drop placeholder entries
        for ( int i = 0 ; i < adapter.getItemCount() ; i++ ) {
            if ( adapter.items.get(i) == null ) {
                adapter.items.remove(i);
                adapter.notifyItemRemoved(i);
            }
        }
        adapter.items.clear();
        int start = adapter.getItemCount();
        // The insert range comes from the incoming list; for example, 4 sub-categories notify 4
        // inserted rows starting at start.
        int size = aPlaceContentDataList.size();
        adapter.items.addAll(aPlaceContentDataList);
        adapter.notifyItemRangeInserted(start, size);
        // The adapter is attached only here, so the sub-category strip stays blank until this
        // method is first called.
        subCategoryView.setAdapter(categoryAdapter);
    }

    @Override
    public void onResume () {
        // Redraws both lists each time the screen returns to the foreground; any exception from
        // the refresh is ignored.
        try {
            categoryAdapter.notifyDataSetChanged();
            contentAdapter.notifyDataSetChanged();
        } catch( Exception e ) {
        }
        super.onResume();
    }

}

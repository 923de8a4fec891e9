/*
 * Runs a search against a remote API and shows the results in a list, with past queries offered as
 * suggestions. onCreate first checks the network. When offline it shows the offline layout and a
 * Snackbar with a retry action, and it never creates the adapters or listeners. When online it
 * wires both RecyclerViews, the adapters and the click, editor and touch handlers, then shows the
 * hint and the saved history. A submitted query is trimmed, saved to history and passed to
 * performSearch, which builds a GET URL from searchKeyword, lastId and categoryFilter and queues
 * an ApiRequest on this screen's Volley queue. The queue is created at the end of onCreate and
 * stopped in onDestroy. updateResultsVisibility then picks the results list, the no-results view
 * or the initial hint from the adapter's item count and searchActive.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import tasks.DataLoadTask;

import helpers.ApiConfig;
import helpers.ApiRequest;
import helpers.AppUtils;

import com.google.android.material.snackbar.Snackbar;

import recycler.ScrollHandler;

import androidx.appcompat.app.ActionBar;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.Networks.AmountTextWatcher;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.SnackbarContentLayout;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;

import handlers.ChangeHandler;
import handlers.ClickHandler;
import handlers.EditorActionHandler;

import adapters.SuggestionAdapter;

import results.SearchResultAdapter;

import data.AppInitializer;

import touch.TouchHandler;

public class ActivitySearchContentOnline extends BaseActivity {

    public final String TAG = "ActivitySearchContentOnlinelOG";

    /**
     * Self reference handed to every handler, adapter and listener built in onCreate; it is set
     * before any of them are created.
     */
    public ActivitySearchContentOnline activity;
    public EditText searchInput;
    public ImageButton clearButton;
    public MaterialButton searchButton;
    public RecyclerView resultsRecycler;
    public RecyclerView suggestionsRecycler;
    public LinearLayout suggestionsLayout;
    public View noResultsView;
    public LinearLayout loadingLayout;
    public LinearLayout offlineLayout;
    public View contentView ,suggestionsHintView;
    /**
     * Raw list that backs searchResultAdapter; it is only created on the online path, so it stays
     * null when the screen opens offline.
     */
    public ArrayList resultsList;
    public SearchResultAdapter searchResultAdapter;
    public SuggestionAdapter suggestionAdapter;


    /**
     * Paging cursor sent as the last_id parameter; performSearch resets it to "0" on each new
     * query, so every submitted search starts from the first page.
     */
    public String lastId = "0";
    /**
     * Keyword of the most recent search, stored by performSearch before the request is queued.
     */
    public String searchKeyword;

    public Toolbar toolbar;
    public ActionBar actionBar;


    public LinearLayout rootLayout;
    public boolean isFirstLoad = true;
    /**
     * True once a non-empty query has been submitted; showInitialState clears it, and it decides
     * whether an empty result shows the no-results view or the initial hint.
     */
    public boolean searchActive = false;
    /**
     * Category sent with every request, URL-encoded; it stays "all" unless a handler changes it.
     */
    public String categoryFilter = "all";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AmountTextWatcher textWatcher = new AmountTextWatcher(this, 1);


    public DataLoadTask cacheHelper;

    /**
     * Volley queue used by performSearch; it exists only after onCreate finishes and is stopped in
     * onDestroy.
     */
    private RequestQueue requestQueue;



    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.wrapContext(newBase));
    }

    /**
     * The first back press only closes an open suggestions panel, and a second press leaves the
     * screen.
     */
    @Override
    public final void onBackPressed() {
        if (suggestionsLayout != null && suggestionsLayout.getVisibility() == View.VISIBLE) {
            hideSuggestions();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_content_online);

        contentView = findViewById(android.R.id.content);
        AppInitializer appInitializer = new AppInitializer(this);
        Bundle extras = getIntent().getExtras();
        activity = this;

        suggestionsLayout = findViewById(R.id.linearSuggestions);
        suggestionsHintView = findViewById(R.id.viewSuggestionHint);
        noResultsView = findViewById(R.id.viewNoResult);
        searchButton = findViewById(R.id.buttonSearchIcon);
        rootLayout = findViewById(R.id.rootLayout);
        offlineLayout = findViewById(R.id.linearOffline);

        loadingLayout = findViewById(R.id.linearLoading);
        searchInput = findViewById(R.id.editSearchInput);
        searchInput.addTextChangedListener(textWatcher);
        clearButton = findViewById(R.id.imageClearSearch);
        clearButton.setVisibility(View.GONE);
        resultsRecycler = findViewById(R.id.recyclerViewResults);
        suggestionsRecycler = findViewById(R.id.recyclerViewSearchHistory);

        // Offline branch: the adapters and listeners below are never set up, so suggestionAdapter
        // and searchResultAdapter stay null for the life of this instance.
        if (!AppUtils.isNetworkAvailable(activity)){
            offlineLayout.setVisibility(View.VISIBLE);
            if (suggestionsHintView!= null) 
                suggestionsHintView.setVisibility(View.GONE);
            
            hideSuggestions();
            resultsRecycler.setVisibility(View.GONE);
            if (noResultsView != null) noResultsView.setVisibility(View.GONE);

            // A duration of 0 is Snackbar.LENGTH_LONG.
            Snackbar messageBar = Snackbar.make(rootLayout,
                    R.string.warning_error_network, 0);
            messageBar.setAction(R.string.retry, new ClickHandler(activity, 0));
            int textColor = getResources().getColor(R.color.blue_normal);
            ((SnackbarContentLayout) ((android.view.ViewGroup) messageBar.getView()).getChildAt(0)).getActionView().setTextColor(textColor);
            messageBar.show();

        }else {
            resultsRecycler.setLayoutManager(new LinearLayoutManager(activity));
            suggestionsRecycler.setLayoutManager(new LinearLayoutManager(activity));

            resultsList = new ArrayList();
            searchResultAdapter = new SearchResultAdapter(activity,resultsList, 4, false);
            resultsRecycler.setAdapter(searchResultAdapter);
            resultsRecycler.setNestedScrollingEnabled(true);
            suggestionAdapter = new SuggestionAdapter(activity);
            suggestionsRecycler.setAdapter(suggestionAdapter);
            // The scroll listener on the results list takes this activity, so it can read lastId
            // and searchKeyword.
            resultsRecycler.addOnScrollListener(new ScrollHandler(activity, 1));

            suggestionAdapter.listener=
                    new ChangeHandler(activity, 3);
            if (searchButton != null) {
                searchButton.setOnClickListener(
                        new ClickHandler(activity, 1));
            }
            View closeView = findViewById(R.id.imageCloseSearch);
            if (closeView != null) {
                closeView.setOnClickListener(
                        new ClickHandler(activity,2));
            }
            clearButton.setOnClickListener(new ClickHandler(activity, 3));
            searchInput.setOnEditorActionListener(new EditorActionHandler(activity, 0));
            searchInput.setOnTouchListener(new TouchHandler(activity, 1));
            // Order matters: showInitialState shows the hint and hides results and loading, then
            // showSuggestions opens the history panel only if saved queries exist.
            showInitialState();
            showSuggestions();

            ChipGroup step1 = findViewById(R.id.chipGroupCatagory);
            if (step1 != null) {
                step1.setOnCheckedStateChangeListener(
                        new ChangeHandler(activity, 2));
            }
        }

        toolbar = findViewById(R.id.toolbarSearch);
        setSupportActionBar(toolbar);
        actionBar= getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ClickHandler(activity,4));
        }

        // Created on both the online and offline paths, after all views are wired; performSearch
        // relies on it being non-null.
        requestQueue = Volley.newRequestQueue(activity);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers so pending requests are not run after the
        // screen is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }


    public final void hideSuggestions() {
        if (suggestionsLayout != null) {
            suggestionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a new query from page one and hides the hint, the no-results view and the list while
     * loading shows. For example, keyword "a b" with the filter "all" gives
     * "?keyword=a%20b&last_id=0&limit=20&category=all&api_key=…". The two ChangeHandler objects
     * passed to ApiRequest receive the request's outcome.
     */
    public final void performSearch(String keyword) {
        Log.d(TAG, "keyword  =  "+keyword);
        lastId = "0";
        searchKeyword = keyword;
        isFirstLoad = false;

        if (suggestionsHintView != null) {
            suggestionsHintView.setVisibility(View.GONE);
        }
        if (noResultsView != null) {
            noResultsView.setVisibility(View.GONE);
        }
        resultsRecycler.setVisibility(View.GONE);

        loadingLayout.setVisibility(View.VISIBLE);
        String api = ApiConfig.searchUrl+"?keyword="+android.net.Uri.encode(keyword)+"&last_id="+lastId+"&limit=20&category="+android.net.Uri.encode(categoryFilter)+"&api_key=YOUR_API_KEY";
        // All searches share the screen's request queue.
        ApiRequest jsonObjectRequest = new ApiRequest(api, activity,new ChangeHandler(activity,0),new ChangeHandler(activity,1));
        requestQueue.add(jsonObjectRequest);
    }



    /**
     * Reads the input, trims it and ignores whitespace-only text with a toast; a real query sets
     * searchActive and is saved to history before the network search starts.
     */
    public final void onSearchSubmitted() {
        hideSuggestions();
        String keyword = searchInput.getText().toString().trim();

        if (!keyword.equals("")){
            searchActive = true;
            suggestionAdapter.saveSuggestion(keyword);
            performSearch(keyword);
        }
        else {
            Toast.makeText(activity,R.string.enter_replay_search,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets to the pre-search look: the hint is visible and the no-results view, list and loading
     * panel are hidden. Each view is null-checked, so it is safe to call before the offline branch
     * sets anything up.
     */
    public final void showInitialState() {
        searchActive = false;

        if (suggestionsHintView != null) {
            suggestionsHintView.setVisibility(View.VISIBLE);
        }
        if (noResultsView != null) {
            noResultsView.setVisibility(View.GONE);
        }
        if (resultsRecycler != null) {
            resultsRecycler.setVisibility(View.GONE);
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the stored history on every call, shows it newest first, and opens the panel only
     * when at least one entry exists. The hint is shown only while no search is active.
     */
    public final void showSuggestions() {
        if (suggestionAdapter == null) {
            Log.e("SearchError", "adapter is null in showSuggestionSearch");
            return;
        }

        ArrayList data = suggestionAdapter.loadHistory();
        // A null history becomes an empty list so the reverse and the item count below still work.
        suggestionAdapter.items = data != null ? data : new ArrayList<>();
        // newest searches first
        Collections.reverse(suggestionAdapter.items);
        suggestionAdapter.notifyDataSetChanged();

        if (suggestionAdapter.getItemCount() > 0) {
            if (suggestionsHintView != null && !searchActive) {
                suggestionsHintView.setVisibility(View.VISIBLE);
            }
            suggestionsLayout.setVisibility(View.VISIBLE);
        } else {
            hideSuggestions();
        }
    }

    /**
     * Called after results change: it closes suggestions, then shows the list when items exist.
     * With no items it shows the no-results view after a submitted search, or the initial state
     * when none was made. A null adapter, as on the offline path, counts as zero items.
     */
    public final void updateResultsVisibility() {
        hideSuggestions();

        if (searchResultAdapter == null || searchResultAdapter.getItemCount() == 0) {
            resultsRecycler.setVisibility(View.GONE);

            if (searchActive) {
                if (suggestionsHintView != null) {
                    suggestionsHintView.setVisibility(View.GONE);
                }
                if (noResultsView != null) {
                    noResultsView.setVisibility(View.VISIBLE);
                }
            } else {
                showInitialState();
            }
        } else {
            if (suggestionsHintView != null) {
                suggestionsHintView.setVisibility(View.GONE);
            }
            if (noResultsView != null) {
                noResultsView.setVisibility(View.GONE);
            }
            resultsRecycler.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The toolbar home item closes the screen; other items go to the default handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

/*
 * Searches content online and keeps a history of searched keywords. onCreate branches on
 * a_2.C(activity): when true, it wires the results list, the saved keyword history shown in
 * reverse, the scroll listener and the input listeners; when false, it shows the error layout with
 * a retry snackbar. performSearch takes the trimmed input, saves it to history, resets paging to
 * last_id "0", and queues the first page of up to 20 results, answered by SearchCallback modes 3
 * and 4. The listeners and callbacks receive this activity, so they share its public fields such
 * as lastId, lastKeyword and firstPage.
 */
package com.lorbera.yementelphone.activities.ActShow;

import scrolling.ResultsScrollListener;

import helpers.ActivityHelper;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

import watchers.SearchTextWatcher;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;

import listeners.SearchCallback;
import listeners.SearchClickListener;
import listeners.SearchEditorActionListener;

import history.SearchHistoryAdapter;

import adapters.ContentAdapter;

import database.ContentDao;

import snackbar.AppSnackbar;

import network.NetworkHelper;

import requests.AppRequestQueue;

import api.ApiRequest;
import api.ApiUrls;

import handlers.TouchHandler;

public class ActivitySearchContentOnline extends BaseActivity {
    /**
     * Assigned 0 in the static initializer below.
     */
    public static final int INITIAL_VALUE;
    public ContentAdapter resultAdapter;
    public SearchHistoryAdapter suggestionAdapter;
    public RecyclerView suggestionsView;
    public LinearLayout snackbarParent;
    public LinearLayout errorLayout;
    public LinearLayout loadingLayout;
    public View contentView;
    public ActivitySearchContentOnline activity;
    public RecyclerView resultsView;
    public ImageButton clearButton;
    public EditText searchInput;
    /**
     * Despite its name, this list backs the search results adapter, not the history list.
     */
    public ArrayList suggestions;
    /**
     * Paging cursor; "0" requests the first page, and performSearch resets it to "0" on each new
     * keyword.
     */
    public String lastId = "0";
    public LinearLayout suggestionsLayout;
    public ActivityHelper pauseHelper;
    public final String logTag = "ActivitySearchContentOnlinelOG";
    /**
     * Starts true and is set to false by the first search that is sent.
     */
    public boolean firstPage = true;
    public String lastKeyword;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Created during field initialization with mode 1, before onCreate attaches it to the input.
     */
    public final SearchTextWatcher textWatcher = new SearchTextWatcher(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_tab_layout);
        contentView = findViewById(android.R.id.content);
        new ContentDao(this);
        getIntent().getExtras();
        activity = this;
        suggestionsLayout = findViewById(R.id.search_history_layout);
        snackbarParent = findViewById(R.id.snackBarLayout);
        errorLayout = findViewById(R.id.errorLayout);
        loadingLayout = findViewById(R.id.loadingLayout);
        searchInput = findViewById(R.id.search_edit_text);
        // Add the TextWatcher to the searchInput EditText
        searchInput.addTextChangedListener(textWatcher);
        clearButton = findViewById(R.id.clearBtn);
        // The clear button starts hidden.
        clearButton.setVisibility(View.GONE);
        resultsView = findViewById(R.id.search_recycler_view);
        suggestionsView = findViewById(R.id.search_history_recycler_view);
        if (a_2.C(activity)) {
            resultsView.setLayoutManager(new LinearLayoutManager(activity, LinearLayout.VERTICAL, false));
            suggestionsView.setLayoutManager(new LinearLayoutManager(activity, LinearLayout.VERTICAL, false));
            suggestions = new ArrayList();
            // Mode 4 is used for the result rows, over the same list named suggestions.
            resultAdapter = new ContentAdapter(activity, suggestions, 4);
            resultsView.setAdapter(resultAdapter);
            resultsView.setNestedScrollingEnabled(true);
            suggestionAdapter = new SearchHistoryAdapter(activity);
            suggestionsView.setAdapter(suggestionAdapter);
            // The scroll listener receives this activity, so it can use the paging state kept
            // here.
            resultsView.h(new ResultsScrollListener(1, this));
            SearchHistoryAdapter adapter = suggestionAdapter;
            if (adapter == null) {
                Log.e("SearchError", "adapter is null in showSuggestionSearch");
            } else {
                // History is reloaded on each create; a null result is replaced with an empty list
                // so reverse and refresh cannot fail.
                adapter.items = adapter.loadHistory();
                if (adapter.items == null)
                    adapter.items = new ArrayList<>();
                // Reversed so the stored order is shown back to front, e.g. stored [a, b, c]
                // displays c, b, a.
                Collections.reverse(adapter.items);
                adapter.refresh();
                suggestionsLayout.setVisibility(View.VISIBLE);
            }
            // Taps on history rows go to SearchCallback mode 0, and the keyboard action goes to
            // SearchEditorActionListener mode 0.
            suggestionAdapter.itemListener = new SearchCallback(this, 0);
            clearButton.setOnClickListener(new SearchClickListener(this, 1));
            searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
            searchInput.setOnTouchListener(new TouchHandler(1, this));
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            suggestionsLayout.setVisibility(View.GONE);
            resultsView.setVisibility(View.GONE);
            findViewById(R.id.searchRecycleViewLayout).setVisibility(View.GONE);
            AppSnackbar sb = AppSnackbar.make(snackbarParent, R.string.no_internet, 0);
            // Retry is handled by SearchClickListener mode 0; the action text is recoloured the
            // same way as on the detail screen.
            sb.setAction(R.string.Retry, new SearchClickListener(this, 0));
            int color = getResources().getColor(R.color.icons_color_layout);
            View sbv = ((SnackbarContentLayout) sb.view.getChildAt(0)).getActionView();
            ((TextView) sbv).setTextColor(color);
            sb.show();
        }

        Toolbar toolbar = findViewById(R.id.toolBar);

        setSupportActionBar(toolbar);
        getSupportActionBar();
        pauseHelper = new ActivityHelper(activity);
        NetworkHelper.getRequestQueue(activity);
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // finish() runs for Up, but the call still falls through to super for every item.
        if (id == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The helper is paused on every pause of this screen.
        pauseHelper.pause();
    }

    public final void performSearch() {
        suggestionsLayout.setVisibility(View.GONE);
        // Handle search action here
        String keyword = searchInput.getText().toString().trim();
        if (!keyword.equals("")) {
            // The keyword is saved to history before the request is sent, so it is kept even if
            // the request fails.
            suggestionAdapter.saveKeyword(keyword);
            Log.d(logTag, "keyword  =  " + keyword);
            lastId = "0";
            lastKeyword = keyword;
            firstPage = false;
            loadingLayout.setVisibility(View.VISIBLE);
            AppRequestQueue queue = NetworkHelper.getRequestQueue(activity);
            // Uri.encode escapes the keyword, e.g. a space becomes %20, so multi-word and Arabic
            // keywords survive in the query string.
            String searchUrl = ApiUrls.searchUrl + "?keyword=" + Uri.encode(keyword) + "&last_id=" + lastId + "&limit=20" + "&api_key=API_KEY_PLACEHOLDER";
            ApiRequest request = new ApiRequest(searchUrl, new SearchCallback(this, 3), new SearchCallback(this, 4));
            queue.add(request);
            // Returns early so the empty-keyword toast below is reached only when nothing was
            // sent.
            return;
        }
        Toast.makeText(activity, R.string.keywords_nullـerror, Toast.LENGTH_SHORT).show();

    }
}

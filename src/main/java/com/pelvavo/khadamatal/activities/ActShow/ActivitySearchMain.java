/*
 * Searches local content and shows matches in a list, with saved past queries offered as
 * suggestions. onCreate reads an optional "category_type_id" extra, wires the views, adapters and
 * handlers, and shows the hint and history. A submitted query is trimmed, saved and passed to
 * performSearch, which queries synchronously. With category "0" it searches the repository for the
 * current country, falling back to all countries; otherwise it searches by category. The results
 * adapter is attached to the list only then, and updateResultsVisibility runs right after to
 * choose between the list, the no-results view and the initial hint. onResume refreshes the
 * results adapter so returning to the screen redraws any items already shown.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import settings.CountrySettings;

import callbacks.ItemClickListener;

import tasks.DataLoadTask;

import helpers.AppUtils;

import touch.TouchHandler;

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

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.Networks.AmountTextWatcher;
import com.lorbera.yementelphone.utils.AppController;
import com.google.android.material.button.MaterialButton;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;

import handlers.ButtonHandler;
import handlers.EditorActionHandler;

import adapters.ResultsAdapter;
import adapters.SuggestionAdapter;

import data.AppInitializer;
import data.ContentRepository;

public class ActivitySearchMain extends BaseActivity {

    public final String TAG = "ActivitySearchMainLog";

    public ActivitySearchMain activity;
    public EditText searchInput;
    public ImageButton clearButton;
    public MaterialButton searchButton;
    public RecyclerView resultsRecycler;
    public RecyclerView suggestionsRecycler;
    public LinearLayout suggestionsLayout;
    public View contentView;
    public View noResultsView ,suggestionsHintView;
    public ResultsAdapter resultsAdapter;
    public SuggestionAdapter suggestionAdapter;

    public Toolbar toolbar;
    public ActionBar actionBar;

    /**
     * True once a non-empty query has been submitted; it chooses between the no-results view and
     * the initial hint when nothing matches.
     */
    public boolean searchActive = false;

    /**
     * Category from the launching intent; "0", the default, selects a country-wide search in
     * performSearch.
     */
    public String categoryTypeId = "0";

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AmountTextWatcher textWatcher = new AmountTextWatcher(this, 2);

    public DataLoadTask cacheHelper;
    /**
     * Holds the data helper: its repository field serves country searches, and the helper itself
     * serves category searches.
     */
    public AppInitializer contentRepository;


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.wrapContext(newBase));
    }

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
        setContentView(R.layout.activity_search_main);

        contentView = findViewById(android.R.id.content);
        contentRepository = new AppInitializer(this);
        Bundle extras = getIntent().getExtras();

        // With no extras bundle, getString throws and the catch leaves categoryTypeId at "0". A
        // bundle without the key gives the default "0" too.
        try {
            categoryTypeId = extras.getString("category_type_id", "0");
            Log.e(TAG, "category_type_id = "+categoryTypeId);
        }catch (Exception e) {
        }
        activity = this;

        suggestionsLayout = findViewById(R.id.linearSuggestions);
        suggestionsHintView = findViewById(R.id.viewSuggestionHint);
        noResultsView = findViewById(R.id.viewNoResult);
        searchButton = findViewById(R.id.buttonSearchIcon);
        searchInput = findViewById(R.id.editSearchInput);
        searchInput.addTextChangedListener(textWatcher);
        clearButton = findViewById(R.id.imageClearSearch);
        clearButton.setVisibility(View.GONE);
        resultsRecycler = findViewById(R.id.recyclerViewResults);
        suggestionsRecycler = findViewById(R.id.recyclerViewSearchHistory);

        resultsRecycler.setLayoutManager(new LinearLayoutManager(activity));
        suggestionsRecycler.setLayoutManager(new LinearLayoutManager(activity));

        ArrayList resultsList = new ArrayList();
        // This adapter is not attached to resultsRecycler here; performSearch attaches it, so the
        // list is empty until the first search.
        resultsAdapter = new ResultsAdapter(activity);

        suggestionAdapter = new SuggestionAdapter(activity);
        suggestionsRecycler.setAdapter(suggestionAdapter);

        suggestionAdapter.listener=
                new ItemClickListener(activity, 24);
        if (searchButton != null) {
            searchButton.setOnClickListener(
                    new ButtonHandler(activity, 1));
        }
        View closeView = findViewById(R.id.imageCloseSearch);
        if (closeView != null) {
            closeView.setOnClickListener(
                    new ButtonHandler(activity,2));
        }
        clearButton.setOnClickListener(new ButtonHandler(activity, 3));
        searchInput.setOnEditorActionListener(new EditorActionHandler(activity, 1));
        searchInput.setOnTouchListener(new TouchHandler(activity, 2));
        // showInitialState runs first so the hint is visible; showSuggestions then opens the
        // history panel only if entries exist.
        showInitialState();
        showSuggestions();

        toolbar = findViewById(R.id.toolbarSearch);
        setSupportActionBar(toolbar);
        actionBar= getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ButtonHandler(activity,0));
        }
    }


    /**
     * Redraws existing results whenever the screen returns to the foreground, before the
     * superclass resumes.
     */
    @Override
    public final void onResume() {

        if (resultsAdapter != null) {
            resultsAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    /**
     * Hides the suggestions panel; the null check keeps this safe before the layout is bound.
     */
    public final void hideSuggestions() {
        if (suggestionsLayout != null) {
            suggestionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills resultsAdapter synchronously, so its item count is current when this returns. A null
     * or non-"0" categoryTypeId searches that category. For "0", the current country code is read
     * through AppController and CountrySettings.
     */
    public final void performSearch(String keyword) {

        if (categoryTypeId != null) {
            if (categoryTypeId.equals("0" )){
                ContentRepository repository = contentRepository.repository;
                ArrayList list = null;
                boolean loaded = false;
                // search within the current country; without it, search everywhere
                try {
                    AppController controller = AppController.getInstance();
                    // If the controller is null, or the lookup or the country search throws,
                    // loaded stays false and the search is repeated with a null country, which
                    // covers every country.
                    if (controller != null) {
                        list = repository.searchByCountry(keyword,
                                CountrySettings.getInstance(controller).getCountry(controller).code);
                        loaded = true;
                    }
                } catch (Exception e) {
                }
                if (!loaded) {
                    list = repository.searchByCountry(keyword, null);
                }
                resultsAdapter.setItems(list);
                Log.e(TAG, "searchContents3 = ");
            }else {
                resultsAdapter.setItems(contentRepository.searchByCategory(keyword, categoryTypeId));
            }

        }else {
            resultsAdapter.setItems(contentRepository.searchByCategory(keyword,categoryTypeId));

        }
        // Attaching the adapter on each search is what first makes results appear;
        // notifyDataSetChanged then redraws the list with the new items.
        resultsRecycler.setAdapter(resultsAdapter);
        resultsAdapter.notifyDataSetChanged();

    }



    /**
     * Blank input only shows a toast. A real query is saved to history when the adapter exists,
     * then searched, and the views are updated at once because performSearch does not wait on the
     * network.
     */
    public final void onSearchSubmitted() {
        hideSuggestions();
        String keyword = searchInput.getText().toString().trim();

        if (!keyword.equals("")){
            searchActive = true;
            if(suggestionAdapter!=null){
                suggestionAdapter.saveSuggestion(keyword);
            } else {
                Log.e("SearchError","mAdapterSuggestion is null!");
            }
            performSearch(keyword);
            // Runs after performSearch so the visibility choice uses the new item count.
            updateResultsVisibility();
        }
        else {
            Toast.makeText(activity,R.string.enter_replay_search,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets to the pre-search state: searchActive is false, the hint is shown, and the no-results
     * view and list are hidden.
     */
    public final void showInitialState() {
        searchActive = false;

        if (suggestionsHintView != null) {
            suggestionsHintView.setVisibility(View.VISIBLE);
        }
        if (noResultsView != null) {
            noResultsView.setVisibility(View.GONE);
        }
        resultsRecycler.setVisibility(View.GONE);

    }

    /**
     * Reloads saved history each time, reverses it so the newest query comes first, and shows the
     * panel only when it has entries.
     */
    public final void showSuggestions() {
        if (suggestionAdapter == null) {
            Log.e("SearchError", "adapter is null in showSuggestionSearch");
            return;
        }

        ArrayList data = suggestionAdapter.loadHistory();
        // A null history becomes an empty list so the reverse and the count still work.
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
     * With zero results it shows the no-results view after a submitted search, or the initial
     * state otherwise; with results it shows only the list. resultsAdapter is created in onCreate,
     * so it is not null here.
     */
    public final void updateResultsVisibility() {
        hideSuggestions();

        if (resultsAdapter.getItemCount() == 0) {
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


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

package com.beltevex.yementelphone.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ContentAdapter;
import adapters.SearchHistoryAdapter;

import com.lorbera.yementelphone.R;
import com.beltevex.yementelphone.models.ContentEntity;

import database.AppDbHelper;

import h.j_2;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;

import jc.m_2;

import listeners.HistoryItemClickListener;
import listeners.SearchEditorActionListener;
import listeners.SearchTouchListener;

/**
 * Search screen. The last five queries are kept as JSON in preferences, and results come from a
 * LIKE match on the title and description of the content table.
 */
public class ActivitySearchMain extends j_2
    {
    /**
     * Default limit size of search history
     */
    private static final int MAX_HISTORY_SIZE = 5;

    /**
     * Default position value
     */
    public static final int DEFAULT_POS = 0;

    /**
     * Object of this activity
     */
    public ActivitySearchMain activity;

    /** instance of AppDbHelper*/
    public AppDbHelper databaseHelper;

    /**
     * ImageButton clear search EditText
     */
    public ImageButton clearButton;

    /**
     * Search input field
     */
    public EditText searchInput;

    /**
     * All views holder for search suggestions and searched results
     */
    public LinearLayout suggestionContainer;

    /**
     * Recyclerview to handle and show search hisorty
     */
    public RecyclerView suggestionList;

    /**
     * RecyclerView to handle and show users searchList result
     */
    public RecyclerView resultsList;

    /**
     * Content adapter instance to handle results returned from search
     */
    public ContentAdapter resultsAdapter;

    /**
     * SearchHistoryAdapter instance to handle users search history
     */
    public SearchHistoryAdapter historyAdapter;

    /**
     * TextWatcher instance to track and maintain EditText state
     */
    public SearchTextWatcher searchWatcher = new SearchTextWatcher();

	/**
	 * Root View
	 */
	public View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState)
        {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
		rootView = findViewById(android.R.id.content);

		//initialize AppDbHelper object
        databaseHelper = new AppDbHelper(this);

        activity = this;

        // Bind views
        suggestionContainer = findViewById(R.id.lyt_suggestion);

        // Search popupItemViews initializations
        searchInput = findViewById(R.id.et_search);
        searchInput.addTextChangedListener(searchWatcher);
        clearButton = findViewById(R.id.bt_clear);
        clearButton.setVisibility(View.GONE);

        // Search popupItemViews initializations

        resultsList = findViewById(R.id.recyclerView);
        suggestionList = findViewById(R.id.recyclerSuggestion);

        resultsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        suggestionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        ArrayList<ContentEntity> searchList = new ArrayList<>();

        resultsAdapter = new ContentAdapter(R.layout.rv_content_list, activity);
        historyAdapter = new SearchHistoryAdapter(activity);
        suggestionList.setAdapter(historyAdapter);
        // History is stored oldest first, because performSearch appends new queries at the end, so
        // it is reversed to show the newest on top.
        historyAdapter.items = historyAdapter.loadHistory();
        Collections.reverse(historyAdapter.items);
        historyAdapter.notifyDataSetChanged();
        suggestionContainer.setVisibility(View.VISIBLE);
        historyAdapter.onItemClickListener = new HistoryItemClickListener(DEFAULT_POS, this);

        /** Clear button search view listener */
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                searchInput.setText("");
            }
        });

        /** Search editor action listener, this event fires when user click on magnifier on soft-keyboard */
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        /** Touch listener for search layout, this event fires when
         * users touches EditText and RecyclerView requires to show history */
        searchInput.setOnTouchListener(new SearchTouchListener(this));

        // The results adapter starts empty, so the empty view is shown until a search returns
        // rows.
        updateEmptyState();

        // Set up toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        x(toolbar);

        final h.a_2 actionBar = v();
        actionBar.o(true);
    }

    /**
     * Handles input text change listener and assigns a method when
     * clear button shows and hides
     */
    final class SearchTextWatcher implements TextWatcher
        {

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear button appears only when the text has non-whitespace characters; "   "
            // keeps it hidden.
            clearButton.setVisibility(s.toString().trim().length() == 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public final void afterTextChanged(Editable s) {
        }
    }

    /**
     * Used to perform the search action of the input field
     * used a List search for the database
     */
    public final void performSearch() {
        // Hide Suggestions
        suggestionContainer.setVisibility(View.GONE);

        updateEmptyState();

        String query = searchInput.getText().toString().trim();
        // Ignore if desired string is empty
        if (!query.equals("")) {
            // Add search string to preference
            SearchHistoryAdapter.SearchHistoryHelper historyHelper = new SearchHistoryAdapter.SearchHistoryHelper(historyAdapter.loadHistory());
            // A repeated query moves to the end: with [a, b, c], searching "a" gives [b, c, a].
            if (historyHelper.p.contains(query)) {
                // Remove query if already exists to re-add the same one
                // So it could be in top of the list
                historyHelper.p.remove(query);
            }

            // Add the most recent query to the top of the list
            historyHelper.p.add(query);

            // Check arraylist size
            if (historyHelper.p.size() > MAX_HISTORY_SIZE) {
                // Remove last item which is the most older item
                historyHelper.p.remove(0);
            }

            // Update values in preference file
            jc.h_2 gson = new jc.h_2();

            StringWriter stringWriter = new StringWriter();
            // An IOException from writing into the StringWriter is rethrown unchecked.
            try { gson.f(historyHelper, SearchHistoryAdapter.SearchHistoryHelper.class, gson.e(stringWriter)); }
            catch (IOException e) { throw new m_2((Throwable) e); }
            String result = stringWriter.toString();

            // apply() writes the preference asynchronously.
            historyAdapter.preferences.edit().putString("_SEARCH_HISTORY_KEY_MAIN", result).apply();

            // Search titles and descriptions in the database
            ArrayList<ContentEntity> searchList = new ArrayList<>();
            // The query is bound as an argument, so quotes in it cannot alter the SQL. However, %
            // and _ typed by the user still act as LIKE wildcards; for example, "5_" matches "50"
            // and "5a". SQLite's LIKE ignores case only for ASCII letters.
            Cursor cursor = databaseHelper.getReadableDatabase().rawQuery("SELECT * FROM " + "content"
                    + " WHERE " + "content_title" + " LIKE ? OR " + "content_description" + " LIKE ?",
                    new String[]{"%" + query + "%", "%" + query + "%"});
            // Every matching row becomes a ContentEntity, and the cursor is closed after the loop.
            if(cursor != null){
                if(cursor.moveToFirst()){
                    do{
                        ContentEntity content = ContentEntity.extractContentModelFromCursor(cursor);
                        searchList.add(content);
                    }
                    while(cursor.moveToNext());
                }
                cursor.close();
            }

            resultsAdapter.setItems(searchList);
            resultsList.setAdapter(resultsAdapter);
            resultsAdapter.notifyDataSetChanged();
            // Checked again because the earlier call ran before the new results were set.
            updateEmptyState();
        } else {
            // Query string is empty, show message toast
            Toast.makeText(activity, R.string.please_fill, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        // Rebinds the visible result rows when the screen comes back to the front.
        resultsAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Updates the empty view besides the recycler view
     */
    public final void updateEmptyState() {
        View emptyView = findViewById(R.id.lyt_no_item);

        // Driven by the adapter's item count, so this must be called after every setItems.
        if (resultsAdapter.getItemCount() == 0) {
            resultsList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            resultsList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
}

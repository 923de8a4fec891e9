/*
 * Search screen that filters stored content by a typed query. onCreate reads an optional
 * category_type_id extra, then init wires up the views, the two adapters and the handlers, which
 * all receive this activity. performSearch hides the suggestion list, stores the query as a
 * suggestion and fills resultsAdapter either from searchContents3 (category "0") or from the DAO's
 * category search. updateEmptyState then swaps the list for the empty view whenever no items came
 * back. categoryTypeId, resultsAdapter and suggestionAdapter are the state these methods share.
 */
package com.lorbera.yementelphone.activities.ActShow;

import adapters.ItemsAdapter;
import adapters.SuggestionAdapter;

import android.database.Cursor;
import android.os.Bundle;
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

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.google.android.material.datepicker.j_2;

import compat.BaseCompatActivity;

import database.ContentDao;

import handlers.TouchHandler;

import helpers.ActivityHelper;

import java.util.ArrayList;
import java.util.Collections;

import listeners.EditorActionHandler;
import listeners.ItemClickHandler;

import watchers.TextChangeWatcher;

public class ActivitySearchMain extends BaseCompatActivity {

	public static final int defaultMode = 0;
	public final String logTag = "ActivitySearchMainLog";
	public ActivitySearchMain activity;

	public LinearLayout suggestionsLayout;
	public EditText searchEditText;
	public ImageButton clearButton;
	public RecyclerView resultsRecycler;
	public RecyclerView suggestionsRecycler;
	public ContentDao databaseHelper;
	public ItemsAdapter resultsAdapter;
	public SuggestionAdapter suggestionAdapter;
	/**
	 * Defaults to "0", which performSearch treats as a search over all content; any other non-null
	 * value goes to searchContentsByCategory.
	 */
	public String categoryTypeId = "0";

	public ActivityHelper lifecycleHelper;
	public View rootView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_main);
		rootView = findViewById(android.R.id.content);
		databaseHelper = new ContentDao(this);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			try {
				// Bundle.getString returns the given default when the key is absent, so
				// categoryTypeId stays "0" in that case.
				categoryTypeId = extras.getString("category_type_id", "0");
				Log.e(logTag, "category_type_id = " + categoryTypeId);
			} catch (Exception ex) {

			}

		}
		// init must run before the ActivityHelper below is built, because init is what assigns the
		// activity field passed to it.
		init();

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setToolbarActionBar(toolbar);
		getToolbarActionBar();
		this.lifecycleHelper = new ActivityHelper(this.activity);
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	protected final void init() {
		// Set first because the adapters and handlers created below receive this reference.
		activity = this;
		this.suggestionsLayout = this.findViewById(R.id.suggestionsLayout);
		this.searchEditText = this.findViewById(R.id.search_src_text);
		// textWatcher is set by a field initializer, so it already exists here even though it is
		// declared at the end of the class.
		this.searchEditText.addTextChangedListener(this.textWatcher);
		this.clearButton = this.findViewById(R.id.search_close_btn);
		this.clearButton.setVisibility(View.GONE);
		this.resultsRecycler = this.findViewById(2131362460);
		this.suggestionsRecycler = this.findViewById(R.id.recyclerSuggestions);
		this.resultsRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
		this.suggestionsRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
		ArrayList<String> data = new ArrayList<>();
		resultsAdapter = new ItemsAdapter(activity);
		suggestionAdapter = new SuggestionAdapter(activity);
		suggestionsRecycler.setAdapter(suggestionAdapter);
		// Runs after suggestionAdapter is created; with a null adapter showSuggestionSearch would
		// only log.
		showSuggestionSearch();
		suggestionAdapter.onItemClickListener = new ItemClickHandler(0, this);
		clearButton.setOnClickListener(new j_2(3, this));
		searchEditText.setOnEditorActionListener(new EditorActionHandler(this, 1));
		searchEditText.setOnTouchListener(new TouchHandler(2, this));
		// Runs after resultsAdapter is created, since updateEmptyState reads its items list.
		updateEmptyState();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPause() {
		super.onPause();
		this.lifecycleHelper.release();
	}


	@Override
	public final void onResume() {
		resultsAdapter.notifyDataSetChanged();
		super.onResume();
	}

	//displays the search suggestions
	public void showSuggestionSearch() {
		if (suggestionAdapter == null) {
			Log.e("SearchError", "adapter is null in showSuggestionSearch");
		} else {
			ArrayList<String> suggestions = suggestionAdapter.loadSuggestions();
			if (suggestions == null) {
				suggestions = new ArrayList<>();
			}
			suggestionAdapter.items = suggestions;
			// The list is reversed after it is handed to the adapter, but it is the same list
			// object, so the adapter shows it reversed: a loaded [a, b, c] displays as c, b, a.
			Collections.reverse(suggestions);
			suggestionAdapter.notifyDataSetChanged();
			suggestionsLayout.setVisibility(View.VISIBLE);
		}
	}

	public final void performSearch() {
		this.suggestionsLayout.setVisibility(View.GONE);
		// Called before the query is checked, so the results area matches the current items even
		// when the query is rejected.
		updateEmptyState();

		// Trimmed so whitespace-only input counts as empty: "  abc " becomes "abc", while "   "
		// becomes "" and only triggers the toast.
		String query = this.searchEditText.getText().toString().trim();
		if (!query.equals("")) {
			// The query is stored as a suggestion before any results are fetched.
			if (suggestionAdapter != null) suggestionAdapter.addSuggestion(query);
			else Log.e("SearchError", "mAdapterSuggestion is null!");
			// A null categoryTypeId also goes to searchContentsByCategory, which then receives
			// null as the category.
			if (categoryTypeId != null) {
				if (categoryTypeId.equals("0")) {
					resultsAdapter.setItems(searchContents3(resultsAdapter, this.databaseHelper, query));
				} else {
					resultsAdapter.setItems(this.databaseHelper.searchContentsByCategory(query, categoryTypeId));
				}
			} else {
				resultsAdapter.setItems(this.databaseHelper.searchContentsByCategory(query, categoryTypeId));
			}
			// The results adapter is attached to its RecyclerView here, on the first accepted
			// search, not in init.
			this.resultsRecycler.setAdapter(resultsAdapter);
			resultsAdapter.notifyDataSetChanged();
			updateEmptyState();
		} else {
			Toast.makeText(this.activity, R.string.message_search_must_contain_characters, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Matches the query as a substring of either content_title or content_description and returns
	 * an empty list when no row matches.
	 */
	ArrayList<ContentEntity> searchContents3(ItemsAdapter resultsAdapter, ContentDao databaseHelper, String query) {
		ArrayList<ContentEntity> list = new ArrayList();
		// the search text is passed as an argument so it cannot alter the statement
		String selectQueryY = "SELECT * FROM content WHERE content_title LIKE ? OR content_description LIKE ?";
		// Example: query abc gives the pattern %abc%, so "xabcx" matches in either column; any %
		// or _ the user types also acts as a LIKE wildcard.
		String pattern = "%" + query + "%";
		Cursor cursor = databaseHelper.getReadableDatabase().rawQuery(selectQueryY, new String[]{pattern, pattern});
		if (cursor != null) {
			// moveToFirst returns false for an empty result, so the do-while body never runs on
			// zero rows.
			if (cursor.moveToFirst()) {
				do {
					ContentEntity m = ContentEntity.extractContentModelFromCursor(cursor);
					list.add(m);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		Log.e(this.logTag, "searchContents3 = ");
		return list;
	}

	public final void updateEmptyState() {
		View emptyView = this.findViewById(R.id.recycler_view_empty);
		// Only the item count decides: zero items hides the list and shows the empty view, and any
		// other count does the reverse.
		if (resultsAdapter.items.size() == 0) {
			resultsRecycler.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			resultsRecycler.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * Initialized when the activity object is constructed, before onCreate, so init can register
	 * it.
	 */
	public final TextChangeWatcher textWatcher = new TextChangeWatcher(this, 2);

}

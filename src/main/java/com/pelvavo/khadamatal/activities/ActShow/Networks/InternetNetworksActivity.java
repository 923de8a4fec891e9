/*
 * Shows a searchable list of internet networks, fetched from a remote API, for countries where the
 * "internet_networks" feature is enabled. onCreate binds the layout by hand and wires the search
 * field, pull-to-refresh, action button and retry button to loadNetworks. It then shows the
 * loading view and starts the first fetch. loadNetworks builds a GET URL from searchQuery, cancels
 * the previous request and queues a new one whose success and error callbacks both go to
 * NetworkCallback. The callback rebuilds the shared items list from the JSON and switches the
 * screen to the list, empty or error view.
 */
package com.pelvavo.khadamatal.activities.ActShow.Networks;

import settings.CountrySettings;

import B2.DataLoadTask;

import helpers.ApiConfig;
import helpers.AppUtils;


import searchbar.SearchBarBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pelvavo.khadamatal.R;
import com.lorbera.yementelphone.utils.AppController;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import databinding.ToolbarBinding;

import base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import p2.MediaAdapter;

import v2.ActivityBinding;
import includes.IncludeRowBinding;
import includes.IncludeStatusBinding;

public class InternetNetworksActivity extends BaseActivity {
    /**
     * Passed to the StringRequest constructor so every fetch is a Volley GET.
     */
    public static final int METHOD_GET = com.android.volley.Request.Method.GET;

    /**
     * Only read in onDestroy, where any callbacks posted for it on handler are removed so they
     * cannot run after the activity is gone.
     */
    public DataLoadTask pendingTask;
    public ActivityBinding binding;
    public MediaAdapter adapter;
    /**
     * Refilled from scratch by each response; the adapter receives a copy, never this list itself.
     */
    public final ArrayList<CountryContent> items = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Trimmed text of the search field, or "" when cleared; a non-empty value adds a q parameter
     * to the URL and changes the empty-state description.
     */
    public String searchQuery = "";
    /**
     * Kept so the next loadNetworks call can cancel it, leaving only the newest request to deliver
     * a result.
     */
    private StringRequest currentRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CountrySettings countrySettings = CountrySettings.getInstance(this);
        // When the feature is off for the current country, the activity closes before any layout
        // is set or request is made.
        if (!countrySettings.isFeatureEnabled(countrySettings.getCurrentCountry(this).code, "internet_networks")) {
            Toast.makeText(this, R.string.page_not_available, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        View root = getLayoutInflater().inflate(R.layout.activity_internet_networks, null, false);
        // Every required child is looked up in turn; the first missing one is reported below
        int missingId = R.id.etSearch;
        TextInputEditText searchInput = root.findViewById(R.id.etSearch);
        if (searchInput != null) {
            missingId = R.id.layoutEmpty;
            View emptyView = root.findViewById(R.id.layoutEmpty);
            if (emptyView != null) {
                SearchBarBinding emptyState = SearchBarBinding.bind(emptyView);
                missingId = R.id.layoutAction;
                View actionView = root.findViewById(R.id.layoutAction);
                if (actionView != null) {
                    IncludeStatusBinding actionState = IncludeStatusBinding.bind(actionView);
                    missingId = R.id.layoutLoading;
                    View loadingView = root.findViewById(R.id.layoutLoading);
                    if (loadingView != null) {
                        IncludeRowBinding loadingState = IncludeRowBinding.bind(loadingView);
                        missingId = R.id.layoutError;
                        View errorView = root.findViewById(R.id.layoutError);
                        if (errorView != null) {
                            IncludeStatusBinding errorState = IncludeStatusBinding.bindError(errorView);
                            missingId = R.id.recyclerView;
                            RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
                            if (recyclerView != null) {
                                missingId = R.id.searchLayout;
                                // This layout is only checked for presence; it is not kept in the
                                // binding.
                                if ((TextInputLayout) root.findViewById(R.id.searchLayout) != null) {
                                    missingId = R.id.swipeRefresh;
                                    SwipeRefreshLayout swipeRefresh = root.findViewById(R.id.swipeRefresh);
                                    if (swipeRefresh != null) {
                                        missingId = R.id.toolbar;
                                        View toolbarView = root.findViewById(R.id.toolbar);
                                        if (toolbarView != null) {
                                            MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                                            ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar, 14, toolbar);
                                            LinearLayout rootLayout = (LinearLayout) root;
                                            binding = new ActivityBinding(rootLayout, searchInput, emptyState, actionState,
                                                    loadingState, errorState, recyclerView, swipeRefresh, toolbarBinding);
                                            // Content is set only after every lookup above
                                            // succeeded, so binding is non-null for all later
                                            // methods.
                                            setContentView(rootLayout);

                                            ((MaterialToolbar) binding.toolbar.toolbarView).setTitle(getString(R.string.internet_networks));
                                            setSupportActionBar((MaterialToolbar) binding.toolbar.toolbarView);
                                            if (getSupportActionBar() != null) {
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                getSupportActionBar().setDisplayShowHomeEnabled(true);
                                            }
                                            ((MaterialToolbar) binding.toolbar.toolbarView).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

                                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                                            adapter = new MediaAdapter(this);
                                            binding.recyclerView.setAdapter(adapter);

                                            // Each edit of the search text triggers a new fetch.
                                            // Rapid typing is handled by loadNetworks cancelling
                                            // the earlier request, not by a delay.
                                            binding.searchInput.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                                                @Override
                                                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                                                @Override
                                                public void afterTextChanged(Editable s) {
                                                    searchQuery = s == null ? "" : s.toString().trim();
                                                    loadNetworks();
                                                }
                                            });

                                            // The refresh spinner is turned off by loadNetworks
                                            // when offline, or by either callback; nothing else
                                            // stops it.
                                            binding.swipeRefresh.setOnRefreshListener(this::loadNetworks);
                                            View actionButton = binding.actionState.root.findViewById(R.id.btnAction);
                                            if (actionButton != null) {
                                                actionButton.setOnClickListener(v -> loadNetworks());
                                            }
                                            View retryButton = binding.errorState.root.findViewById(R.id.btnRetry);
                                            if (retryButton != null) {
                                                retryButton.setOnClickListener(v -> loadNetworks());
                                            }

                                            AppController.getInstance().logEvent("internet_networks_opened");
                                            // The loading view is shown first; it stays until a
                                            // response, error or offline check replaces it.
                                            showList();
                                            loadNetworks();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if a lookup above returned null. missingId then names that view, e.g. a
        // layout without R.id.recyclerView reports its resource name in the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // pendingTask may never have been set, so removal is guarded against null.
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }
        super.onDestroy();
    }

    /**
     * Hides the four state views but leaves swipeRefresh alone; each caller sets its visibility
     * itself.
     */
    public final void hideStateViews() {
        ((LinearLayout) binding.loadingState.root).setVisibility(View.GONE);
        binding.actionState.root.setVisibility(View.GONE);
        ((FrameLayout) binding.emptyState.container).setVisibility(View.GONE);
        binding.errorState.root.setVisibility(View.GONE);
    }

    public final void loadNetworks() {
        // When offline, no request is queued and the error view is shown at once.
        if (!AppUtils.isNetworkAvailable(this)) {
            binding.swipeRefresh.setRefreshing(false);
            showErrorState();
            return;
        }

        String url = ApiConfig.BASE_URL + "?api_key=YOUR_API_KEY&app_id=1&limit=50";
        // An empty query sends no q parameter, so the server returns its default first 50 entries.
        if (searchQuery != null && !searchQuery.isEmpty()) {
            try {
                // URL-encodes the query so spaces and non-ASCII text are valid in the URL.
                url += "&q=" + URLEncoder.encode(searchQuery, StandardCharsets.UTF_8.name());
            } catch (Exception ignored) {
                // If encoding throws, the raw query is appended unencoded rather than dropped.
                url += "&q=" + searchQuery;
            }
        }

        if (currentRequest != null) {
            // Volley does not deliver results for a cancelled request, so a slow earlier search
            // cannot overwrite a newer one.
            currentRequest.cancel();
        }
        // Two separate NetworkCallback instances are passed: the first acts as the success
        // listener, the second as the error listener.
        StringRequest stringRequest = new StringRequest(
                METHOD_GET,
                url,
                new NetworkCallback(),
                new NetworkCallback()
        );
        currentRequest = stringRequest;
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Hides the list and shows the empty view. Its description distinguishes "nothing at all" (no
     * query) from "nothing matched" (query typed).
     */
    public final void showEmptyState() {
        binding.swipeRefresh.setVisibility(View.GONE);
        hideStateViews();
        TextView tvMessage = ((FrameLayout) binding.emptyState.container).findViewById(R.id.tvEmptyMessage);
        TextView tvDesc = ((FrameLayout) binding.emptyState.container).findViewById(R.id.tvEmptyDesc);
        if (tvMessage != null) {
            tvMessage.setText(R.string.no_results);
        }
        if (tvDesc != null) {
            // Relies on searchQuery being non-null, which the text watcher guarantees by mapping a
            // null Editable to "".
            tvDesc.setText(searchQuery.isEmpty() ? R.string.no_results_initial_desc : R.string.no_results_desc);
        }
        ((FrameLayout) binding.emptyState.container).setVisibility(View.VISIBLE);
    }

    /**
     * Despite its name, this only hides the list and shows the loading row; the list itself is
     * shown in onResponse.
     */
    public final void showList() {
        binding.swipeRefresh.setVisibility(View.GONE);
        hideStateViews();
        ((LinearLayout) binding.loadingState.root).setVisibility(View.VISIBLE);
    }

    /**
     * Used both for no connectivity and for failed or unparsable responses, so the message is the
     * same generic network error.
     */
    public final void showErrorState() {
        binding.swipeRefresh.setVisibility(View.GONE);
        hideStateViews();
        TextView tvMessage = binding.errorState.root.findViewById(R.id.tvErrorMessage);
        TextView tvDesc = binding.errorState.root.findViewById(R.id.tvErrorDesc);
        if (tvMessage != null) {
            tvMessage.setText(R.string.network_error);
        }
        if (tvDesc != null) {
            tvDesc.setText(R.string.network_error_desc);
        }
        binding.errorState.root.setVisibility(View.VISIBLE);
    }

    /**
     * Handles both outcomes of a request on the main thread. Both paths stop the refresh spinner
     * and reset items before updating the views.
     */
    private class NetworkCallback implements Response.Listener<String>, Response.ErrorListener {

        @Override
        public void onResponse(String response) {
            binding.swipeRefresh.setRefreshing(false);
            // Cleared before parsing, so a failure midway cannot leave a mix of old and partial
            // new entries.
            items.clear();
            try {
                // Accepts either a bare array or an object. For example, "[{\"id\":3}]" is wrapped
                // as {"data":[...]} and yields one item with id 3, the screen title as its title
                // and an empty description.
                JSONObject json = response.startsWith("[") ? new JSONObject().put("data", new JSONArray(response)) : new JSONObject(response);
                // An object without "data" gives an empty array, which leads to the empty view
                // rather than an error.
                JSONArray posts = json.has("data") ? json.getJSONArray("data") : new JSONArray();
                for (int i = 0; i < posts.length(); i++) {
                    JSONObject post = posts.getJSONObject(i);
                    CountryContent item = new CountryContent();
                    item.id = post.optInt("id", 0);
                    item.title = post.optString("title", getString(R.string.internet_networks));
                    item.description = post.optString("description", "");
                    // A null default leaves phone, email and createdAt null when the key is
                    // absent, so readers of these fields must handle null.
                    item.phone = post.optString("mobile", null);
                    item.email = post.optString("email", null);
                    item.createdAt = post.optString("date", null);
                    item.icon = "⌨️";
                    item.country = "global";
                    items.add(item);
                }
            } catch (Exception e) {
                items.clear();
                adapter.submitList(Collections.emptyList());
                showErrorState();
                return;
            }

            // A copy is submitted so the clear() at the start of the next response does not change
            // the list the adapter holds.
            adapter.submitList(new ArrayList<>(items));
            if (items.isEmpty()) {
                showEmptyState();
            } else {
                // On success the state views are hidden and the list becomes visible, which is the
                // only place swipeRefresh is shown again.
                hideStateViews();
                binding.swipeRefresh.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            binding.swipeRefresh.setRefreshing(false);
            items.clear();
            // The adapter is emptied too, so stale rows from an earlier search are not left behind
            // the error view.
            adapter.submitList(Collections.emptyList());
            showErrorState();
        }
    }
}

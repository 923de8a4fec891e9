/*
 * Lists live channels of one media type, fetched over HTTP with Volley and shown in a RecyclerView
 * inside a SwipeRefreshLayout. onCreate checks and binds every required view into a MediaListViews
 * holder and sets the toolbar title and analytics event from the media_type extra. It then wires
 * swipe-to-refresh and the retry buttons to fetchMediaList and calls showList and fetchMediaList.
 * fetchMediaList either shows the error state at once when offline, or queues a GET request whose
 * success and failure both go to MediaListCallbacks. showList and showErrorState each hide all
 * state views through hideStateViews before showing the one they want.
 */
package com.pelvavo.khadamatal.activities.ActShow.Entertainment;

import helpers.ApiConfig;
import helpers.AppUtils;


import searchbar.SearchBarBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.pelvavo.khadamatal.R;
import com.lorbera.yementelphone.utils.AppController;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import databinding.ToolbarBinding;
import includes.IncludeRowBinding;
import includes.IncludeStatusBinding;

import lists.MediaListViews;

import base.BaseActivity;

import adapters.MediaAdapter;

// Shows a refreshable list of live TV or radio channels
public class MediaListActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    /**
     * Passed to MediaAdapter in onCreate; the field is final, so this list object is never
     * replaced.
     */
    public final ArrayList items = new ArrayList<>();

    public MediaListViews binding;
    public MediaAdapter adapter;
    /**
     * Chooses between the two channel lists: "31" gives the TV title, the live_video request type
     * and the TV event, and any other value gives the radio ones.
     */
    public String mediaType;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_media_list, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.include_search_bar;
        View searchBarView = rootView.findViewById(R.id.include_search_bar);
        if (searchBarView != null) {
            // The four include views are bound without moving missingId first; if one is absent,
            // its else branch further down sets missingId to that include's id.
            SearchBarBinding searchBar = SearchBarBinding.bind(searchBarView);
            View loadingView = rootView.findViewById(R.id.include_empty_state);
            if (loadingView != null) {
                IncludeRowBinding loadingRow = IncludeRowBinding.bind(loadingView);
                View statusView = rootView.findViewById(R.id.include_progress);
                if (statusView != null) {
                    IncludeStatusBinding statusRow = IncludeStatusBinding.bind(statusView);
                    View errorView = rootView.findViewById(R.id.include_no_connection);
                    if (errorView != null) {
                        // The no-connection include is bound with bindMessage rather than bind,
                        // unlike the empty-state include.
                        IncludeRowBinding errorRow = IncludeRowBinding.bindMessage(errorView);
                        missingId = R.id.media_recycler;
                        RecyclerView mediaList = rootView.findViewById(R.id.media_recycler);
                        if (mediaList != null) {
                            missingId = R.id.media_swipe_refresh;
                            SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.media_swipe_refresh);
                            if (refreshLayout != null) {
                                missingId = R.id.include_toolbar;
                                View toolbarView = rootView.findViewById(R.id.include_toolbar);
                                if (toolbarView != null) {
                                    MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                                    ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar, 14, toolbar);
                                    LinearLayout rootLayout = (LinearLayout) rootView;
                                    MediaListViews mediaListViews = new MediaListViews();
                                    mediaListViews.searchBar = searchBar;
                                    mediaListViews.loadingRow = loadingRow;
                                    mediaListViews.statusRow = statusRow;
                                    mediaListViews.errorRow = errorRow;
                                    mediaListViews.mediaList = mediaList;
                                    mediaListViews.refreshLayout = refreshLayout;
                                    mediaListViews.toolbarBinding = toolbarBinding;
                                    binding = mediaListViews;
                                    setContentView(rootLayout);

                                    mediaType = getIntent().getStringExtra("media_type");
                                    // Without the extra, the screen falls back to "31", the TV
                                    // list.
                                    if (mediaType == null) {
                                        mediaType = "31";
                                    }

                                    Object toolbarHolder = binding.toolbarBinding;
                                    String toolbarTitle = getString("31".equals(mediaType) ? R.string.tv_channels_title : R.string.radio_channels_title);
                                    ((MaterialToolbar) ((ToolbarBinding) binding.toolbarBinding).toolbar)
                                            .setTitle(toolbarTitle);
                                    setSupportActionBar((MaterialToolbar) ((ToolbarBinding) binding.toolbarBinding).toolbar);
                                    if (getSupportActionBar() != null) {
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                        getSupportActionBar().setDisplayShowHomeEnabled(true);
                                    }
                                    ((MaterialToolbar) ((ToolbarBinding) binding.toolbarBinding).toolbar)
                                            .setNavigationOnClickListener(v -> onBackPressed());

                                    ((RecyclerView) binding.mediaList).setLayoutManager(new LinearLayoutManager(this));
                                    ArrayList list = items;
                                    // Kept in the adapter field and set on the RecyclerView; it is
                                    // built over the items list.
                                    MediaAdapter mediaAdapter = adapter = new MediaAdapter(this, list, 6);
                                    ((RecyclerView) binding.mediaList).setAdapter(mediaAdapter);

                                    ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(this::fetchMediaList);

                                    // Swipe-to-refresh and both retry buttons all call
                                    // fetchMediaList. Each retry button is wired only if it is
                                    // found, so a layout without btn_retry or btn_more still
                                    // loads.
                                    View retryButton = ((IncludeRowBinding) binding.loadingRow).root
                                            .findViewById(R.id.btn_retry);
                                    if (retryButton != null) {
                                        retryButton.setOnClickListener(v -> fetchMediaList());
                                    }
                                    View errorRetry = ((IncludeRowBinding) binding.errorRow).root
                                            .findViewById(R.id.btn_more);
                                    if (errorRetry != null) {
                                        errorRetry.setOnClickListener(v -> fetchMediaList());
                                    }

                                    String analyticsEvent = "31".equals(mediaType) ? "tv_section_opened" : "radio_section_opened";
                                    AppController.getInstance().logEvent(analyticsEvent);

                                    // showList runs first, so the status row is what is visible
                                    // while the first request is in flight.
                                    showList();
                                    fetchMediaList();
                                    return;
                                }
                            }
                        }
                    } else {
                        missingId = R.id.include_no_connection;
                    }
                } else {
                    missingId = R.id.include_progress;
                }
            } else {
                missingId = R.id.include_empty_state;
            }
        }
        // Only reached when a required view is missing; for example, an absent include_progress
        // reaches here with missingId set to that id by its else branch.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Hides the status row, the empty-state row, the search bar container and the error row; the
     * RecyclerView itself is not touched here.
     */
    public final void hideStateViews() {
        ((LinearLayout) ((IncludeStatusBinding) binding.statusRow).root).setVisibility(View.GONE);
        ((IncludeRowBinding) binding.loadingRow).root.setVisibility(View.GONE);
        ((FrameLayout) ((SearchBarBinding) binding.searchBar).container).setVisibility(View.GONE);
        ((IncludeRowBinding) binding.errorRow).root.setVisibility(View.GONE);
    }

    public final void fetchMediaList() {
        // When offline, the spinner is turned off first, since a swipe may have started it, and
        // the error state is shown without sending any request.
        if (!AppUtils.isNetworkAvailable(this)) {
            ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
            showErrorState();
            return;
        }

        String typeParam = "31".equals(mediaType) ? "live_video" : "live_audio";
        // The type parameter follows mediaType: for "31" the URL ends in &type=live_video,
        // otherwise in &type=live_audio.
        String url = ApiConfig.baseUrl
                + "?api_key=YOUR_API_KEY"
                + "&app_id=1"
                + "&type=" + typeParam;

        // Two separate MediaListCallbacks instances act as the response listener and the error
        // listener, and both are tied to this activity.
        StringRequest request = new StringRequest(
                Request.Method.GET, url,
                new MediaListCallbacks(this),
                new MediaListCallbacks(this)
        );
        // The request goes through the app-wide Volley queue, so the callbacks run later, after
        // fetchMediaList has returned.
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Hides the refresh layout and the other state views, then shows only the status row bound
     * from include_progress.
     */
    public final void showList() {
        ((SwipeRefreshLayout) binding.refreshLayout).setVisibility(View.GONE);
        hideStateViews();
        ((LinearLayout) ((IncludeStatusBinding) binding.statusRow).root).setVisibility(View.VISIBLE);
    }

    /**
     * Replaces any other state with the error row and fills its two texts when those views exist.
     */
    public final void showErrorState() {
        ((SwipeRefreshLayout) binding.refreshLayout).setVisibility(View.GONE);
        hideStateViews();

        // Each text view is optional, and a missing one is skipped instead of failing.
        TextView errorTitle = (TextView) ((IncludeRowBinding) binding.errorRow).root.findViewById(R.id.message);
        TextView errorMessage = (TextView) ((IncludeRowBinding) binding.errorRow).root.findViewById(R.id.message_small);
        if (errorTitle != null) {
            errorTitle.setText(R.string.media_error_title);
        }
        if (errorMessage != null) {
            errorMessage.setText(R.string.media_error_desc);
        }

        ((IncludeRowBinding) binding.errorRow).root.setVisibility(View.VISIBLE);
    }
}

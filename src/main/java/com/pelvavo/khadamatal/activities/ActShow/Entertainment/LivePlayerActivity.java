/*
 * Opens a live stream passed in through intent extras and plays it with an ExoPlayer, using either
 * a full-screen video layout or an audio layout with artwork. onCreate reads the extras and picks
 * the mode from the content type id. It then checks every required view, collects them in a
 * LivePlayerViews holder, and either starts the player through initializePlayer or shows the
 * offline panel. The player field stays null unless the network is up and the URL is non-empty, so
 * onStop and onDestroy check it before use, and onDestroy releases it and clears it.
 */
package com.pelvavo.khadamatal.activities.ActShow.Entertainment;

import helpers.AppUtils;

import screens.LivePlayerViews;


import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.lorbera.yementelphone.utils.AppController;
import com.google.android.material.appbar.MaterialToolbar;

import databinding.ToolbarBinding;

import base.BaseActivity;
import com.pelvavo.khadamatal.R;


// Plays a live video or audio stream with a Media3 player
public class LivePlayerActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    public LivePlayerViews binding;

    /**
     * Created only by initializePlayer and set back to null in onDestroy after release.
     */
    public ExoPlayer player;

    public String contentTitle;
    public String contentDescription;
    public String contentUrl;
    public String contentImage;
    public String contentTypeId;
    /**
     * True only when the content type id is exactly "31"; it picks the layout, the orientation,
     * the window flags and the analytics event.
     */
    public boolean isVideo;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        intent.getIntExtra("content_id", 0);
        contentTitle = intent.getStringExtra("content_title");
        contentUrl = intent.getStringExtra("content_url");
        contentImage = intent.getStringExtra("content_image");
        contentTypeId = intent.getStringExtra("content_type_id");
        // Each string extra is null when the caller did not put it, and the code below handles a
        // null title and a null URL.
        contentDescription = intent.getStringExtra("content_description");

        // Calling equals on the literal keeps this null-safe: a missing content_type_id extra
        // gives false and the audio layout.
        isVideo = "31".equals(contentTypeId);
        if (isVideo) {
            // Video mode is locked to landscape in either direction and keeps the screen on; the
            // keep-on flag is cleared again in onDestroy.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // These flags hide the status and navigation bars and let the layout extend behind
            // them, so the video can fill the whole display.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }

        // Views are looked up in a fixed order, with each check nested inside the previous one,
        // and the first missing view ends setup with the exception at the bottom.
        View rootView = getLayoutInflater().inflate(R.layout.activity_live_player, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.live_play_button;
        Button playButton = rootView.findViewById(R.id.live_play_button);
        if (playButton != null) {
            missingId = R.id.live_player_container;
            FrameLayout playerContainer = rootView.findViewById(R.id.live_player_container);
            if (playerContainer != null) {
                missingId = R.id.live_audio_artwork;
                ImageView audioArtwork = rootView.findViewById(R.id.live_audio_artwork);
                if (audioArtwork != null) {
                    missingId = R.id.live_poster_image;
                    ImageView posterImage = rootView.findViewById(R.id.live_poster_image);
                    if (posterImage != null) {
                        missingId = R.id.live_audio_panel;
                        LinearLayout audioPanel = rootView.findViewById(R.id.live_audio_panel);
                        if (audioPanel != null) {
                            missingId = R.id.live_video_info_panel;
                            LinearLayout videoInfoPanel = rootView.findViewById(R.id.live_video_info_panel);
                            if (videoInfoPanel != null) {
                                missingId = R.id.live_offline_panel;
                                LinearLayout offlinePanel = rootView.findViewById(R.id.live_offline_panel);
                                if (offlinePanel != null) {
                                    missingId = R.id.live_player_view;
                                    PlayerView playerView = rootView.findViewById(R.id.live_player_view);
                                    if (playerView != null) {
                                        missingId = R.id.live_progress_bar;
                                        ProgressBar progressBar = rootView.findViewById(R.id.live_progress_bar);
                                        if (progressBar != null) {
                                            missingId = R.id.include_toolbar;
                                            View toolbarView = rootView.findViewById(R.id.include_toolbar);
                                            if (toolbarView != null) {
                                                MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                                                ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar, 14, toolbar);
                                                TextView descriptionView = rootView.findViewById(R.id.live_description_text);
                                                if (descriptionView != null) {
                                                    TextView titleView = rootView.findViewById(R.id.live_title_text);
                                                    if (titleView != null) {
                                                        LinearLayout rootLayout = (LinearLayout) rootView;
                                                        // The holder is filled field by field, and all later
                                                        // code reads each view back from it through casts.
                                                        LivePlayerViews playerViews = new LivePlayerViews(0);
                                                        playerViews.playButton = playButton;
                                                        playerViews.playerContainer = playerContainer;
                                                        playerViews.audioArtwork = audioArtwork;
                                                        playerViews.posterImage = posterImage;
                                                        playerViews.audioPanel = audioPanel;
                                                        playerViews.videoInfoPanel = videoInfoPanel;
                                                        playerViews.offlinePanel = offlinePanel;
                                                        playerViews.playerView = playerView;
                                                        playerViews.progressBar = progressBar;
                                                        playerViews.toolbarBinding = toolbarBinding;
                                                        playerViews.descriptionView = descriptionView;
                                                        playerViews.titleView = titleView;
                                                        binding = playerViews;
                                                        setContentView(rootLayout);

                                                        ToolbarBinding titleBinding = (ToolbarBinding) binding.toolbarBinding;
                                                        String title = contentTitle;
                                                        // A missing content_title extra falls back to the
                                                        // section title for the toolbar, while the title
                                                        // TextView below still receives the raw value, which
                                                        // may be null.
                                                        String toolbarTitle = title == null ? getString(R.string.entertainment_title) : title;
                                                        ((MaterialToolbar) titleBinding.toolbar).setTitle(toolbarTitle);
                                                        setSupportActionBar((MaterialToolbar) ((ToolbarBinding) binding.toolbarBinding).toolbar);
                                                        if (getSupportActionBar() != null) {
                                                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                                            getSupportActionBar().setDisplayShowHomeEnabled(true);
                                                        }
                                                        ((MaterialToolbar) ((ToolbarBinding) binding.toolbarBinding).toolbar)
                                                                .setNavigationOnClickListener(v -> onBackPressed());

                                                        ((TextView) binding.titleView).setText(contentTitle);
                                                        ((TextView) binding.descriptionView).setText(contentDescription);

                                                        // The poster image is loaded in both modes; audio
                                                        // mode also loads the same image into the artwork
                                                        // view.
                                                        AppUtils.loadImage(this, (ImageView) binding.posterImage,
                                                                AppUtils.toUrl(contentImage));

                                                        // Video mode hides the audio panel, the app bar and
                                                        // the info panel so only the player remains; audio
                                                        // mode hides the player view and shows the artwork
                                                        // panel instead.
                                                        if (isVideo) {
                                                            ((LinearLayout) binding.audioPanel).setVisibility(View.GONE);
                                                            ((PlayerView) binding.playerView).setVisibility(View.VISIBLE);
                                                            ((MaterialToolbar) ((ToolbarBinding) binding.toolbarBinding).appBar)
                                                                    .setVisibility(View.GONE);
                                                            ((LinearLayout) binding.videoInfoPanel).setVisibility(View.GONE);

                                                            ViewGroup.LayoutParams params = ((FrameLayout) binding.playerContainer)
                                                                    .getLayoutParams();
                                                            // Setting the container height to MATCH_PARENT lets
                                                            // the player take the full screen once the other
                                                            // views are hidden; the params are set back so the
                                                            // change is applied.
                                                            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                                            ((FrameLayout) binding.playerContainer).setLayoutParams(params);
                                                        } else {
                                                            ((PlayerView) binding.playerView).setVisibility(View.GONE);
                                                            ((LinearLayout) binding.audioPanel).setVisibility(View.VISIBLE);

                                                            AppUtils.loadImage(this, (ImageView) binding.audioArtwork,
                                                                    AppUtils.toUrl(contentImage));
                                                        }

                                                        // The offline panel covers two cases: no network, or
                                                        // a null or empty stream URL. In both cases the
                                                        // player is never created and stays null.
                                                        if (!AppUtils.isNetworkAvailable(this)) {
                                                            ((LinearLayout) binding.offlinePanel).setVisibility(View.VISIBLE);
                                                        } else {
                                                            String url = contentUrl;
                                                            if (url != null && !url.isEmpty()) {
                                                                // The URL check above guarantees that
                                                                // MediaItem.fromUri receives a non-empty string.
                                                                initializePlayer();
                                                            } else {
                                                                ((LinearLayout) binding.offlinePanel).setVisibility(View.VISIBLE);
                                                            }
                                                        }

                                                        ((Button) binding.playButton)
                                                                .setOnClickListener(new LivePlayerClickHandler(this, 0));

                                                        // The event is logged on every onCreate that
                                                        // completes, even when the offline panel was shown
                                                        // and no playback started.
                                                        String analyticsEvent = isVideo ? "live_video_started" : "live_audio_started";
                                                        AppController.getInstance().logEvent(analyticsEvent);
                                                        return;
                                                    }
                                                    // Reached when the title view is missing; this
                                                    // branch and the one below set missingId after the
                                                    // failed check, unlike the lookups above, which set
                                                    // it before.
                                                    missingId = R.id.live_title_text;
                                                } else {
                                                    missingId = R.id.live_description_text;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a required lookup returned null; the message names the resource of the
        // current missingId, for example live_poster_image when that image view is absent.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // Builds the player, sets the stream as its only media item, prepares it and starts playback
    private void initializePlayer() {
        // The new player is stored in the field and attached to the PlayerView, which renders its
        // output.
        ExoPlayer createdPlayer = this.player = new ExoPlayer.Builder(this).build();
        ((PlayerView) binding.playerView).setPlayer(createdPlayer);

        MediaItem mediaItem = MediaItem.fromUri(contentUrl);
        this.player.setMediaItem(mediaItem);

        LivePlayerEventListener eventListener = new LivePlayerEventListener(this);
        // The event listener is registered before prepare() runs, so it also receives the events from
        // that call.
        this.player.addListener(eventListener);
        this.player.prepare();
        // With playWhenReady true, playback begins on its own once preparation has buffered
        // enough, so no separate play call is needed.
        this.player.setPlayWhenReady(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            // Releasing here pairs with the build in initializePlayer, and the field is cleared so
            // nothing later uses the released instance.
            exoPlayer.release();
            this.player = null;
        }
        // The keep-screen-on flag was only added in video mode, so it is only cleared in that
        // mode.
        if (isVideo) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public final void onStop() {
        // Playback pauses while the screen is not visible.
        super.onStop();
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            // The player is paused, not released, so it stays prepared on this instance until
            // onDestroy.
            exoPlayer.setPlayWhenReady(false);
        }
    }
}

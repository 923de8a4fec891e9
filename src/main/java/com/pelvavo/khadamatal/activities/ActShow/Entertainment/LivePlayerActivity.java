package com.pelvavo.khadamatal.activities.ActShow.Entertainment;

import helpers.AppUtils;

import screens.LivePlayerViews;

import E0.h0_2;

import I0.h_2;

import J4.H_2;
import J4.a0_2;

import R3.T3_2;

import U5.n_2;

import a1.g_2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.pelvavo.khadamatal.utils.AppController;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import databinding.ToolbarBinding;

import n0.x_2;
import n0.y_2;

import base.BaseActivity;

import q0.k_2;
import q0.r_2;
import q0.u_2;

import u0.A_2;
import u0.C_2;
import u0.V_2;
import u0.W_2;
import u0.o_2;
import u0.z_2;

// Plays a live video or audio stream with a Media3 player
public class LivePlayerActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    public LivePlayerViews binding;

    public A_2 player;

    public String contentTitle;
    public String contentDescription;
    public String contentUrl;
    public String contentImage;
    public String contentTypeId;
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
        contentDescription = intent.getStringExtra("content_description");

        // Only a type id exactly equal to "31" selects video mode. A null or other type id plays
        // as audio.
        isVideo = "31".equals(contentTypeId);
        if (isVideo) {
            // Orientation, keep-screen-on and immersive flags are applied before the layout is
            // inflated, and only in video mode. onDestroy clears the keep-screen-on flag under the
            // same condition.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }

        View rootView = getLayoutInflater().inflate(2131558446, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = 2131361927;
        // Each missingId below is set before its lookup, so the thrown message names the first
        // view that is absent.
        Button playButton = (Button) T3_2.a(rootView, 2131361927);
        if (playButton != null) {
            missingId = 2131362208;
            FrameLayout playerContainer = (FrameLayout) T3_2.a(rootView, 2131362208);
            if (playerContainer != null) {
                missingId = 2131362271;
                ImageView audioArtwork = (ImageView) T3_2.a(rootView, 2131362271);
                if (audioArtwork != null) {
                    missingId = 2131362272;
                    ImageView posterImage = (ImageView) T3_2.a(rootView, 2131362272);
                    if (posterImage != null) {
                        missingId = 2131362393;
                        LinearLayout audioPanel = (LinearLayout) T3_2.a(rootView, 2131362393);
                        if (audioPanel != null) {
                            missingId = 2131362394;
                            LinearLayout videoInfoPanel = (LinearLayout) T3_2.a(rootView, 2131362394);
                            if (videoInfoPanel != null) {
                                missingId = 2131362395;
                                LinearLayout offlinePanel = (LinearLayout) T3_2.a(rootView, 2131362395);
                                if (offlinePanel != null) {
                                    missingId = 2131362572;
                                    PlayerView playerView = (PlayerView) T3_2.a(rootView, 2131362572);
                                    if (playerView != null) {
                                        missingId = 2131362577;
                                        ProgressBar progressBar = (ProgressBar) T3_2.a(rootView, 2131362577);
                                        if (progressBar != null) {
                                            missingId = 2131362835;
                                            View toolbarView = T3_2.a(rootView, 2131362835);
                                            if (toolbarView != null) {
                                                MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                                                ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar, 14, toolbar);
                                                // The description and title lookups don't preset
                                                // missingId. Their ids are assigned in the else
                                                // paths further down instead.
                                                TextView descriptionView = (TextView) T3_2.a(rootView, 2131362857);
                                                if (descriptionView != null) {
                                                    TextView titleView = (TextView) T3_2.a(rootView, 2131362858);
                                                    if (titleView != null) {
                                                        // The root must be a LinearLayout, or this cast
                                                        // throws before any view is attached.
                                                        LinearLayout rootLayout = (LinearLayout) rootView;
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
                                                        // A missing content_title falls back to a string
                                                        // resource in the toolbar. The title TextView still
                                                        // receives the null.
                                                        String toolbarTitle = title == null ? getString(2132017336) : title;
                                                        ((MaterialToolbar) titleBinding.toolbar).setTitle(toolbarTitle);
                                                        u((MaterialToolbar) ((ToolbarBinding) binding.toolbarBinding).toolbar);
                                                        if (k() != null) {
                                                            k().n(true);
                                                            k().o(true);
                                                        }
                                                        ((MaterialToolbar) ((ToolbarBinding) binding.toolbarBinding).toolbar)
                                                                .setNavigationOnClickListener(v -> onBackPressed());

                                                        ((TextView) binding.titleView).setText(contentTitle);
                                                        ((TextView) binding.descriptionView).setText(contentDescription);

                                                        // The poster image is loaded in both modes. Audio
                                                        // mode also loads the same URL into the artwork
                                                        // view.
                                                        AppUtils.loadImage(this, (ImageView) binding.posterImage,
                                                                AppUtils.toUrl(contentImage));

                                                        // Video mode hides the app bar and both info panels
                                                        // and stretches the player container to
                                                        // MATCH_PARENT, filling the landscape screen.
                                                        if (isVideo) {
                                                            ((LinearLayout) binding.audioPanel).setVisibility(View.GONE);
                                                            ((PlayerView) binding.playerView).setVisibility(View.VISIBLE);
                                                            ((MaterialToolbar) ((ToolbarBinding) binding.toolbarBinding).appBar)
                                                                    .setVisibility(View.GONE);
                                                            ((LinearLayout) binding.videoInfoPanel).setVisibility(View.GONE);

                                                            ViewGroup.LayoutParams params = ((FrameLayout) binding.playerContainer)
                                                                    .getLayoutParams();
                                                            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                                            ((FrameLayout) binding.playerContainer).setLayoutParams(params);
                                                        } else {
                                                            ((PlayerView) binding.playerView).setVisibility(View.GONE);
                                                            ((LinearLayout) binding.audioPanel).setVisibility(View.VISIBLE);

                                                            AppUtils.loadImage(this, (ImageView) binding.audioArtwork,
                                                                    AppUtils.toUrl(contentImage));
                                                        }

                                                        // With no network, or with a null or empty URL, only
                                                        // the offline panel is shown. initializePlayer never
                                                        // runs, so player stays null and onStop and
                                                        // onDestroy must handle that.
                                                        if (!AppUtils.isNetworkAvailable(this)) {
                                                            ((LinearLayout) binding.offlinePanel).setVisibility(View.VISIBLE);
                                                        } else {
                                                            String url = contentUrl;
                                                            if (url != null && !url.isEmpty()) {
                                                                initializePlayer();
                                                            } else {
                                                                ((LinearLayout) binding.offlinePanel).setVisibility(View.VISIBLE);
                                                            }
                                                        }

                                                        ((Button) binding.playButton)
                                                                .setOnClickListener(new LivePlayerClickHandler(this, 0));

                                                        // Logged whenever the views were found, even when
                                                        // the offline panel is shown instead of a player.
                                                        String analyticsEvent = isVideo ? "live_video_started" : "live_audio_started";
                                                        AppController.getInstance().logEvent(analyticsEvent);
                                                        return;
                                                    }
                                                    // Only the title lookup failed at this point.
                                                    missingId = 2131362858;
                                                } else {
                                                    missingId = 2131362857;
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
        // Reached when any required view lookup returned null.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // Builds the player, sets the stream as its only media item, prepares it and starts playback
    private void initializePlayer() {
        // Must run after binding is set, because the new player is attached to binding.playerView.
        o_2 builder = new o_2(this);
        k_2.h(!builder.t);
        builder.t = true;
        int sdkInt = u_2.a;
        A_2 createdPlayer = this.player = new A_2(builder);
        ((PlayerView) binding.playerView).setPlayer(createdPlayer);

        x_2 mediaItem = x_2.a(contentUrl);
        A_2 exoPlayer = this.player;
        a0_2 mediaItems = H_2.r(mediaItem);
        exoPlayer.b0();
        ArrayList mediaSources = new ArrayList<>();
        // One source is built per entry of mediaItems, in order, before the old playlist entries
        // are cleared.
        for (int index = 0; index < mediaItems.d; index++) {
            x_2 item = (x_2) mediaItems.get(index);
            mediaSources.add(exoPlayer.q.c(item));
        }
        exoPlayer.b0();
        exoPlayer.G(exoPlayer.g0);
        exoPlayer.C();
        exoPlayer.H++;

        // Removes the previous playlist entries and their shuffle indices
        ArrayList holders = exoPlayer.o;
        if (!holders.isEmpty()) {
            int removeCount = holders.size();
            // Removal runs from the end so the remaining positions don't shift during the loop.
            for (int position = removeCount - 1; position >= 0; position--) {
                holders.remove(position);
            }
            h0_2 shuffleOrder = exoPlayer.L;
            int[] indices = shuffleOrder.b;
            // Shuffle indices below removeCount are dropped, and the rest move down by
            // removeCount. Example: {1, 0, 2} with removeCount 2 gives {0}.
            int[] remaining = new int[indices.length - removeCount];
            int removed = 0;
            for (int position = 0; position < indices.length; position++) {
                int value = indices[position];
                if (value >= 0 && value < removeCount) {
                    removed++;
                } else {
                    int target = position - removed;
                    // Negative entries are kept unchanged.
                    if (value >= 0) {
                        value -= removeCount;
                    }
                    remaining[target] = value;
                }
            }
            // The rebuilt order gets a generator seeded from the previous order's next value
            // rather than an unseeded one.
            long seed = shuffleOrder.a.nextLong();
            Random random = new Random(seed);
            exoPlayer.L = new h0_2(remaining, random);
        }

        ArrayList holderList = new ArrayList<>();
        for (int position = 0; position < mediaSources.size(); position++) {
            E0.a_2 source = (E0.a_2) mediaSources.get(position);
            boolean lazyPreparation = exoPlayer.p;
            V_2 holder = new V_2(source, lazyPreparation);
            holderList.add(holder);
            Object holderUid = holder.b;
            E0.x_2 holderTimeline = holder.a;
            // holders was just emptied, so inserting at position keeps it aligned with holderList
            // and mediaSources.
            holders.add(position, new z_2(holderUid, holderTimeline));
        }
        // The shuffle order is widened to cover exactly the newly added entries before the
        // playlist is built from it.
        exoPlayer.L = exoPlayer.L.a(holderList.size());
        u0.a0_2 playlist = new u0.a0_2(holders, exoPlayer.L);
        boolean isEmpty = playlist.p();
        int windowCount = playlist.d;
        if (!isEmpty && -1 >= windowCount) {
            throw new n_2();
        }
        // startIndex can be -1. Both the state mask below and the start message receive it
        // unchanged.
        int startIndex = playlist.a(exoPlayer.G);
        W_2 newInfo = exoPlayer.M(exoPlayer.g0, playlist,
                exoPlayer.N(playlist, startIndex, -9223372036854775807L));
        // Also reused at the end as the change reason when the focus result is -1.
        int fallbackReason = 2;
        int playbackState = newInfo.e;
        // Unless the state is already 1 (Player.STATE_IDLE) or there is no start index, the masked
        // state becomes 2 (STATE_BUFFERING) for a valid index in a non-empty playlist. Otherwise
        // it becomes 4 (STATE_ENDED).
        if (startIndex != -1 && playbackState != 1) {
            if (!playlist.p() && startIndex < windowCount) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        W_2 maskedInfo = newInfo.g(playbackState);
        // Long.MIN_VALUE + 1 is Media3's unset time, so no explicit start position is requested.
        long startPositionUs = u_2.L(-9223372036854775807L);
        h0_2 currentShuffle = exoPlayer.L;
        // The new holders, the current shuffle order and the start index computed above travel
        // together in one message.
        exoPlayer.k.i_2.a(17, new C_2(holderList, currentShuffle, startIndex, startPositionUs)).b();
        exoPlayer.Z(maskedInfo, 0, !exoPlayer.g0.b.a.equals(maskedInfo.b.a) && !exoPlayer.g0.a.p(), 4,
                exoPlayer.D(maskedInfo), -1, false);

        A_2 listenerPlayer = this.player;
        LivePlayerEventListener eventListener = new LivePlayerEventListener(this);
        // The event listener is registered before P() runs, so it also receives the events from
        // that call.
        listenerPlayer.l.a(eventListener);
        this.player.P();

        A_2 startPlayer = this.player;
        startPlayer.b0();
        // A focus result of -1 passes reason 2 (fallbackReason), and any other result passes 1.
        int focusResult = startPlayer.B.c(startPlayer.I(), true);
        startPlayer.Y(focusResult, focusResult != -1 ? 1 : fallbackReason, true);
    }

    @Override
    public final void onDestroy() {
        // player is null if initializePlayer never ran because the device was offline or the URL
        // was empty.
        super.onDestroy();
        A_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [AndroidXMedia3/1.5.1] [")
                    .append(u_2.e).append("] [");
            HashSet modules = y_2.a;
            String moduleNames;
            // The module-name string is read while holding the y_2 class lock.
            synchronized (y_2.class) {
                moduleNames = y_2.b;
            }
            k_2.r("ExoPlayerImpl", builder.append(moduleNames).append("]").toString());
            exoPlayer.b0();
            exoPlayer.A.e();
            u0.e_2 focusManager = exoPlayer.B;
            focusManager.c = null;
            focusManager.a();
            focusManager.b(0);
            if (!exoPlayer.k.B()) {
                exoPlayer.l.e(10, new g_2(18));
            }
            exoPlayer.l.d();
            exoPlayer.i.a.removeCallbacksAndMessages(null);

            // Detaches the analytics collector from the bandwidth meter listeners
            I0.d_2 bandwidthMeter = exoPlayer.t;
            v0.d_2 analytics = exoPlayer.r;
            // CopyOnWriteArrayList iterators walk a snapshot, so removing entries inside this loop
            // neither throws nor skips elements.
            CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) ((h_2) bandwidthMeter).b.b;
            for (I0.c_2 entry : (CopyOnWriteArrayList<I0.c_2>) listeners) {
                if (entry.b == analytics) {
                    // The entry is flagged before it is removed, so a holder of the same entry
                    // object can see that it was detached.
                    entry.c = true;
                    listeners.remove(entry);
                }
            }

            W_2 info = exoPlayer.g0;
            if (info.p) {
                exoPlayer.g0 = info.a();
            }
            W_2 idleInfo = exoPlayer.g0.g(1);
            exoPlayer.g0 = idleInfo;
            W_2 resetInfo = idleInfo.b(idleInfo.b);
            exoPlayer.g0 = resetInfo;
            resetInfo.q = resetInfo.s;
            exoPlayer.g0.r = 0L;

            v0.d_2 collector = exoPlayer.r;
            r_2 handler = collector.h;
            k_2.j(handler);
            handler.c(new q2.o_2(collector, 2));
            exoPlayer.h.a();
            exoPlayer.R();
            Surface surface = exoPlayer.Q;
            // The surface is released once and the field cleared, so it can't be released a second
            // time.
            if (surface != null) {
                surface.release();
                exoPlayer.Q = null;
            }
            exoPlayer.a0 = p0.c_2.b;
            // Clearing the field lets onStop and a repeated onDestroy skip the release steps.
            this.player = null;
        }
        // Only video mode added the keep-screen-on flag in onCreate.
        if (isVideo) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public final void onStop() {
        // Mirrors the end of initializePlayer with false in place of true. The reason is 2 when
        // focus returns -1, and 1 otherwise.
        super.onStop();
        A_2 exoPlayer = this.player;
        // Skipped when no player was created.
        if (exoPlayer != null) {
            exoPlayer.b0();
            int playbackState = exoPlayer.I();
            int focusResult = exoPlayer.B.c(playbackState, false);
            exoPlayer.Y(focusResult, focusResult == -1 ? 2 : 1, false);
        }
    }
}

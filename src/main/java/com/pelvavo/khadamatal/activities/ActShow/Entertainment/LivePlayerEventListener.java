/*
 * Mirrors player events into the live player screen's binding, toggling the progress bar and the
 * offline panel.
 */
package com.pelvavo.khadamatal.activities.ActShow.Entertainment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/** Player events: the progress bar while buffering, the offline panel when the stream fails. */
public final class LivePlayerEventListener implements Player.Listener {

    private final LivePlayerActivity activity;

    public LivePlayerEventListener(LivePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        ((ProgressBar) activity.binding.progressBar)
                .setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        // Only READY hides the offline panel, so a stream that recovers after a retry clears it,
        // while the other states leave it as it was.
        if (playbackState == Player.STATE_READY) {
            ((LinearLayout) activity.binding.offlinePanel).setVisibility(View.GONE);
        }
    }

    /**
     * The progress bar is also hidden here, because a failed stream may never leave the buffering
     * state.
     */
    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        ((ProgressBar) activity.binding.progressBar).setVisibility(View.GONE);
        ((LinearLayout) activity.binding.offlinePanel).setVisibility(View.VISIBLE);
    }
}

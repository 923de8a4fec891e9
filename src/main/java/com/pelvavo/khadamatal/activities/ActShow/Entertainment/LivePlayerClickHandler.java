package com.pelvavo.khadamatal.activities.ActShow.Entertainment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.media3.common.Player;

/**
 * The play button (index 0): prepares the stream again after a failure and plays it; with no
 * player yet (offline or no URL at start) the screen starts over.
 */
public final class LivePlayerClickHandler implements View.OnClickListener {

    private final LivePlayerActivity activity;

    public LivePlayerClickHandler(LivePlayerActivity activity, int index) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Player player = activity.player;
        if (player == null) {
            activity.recreate();
            return;
        }
        ((LinearLayout) activity.binding.offlinePanel).setVisibility(View.GONE);
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        player.play();
    }
}

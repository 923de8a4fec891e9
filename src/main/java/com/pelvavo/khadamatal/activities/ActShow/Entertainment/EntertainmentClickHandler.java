/*
 * Opens the media list for an entertainment card, where the card index chooses the media type that
 * is passed on.
 */
package com.pelvavo.khadamatal.activities.ActShow.Entertainment;

import android.content.Intent;
import android.view.View;

/** The entertainment cards: 0 opens the live TV list ("31"), 1 the radio list ("32"). */
public final class EntertainmentClickHandler implements View.OnClickListener {

    private final EntertainmentActivity activity;
    private final int index;

    public EntertainmentClickHandler(EntertainmentActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Any index other than 0 sends "32", not just index 1.
        activity.startActivity(new Intent(activity, MediaListActivity.class)
                .putExtra("media_type", index == 0 ? "31" : "32"));
    }
}

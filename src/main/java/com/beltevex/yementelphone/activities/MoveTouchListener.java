package com.beltevex.yementelphone.activities;

import android.view.MotionEvent;
import android.view.View;

// Consumes move events so the description view does not scroll
public final class MoveTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 2 is MotionEvent.ACTION_MOVE; only moves are consumed, so taps still reach the
        // view.
        return event.getAction() == 2;
    }
}

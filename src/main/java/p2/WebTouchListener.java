package p2;

import android.view.MotionEvent;
import android.view.View;

/** Keeps the description WebView from scrolling on its own: the page around it scrolls. */
public final class WebTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}

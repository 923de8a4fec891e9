package handlers;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on a tool's description WebView (3): the page under the form does not take the scroll
 * from the screen.
 */
public final class ContactActionListener implements View.OnTouchListener {

    public final int type;

    public ContactActionListener(int type) {
        this.type = type;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}

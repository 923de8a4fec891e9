/*
 * When a finger lifts off the search input, asks the owning screen to show its suggestions. The
 * type value decides which screen class the activity is cast to.
 */
package touch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchContentOnline;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchMain;

/**
 * A touch on the search input opens the history suggestions (1 online search, 2 local search).
 */
public final class TouchHandler implements View.OnTouchListener {

    public final Activity activity;
    public final int type;

    public TouchHandler(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acting only on ACTION_UP opens the suggestions once per tap, rather than on every down
        // or move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The cast must match type: type 1 needs an ActivitySearchContentOnline and type 2 an
            // ActivitySearchMain, or a ClassCastException is thrown. Any other type does nothing.
            if (type == 1) {
                ((ActivitySearchContentOnline) activity).showSuggestions();
            } else if (type == 2) {
                ((ActivitySearchMain) activity).showSuggestions();
            }
        }
        // Returning false leaves the event unconsumed, so the field's own touch handling still
        // runs.
        return false;
    }
}

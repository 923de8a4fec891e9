/*
 * Turns the keyboard's search action into a search submission on one of two activities. The int
 * picks the class that the held Activity is cast to, so it must match the activity actually
 * passed, or the cast throws ClassCastException.
 */
package handlers;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchContentOnline;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchMain;

/**
 * The keyboard's search key submits the search (0 online search, 1 local search).
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {

    public final Activity activity;
    public final int type;

    public EditorActionHandler(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for other actions leaves them to the field's default handling; the true
        // below marks the search action as consumed.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        if (type == 0) {
            ((ActivitySearchContentOnline) activity).onSearchSubmitted();
        } else {
            ((ActivitySearchMain) activity).onSearchSubmitted();
        }
        return true;
    }
}

/*
 * Routes clicks from several buttons of the online search screen through one listener class. The
 * int given at construction picks which activity call a click makes, so each button gets its own
 * instance.
 */
package handlers;

import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchContentOnline;

/**
 * Buttons of the online search: 0 the offline snackbar's retry, 1 search, 2 close, 3 clear the
 * input, 4 toolbar back.
 */
public final class ClickHandler implements View.OnClickListener {

    public final ActivitySearchContentOnline activity;
    public final int type;

    public ClickHandler(ActivitySearchContentOnline activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Types 2 and 4 both close the screen. Type 3 clears the text before showing the initial
        // state and the suggestions, and any other value does nothing.
        switch (type) {
            case 0:
                activity.recreate();
                break;
            case 1:
                activity.onSearchSubmitted();
                break;
            case 2:
            case 4:
                activity.finish();
                break;
            case 3:
                activity.searchInput.setText("");
                activity.showInitialState();
                activity.showSuggestions();
                break;
            default:
                break;
        }
    }
}

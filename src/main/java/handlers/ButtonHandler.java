/*
 * One click listener class for the local search screen's buttons; type, fixed at construction,
 * picks the action, and any other type does nothing.
 */
package handlers;

import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchMain;

/**
 * Buttons of the local search: 0 toolbar back, 1 search, 2 close, 3 clear the input.
 */
public final class ButtonHandler implements View.OnClickListener {

    public final ActivitySearchMain activity;
    public final int type;

    public ButtonHandler(ActivitySearchMain activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
            // Back and close both end the screen.
            case 2:
                activity.finish();
                break;
            case 1:
                activity.onSearchSubmitted();
                break;
            case 3:
                // Clears the input first, then resets the screen and shows the suggestions again.
                activity.searchInput.setText("");
                activity.showInitialState();
                activity.showSuggestions();
                break;
            default:
                break;
        }
    }
}

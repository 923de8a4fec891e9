package q2;

import android.view.View;
import android.widget.AdapterView;

/**
 * 3036's mode spinner: runs both mode runnables (saved result, field visibility) on a change.
 */
public final class ModeSelectedListener implements AdapterView.OnItemSelectedListener {

    public final Runnable first;
    public final Runnable second;

    public ModeSelectedListener(Runnable first, Runnable second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        first.run();
        second.run();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

/*
 * Stores the spinner position the user picks in the MoreTools screen's selectedIndex.
 */
package selection;

import android.view.View;
import android.widget.AdapterView;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.MoreTools;

/**
 * MoreTools' country-code spinner (1): keeps the chosen entry's index.
 */
public final class TypeSelectionListener implements AdapterView.OnItemSelectedListener {

    public final MoreTools activity;
    public final int type;

    public TypeSelectionListener(MoreTools activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is the zero-based index into the spinner's adapter. When the selection is
        // cleared, the last index stays, because onNothingSelected does nothing.
        activity.selectedIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

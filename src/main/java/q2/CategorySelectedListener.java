/*
 * Keeps the unit spinners of the conversion tool in step with its category spinner: each selection
 * hands the chosen position to NewTools.fillSpinners, which refills both.
 */
package q2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools;

/**
 * 3033's category spinner: refills both unit spinners with the chosen category's units.
 */
public final class CategorySelectedListener implements AdapterView.OnItemSelectedListener {

    public final NewTools activity;
    public final Spinner from;
    public final Spinner to;

    public CategorySelectedListener(NewTools activity, Spinner from, Spinner to) {
        this.activity = activity;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is the category spinner's index, the same index ComputeClickListener reads
        // as the FACTORS row.
        activity.fillSpinners(from, to, position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

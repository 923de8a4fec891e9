/*
 * Reacts to a change of the checked chip in a ChipGroup by storing a filter key on
 * PackageCompareActivity and then asking that activity to re-filter its list.
 */
package B0;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pelvavo.khadamatal.activities.ActShow.PackageCompareActivity;

import java.util.List;

/**
 * The bundle type chips of PackageCompareActivity (25): the checked chip's tag becomes the filter.
 */
public final class CheckedStateListener implements ChipGroup.OnCheckedStateChangeListener {

    public final PackageCompareActivity activity;
    public final int type;

    public CheckedStateListener(PackageCompareActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCheckedChanged(@NonNull ChipGroup group, @NonNull List<Integer> checkedIds) {
        // Only the first checked id is used; with no chip checked the list is empty and chip stays
        // null.
        Chip chip = checkedIds.isEmpty() ? null : group.findViewById(checkedIds.get(0));
        // An unchecked group, or a chip without a tag, falls back to the "all" filter; applyFilter
        // must run after this assignment so it sees the new key.
        activity.filterType = chip != null && chip.getTag() != null ? chip.getTag().toString() : "all";
        activity.applyFilter();
    }
}

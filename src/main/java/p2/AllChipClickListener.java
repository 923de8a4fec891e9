/*
 * Checks the given chip in its group, then sets filterType to "all" before calling applyFilter.
 */
package p2;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pelvavo.khadamatal.activities.ActShow.PackageCompareActivity;

/**
 * The "All" chip: checks it and shows every bundle again.
 */
public final class AllChipClickListener implements View.OnClickListener {

    public final PackageCompareActivity activity;
    public final ChipGroup group;
    public final Chip chip;

    public AllChipClickListener(PackageCompareActivity activity, ChipGroup group, Chip chip) {
        this.activity = activity;
        this.group = group;
        this.chip = chip;
    }

    @Override
    public void onClick(View v) {
        // Checking it by id also works when the chip is already checked.
        group.check(chip.getId());
        activity.filterType = "all";
        activity.applyFilter();
    }
}

/*
 * On a radio change, stores the checked button on ListCurrency and loads currencies by that
 * button's text.
 */
package listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelvavo.khadamatal.features.rates.ListCurrency;

/** Reloads the currency list for the city of the checked radio button. */
public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final ListCurrency activity;

    public RadioCheckedListener(ListCurrency activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton checked = group.findViewById(checkedId);
        // When the group is cleared, checkedId is -1 and findViewById returns null, so nothing
        // reloads.
        if (checked == null) return;
        activity.checkedRadio = checked;
        activity.loadCurrencies(checked.getText().toString());
    }
}

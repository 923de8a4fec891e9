package listeners;

import android.view.View;

import com.pelvavo.khadamatal.features.rates.CurrencyConverter;

/**
 * The converter's buttons: 0 the swap icon; 1 foreign to local and 2 local to foreign, each
 * switching to its direction when needed and converting the amount.
 */
public final class ViewClickListener implements View.OnClickListener {

    private final CurrencyConverter activity;
    private final int index;

    public ViewClickListener(CurrencyConverter activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (index == 0 || (index == 1 && activity.isSwapped) || (index == 2 && !activity.isSwapped)) {
            activity.toggleSwap();
        } else {
            activity.convertInput();
        }
    }
}

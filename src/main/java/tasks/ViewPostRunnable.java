/*
 * Sets the currency screen's header to a fixed drawable and uses the selected city name as its
 * content description.
 */
package tasks;

import com.lorbera.yementelphone.R;
import com.pelvavo.khadamatal.features.rates.ListCurrency;

/** Sets the currency screen's header for the selected city. */
public final class ViewPostRunnable implements Runnable {

    private final ListCurrency activity;
    private final String city;

    public ViewPostRunnable(ListCurrency activity, int index, String city) {
        this.activity = activity;
        this.city = city;
    }

    @Override
    public void run() {
        activity.headerImage.setImageResource(R.drawable.bg_rates_header);
        // The city name becomes the image's content description, which screen readers announce.
        activity.headerImage.setContentDescription(city);
    }
}

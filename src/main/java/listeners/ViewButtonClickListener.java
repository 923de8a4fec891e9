package listeners;

import android.view.View;

import com.beltevex.yementelphone.activities.ActivityAdDetail;

/** The "view" button under the map: opens the map screen on the place, as a tap on the map does. */
public final class ViewButtonClickListener implements View.OnClickListener {

    public final ActivityAdDetail activity;

    public ViewButtonClickListener(ActivityAdDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new MapClickListener(activity).onClick(view);
    }
}

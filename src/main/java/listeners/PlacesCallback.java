package listeners;

import android.view.View;

import com.beltevex.yementelphone.activities.GuideCategory;
import com.lorbera.yementelphone.models.ContentEntity;

import java.util.List;

/** Hands the places, or the failure of their request, to the guide screen. */
public final class PlacesCallback {

    public final GuideCategory activity;

    public PlacesCallback(GuideCategory activity) {
        this.activity = activity;
    }

    public void onPlaces(List<ContentEntity> places) {
        activity.contentAdapter.setItems(places);
        activity.placesView.setAdapter(activity.contentAdapter);
        activity.showProgress(false);
        if (places.isEmpty()) activity.notFoundLayout.setVisibility(View.VISIBLE);
    }

    /** Nothing to show: the not-found view replaces the progress view. */
    public void onError(int requestCode) {
        activity.showProgress(false);
        activity.notFoundLayout.setVisibility(View.VISIBLE);
    }
}

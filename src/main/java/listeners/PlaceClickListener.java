/*
 * Starts ActivityAdDetail for the tapped place, passing its ContentEntity under key.EXTRA_CONTCAT;
 * it works from any Activity.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.beltevex.yementelphone.activities.ActivityAdDetail;
import com.lorbera.yementelphone.models.ContentEntity;

import adapters.ContentAdapter;

/** Opens the detail of the tapped place. */
public final class PlaceClickListener implements ContentAdapter.OnItemClickListener {

    public final Activity activity;

    public PlaceClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, ContentEntity obj, int position) {
        Intent intent = new Intent(activity, ActivityAdDetail.class);
        // The view and position are not used; the entity alone identifies the place.
        intent.putExtra("key.EXTRA_CONTCAT", obj);
        activity.startActivity(intent);
    }
}

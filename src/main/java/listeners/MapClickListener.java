/*
 * Starts ActivityMaps with the detail screen's content under key.EXTRA_OBJ;
 * ViewButtonClickListener reuses this for its own button.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.beltevex.yementelphone.activities.ActivityAdDetail;
import com.beltevex.yementelphone.guid.activity.ActivityMaps;

/** Opens the map screen on the shown place. */
public final class MapClickListener implements View.OnClickListener {

    public final ActivityAdDetail activity;

    public MapClickListener(ActivityAdDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ActivityMaps.class);
        // putExtra only accepts the content if its class is Serializable or Parcelable.
        intent.putExtra("key.EXTRA_OBJ", activity.content);
        activity.startActivity(intent);
    }
}

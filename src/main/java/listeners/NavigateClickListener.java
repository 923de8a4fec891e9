/*
 * Builds a maps directions URL with the place as destination and opens it with ACTION_VIEW,
 * letting the system choose the app.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.beltevex.yementelphone.activities.ActivityAdDetail;

/** Opens directions to the shown place in the maps app. */
public final class NavigateClickListener implements View.OnClickListener {

    public final ActivityAdDetail activity;

    public NavigateClickListener(ActivityAdDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Latitude 15.35 and longitude 44.2, for example, give daddr=15.35,44.2.
        Uri uri = Uri.parse("http://maps.google.com/maps?daddr=" + activity.content.content_latitude + "," + activity.content.content_longitude);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}

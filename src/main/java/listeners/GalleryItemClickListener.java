/*
 * Opens ActivityFullScreenImage with the detail screen's full imageUrls list and the tapped
 * position, so the viewer starts at that image and can move to the others.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.beltevex.yementelphone.activities.ActivityAdDetail;
import com.pelvavo.khadamatal.activities.ActShow.ActivityFullScreenImage;

import adapters.GalleryAdapter;
import entities.ContentImage;

/** Opens the full-screen viewer at the tapped gallery image. */
public final class GalleryItemClickListener implements GalleryAdapter.OnItemClickListener {

    public final ActivityAdDetail activity;

    public GalleryItemClickListener(ActivityAdDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, ContentImage image, int position) {
        Intent intent = new Intent(activity, ActivityFullScreenImage.class);
        // The adapter position is used as an index into imageUrls, so the gallery must list images
        // in that same order.
        intent.putExtra("key.EXTRA_POS", position);
        intent.putStringArrayListExtra("key.EXTRA_IMGS", activity.imageUrls);
        activity.startActivity(intent);
    }
}

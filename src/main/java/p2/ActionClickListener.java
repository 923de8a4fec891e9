package p2;

import android.content.Intent;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;

import java.util.ArrayList;

import helpers.AppUtils;

/**
 * Action buttons, by owner and index. ActivityContentDetail: 0 retries the load (snackbar action),
 * 1 opens the content's image full screen.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object owner;
    public final int type;

    public ActionClickListener(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof ActivityContentDetail) {
            ActivityContentDetail detail = (ActivityContentDetail) owner;
            if (type == 0) {
                detail.recreate();
            } else if (detail.contentdata != null && detail.contentdata.content_image != null) {
                ArrayList<String> images = new ArrayList<>();
                images.add(AppUtils.resolveImageUrl(detail.contentdata.content_image));
                Intent intent = new Intent().setClassName(detail,
                        "com.pelvavo.khadamatal.activities.ActShow.ActivityFullScreenImage");
                intent.putExtra("key.EXTRA_IMGS", images);
                intent.putExtra("key.EXTRA_POS", 0);
                detail.startActivity(intent);
            }
        }
    }
}

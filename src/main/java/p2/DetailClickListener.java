/*
 * Acts on activity.content as it is at click time. Both links go through
 * ActivityAdDetail.openContent.
 */
package p2;

import android.view.View;

import com.lorbera.yementelphone.models.ContentEntity;
import com.pelvavo.khadamatal.activities.ActShow.ActivityAdDetail;

import helpers.AppUtils;

/** ActivityAdDetail's action buttons: 0 calls the contact (type "30") or opens the link, 1 opens the second link (e2). */
public final class DetailClickListener implements View.OnClickListener {
    public final ActivityAdDetail activity;
    public final int type;

    public DetailClickListener(ActivityAdDetail activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        ContentEntity content = activity.content;
        // Clicks before the content is set do nothing.
        if (content == null) return;
        if (type == 0 && "30".equals(content.content_type_id)) {
            AppUtils.callPhone(activity, content.e1);
        } else {
            // Type 0 on non-advert content opens content_url, and every other type opens e2.
            ActivityAdDetail.openContent(activity, type == 0 ? content.content_url : content.e2);
        }
    }
}

/*
 * Routes the detail's buttons by type. Each click reads activity.contentdata, so it acts on
 * whatever content is bound at that moment. Every type other than 0 and 1 shares.
 */
package p2;

import android.view.View;

import com.lorbera.yementelphone.models.ContentEntity;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;

import helpers.AppUtils;

/**
 * The detail's action buttons: 0 calls the advert's number (type "30") or opens the content's
 * link, 1 opens its second link (e2), 2 shares it.
 */
public final class ActionButtonListener implements View.OnClickListener {
    public final ActivityContentDetail activity;
    public final int type;

    public ActionButtonListener(ActivityContentDetail activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        ContentEntity content = activity.contentdata;
        // A click before the detail has loaded does nothing.
        if (content == null) return;
        // Comparing from the literal side is null-safe when content_type_id is missing.
        if (type == 0 && "30".equals(content.content_type_id)) {
            AppUtils.callPhone(activity, content.e1);
        } else if (type == 0) {
            ActivityContentDetail.openContent(activity, content.content_url);
        } else if (type == 1) {
            ActivityContentDetail.openContent(activity, content.e2);
        } else {
            activity.shareContent();
        }
    }
}

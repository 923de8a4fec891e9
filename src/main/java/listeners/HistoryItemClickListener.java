/*
 * Acts on a tapped MoreTools history row through the fields of its DataModel_Hostory.
 */
package listeners;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.lorbera.yementelphone.R;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.MoreTools;
import com.pelvavo.khadamatal.models.DataModel_Hostory;

import utils.ToastHelper;

/**
 * A tapped history row of MoreTools (2): a made link (mode 2) is copied, a number (mode 1)
 * opens its chat again.
 */
public final class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    public final MoreTools activity;
    public final int type;

    public HistoryItemClickListener(MoreTools activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DataModel_Hostory item = (DataModel_Hostory) parent.getItemAtPosition(position);
        // Rows whose t4 is "2" hold a made link in t2, which goes to the clipboard with a toast;
        // comparing from the literal also copes with a null t4.
        if ("2".equals(item.t4)) {
            activity.clipboard.setPrimaryClip(ClipData.newPlainText("link", item.t2));
            ToastHelper.show(activity, activity.getString(R.string.whatsapp_link_copied));
        } else {
            // Any other row, including one with a null t4, opens whatsappApiUrl followed by the
            // number in t1, in whichever app handles that link.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.whatsappApiUrl + item.t1)));
        }
    }
}

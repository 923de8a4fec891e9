/*
 * Copies a tapped list row to the clipboard and confirms it with a toast naming the copied text.
 */
package q2;

import android.content.ClipData;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.lorbera.yementelphone.Adabter_DataModel.DataModel2;
import com.lorbera.yementelphone.R;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.Numbers_interest;

import utils.ToastHelper;

/**
 * A tapped row of Numbers_interest copies its code (or its name when it has none).
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final Numbers_interest activity;

    public ItemClickListener(Numbers_interest activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter at the tapped position, so with ItemListAdapter it is
        // the row of the current filtered list.
        DataModel2 item = (DataModel2) parent.getItemAtPosition(position);
        // TextUtils.isEmpty treats null and "" alike. Entries that ItemListAdapter.fromArray read
        // without " - " have an empty code, so their name is copied.
        String text = TextUtils.isEmpty(item.getCode()) ? item.getName() : item.getCode();
        activity.clipboardManager.setPrimaryClip(ClipData.newPlainText("code", text));
        ToastHelper.show(activity, activity.getString(R.string.copied) + ": " + text);
    }
}

/*
 * Fills ListView history rows from DataModel_Hostory items: t1 goes in the number field, t2 in the
 * link field and t3 in the date field, and recycled rows are reused.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorbera.yementelphone.R;
import com.pelvavo.khadamatal.models.DataModel_Hostory;

import java.util.ArrayList;

/**
 * History rows of the WhatsApp tool: number, link (when one was made) and date.
 */
public final class HistoryAdapter extends ArrayAdapter<DataModel_Hostory> {

    public final Activity activity;
    public final int layout;

    public HistoryAdapter(Activity activity, int layout, ArrayList<DataModel_Hostory> items) {
        super(activity, layout, items);
        this.activity = activity;
        this.layout = layout;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused as it is; every field is set below, so no old values remain.
        View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(layout, parent, false);
        DataModel_Hostory item = getItem(position);
        ((TextView) row.findViewById(R.id.history_number)).setText(item.t1);
        TextView link = row.findViewById(R.id.history_link);
        link.setText(item.t2);
        // The link is hidden when it is null or equal to the number; for example, t1 "123" with t2
        // "123" shows only the number.
        link.setVisibility(item.t2 == null || item.t2.equals(item.t1) ? View.GONE : View.VISIBLE);
        ((TextView) row.findViewById(R.id.history_date)).setText(item.t3);
        return row;
    }
}

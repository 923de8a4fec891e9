/*
 * Shows name and code rows in an AdapterView and filters them by typed text. allItems keeps the
 * full list, while shown is what getCount, getItem and getView read, and it starts as that same
 * list. Each filter run builds a new list from allItems, and publishResults swaps it into shown
 * and notifies the view. fromArray builds the items from "name - code" strings.
 */
package r2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lorbera.yementelphone.Adabter_DataModel.DataModel2;
import com.lorbera.yementelphone.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Name and code rows of Numbers_interest, filtered by the typed text (name or code contains it).
 */
public final class ItemListAdapter extends BaseAdapter implements Filterable {

    public final ArrayList<DataModel2> allItems;
    public ArrayList<DataModel2> shown;
    public final Activity activity;

    public ItemListAdapter(ArrayList<DataModel2> items, Activity activity) {
        this.allItems = items;
        this.shown = items;
        this.activity = activity;
    }

    /** "name - code" entries of a string array; an entry without " - " has no code. */
    public static ArrayList<DataModel2> fromArray(String[] entries) {
        ArrayList<DataModel2> list = new ArrayList<>();
        for (String entry : entries) {
            // The last " - " splits, so "A - B - 123" gives name "A - B" and code "123". Entries
            // lacking it get an empty code, never null, which the filter's getCode calls rely on.
            int cut = entry.lastIndexOf(" - ");
            list.add(cut < 0 ? new DataModel2(entry.trim(), "")
                    : new DataModel2(entry.substring(0, cut).trim(), entry.substring(cut + 3).trim()));
        }
        return list;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public DataModel2 getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the current filtered list, so they change whenever the filter
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and both of its texts are overwritten below, so no old values
        // remain.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.row_text_item, parent, false);
        DataModel2 item = getItem(position);
        ((TextView) row.findViewById(R.id.row_title)).setText(item.getName());
        ((TextView) row.findViewById(R.id.row_subtitle)).setText(item.getCode());
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null or blank constraint becomes "" and lets every item through; both sides
                // are lower-cased with Locale.ROOT, so "ab" matches a code "AB12".
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                ArrayList<DataModel2> result = new ArrayList<>();
                for (DataModel2 item : allItems) {
                    if (query.isEmpty() || item.getName().toLowerCase(Locale.ROOT).contains(query)
                            || item.getCode().toLowerCase(Locale.ROOT).contains(query)) {
                        result.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                // A fresh list is built on each run, so the list getView reads is never changed
                // while filtering runs off the UI thread.
                results.values = result;
                results.count = result.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shown = (ArrayList<DataModel2>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}

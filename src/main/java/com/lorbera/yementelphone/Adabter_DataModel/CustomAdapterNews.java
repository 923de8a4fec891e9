/*
 * An ArrayAdapter that inflates row_news only when no recycled row is given. It writes each item's
 * gett1() into the row's tv view, and shows no other text of the item.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorbera.yementelphone.R;

import java.util.ArrayList;

/** Shows each news item's t1 in the row's tv, for List_Other_Servers. */
public final class CustomAdapterNews extends ArrayAdapter<DataModelNews> {

    public CustomAdapterNews(ArrayList<DataModelNews> data, Context context) {
        // The layout id handed to super serves ArrayAdapter's own getView, which this class
        // overrides.
        super(context, R.layout.row_news, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing a recycled convertView avoids inflating a new row for every position while
        // scrolling.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_news, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv)).setText(getItem(position).gett1());
        return convertView;
    }
}

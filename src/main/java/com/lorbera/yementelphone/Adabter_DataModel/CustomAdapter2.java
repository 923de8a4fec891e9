/*
 * An ArrayAdapter over DataModel2 that reuses the platform's single-line row and replaces its text
 * with each item's getName() instead of toString().
 */
package com.lorbera.yementelphone.Adabter_DataModel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Shows each DataModel2's name in a plain list row, for Numbers_interest's city codes. */
public final class CustomAdapter2 extends ArrayAdapter<DataModel2> {

    public CustomAdapter2(ArrayList<DataModel2> data, Context context) {
        super(context, android.R.layout.simple_list_item_1, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The super call inflates or recycles the row and fills it with toString() first. The cast
        // holds because simple_list_item_1 is a single TextView.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getName());
        return row;
    }
}

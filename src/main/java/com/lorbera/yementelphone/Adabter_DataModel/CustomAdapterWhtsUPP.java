/*
 * Shows DataModel_Social_Media records as rows of the textwhtsupp layout, with url, name and info
 * in three text views. getView inflates a row only when no recycled row is offered, and keeps the
 * view lookups in a ViewHolder stored as the row's tag. onClick finds a record through an Integer
 * position held in the clicked view's tag.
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

public class CustomAdapterWhtsUPP extends ArrayAdapter<DataModel_Social_Media> implements View.OnClickListener {

    private ArrayList<DataModel_Social_Media> dataSet;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {
        TextView txtName;
        TextView txtName2;
        TextView txtName3;
    }

    /**
     * ArrayAdapter keeps this list as its backing data, so getItem and the row count read the same
     * list that dataSet holds.
     */
    public CustomAdapterWhtsUPP(ArrayList<DataModel_Social_Media> data, Context context) {
        super(context, R.layout.textwhtsupp, data);
        this.dataSet = data;
        this.mContext=context;

    }

    @Override
    public void onClick(View v) {

        // Expects the clicked view's tag to be a boxed row position; a null tag would throw on
        // unboxing.
        int position=(Integer) v.getTag();
        Object object= getItem(position);
        DataModel_Social_Media dataModel=(DataModel_Social_Media)object;

        switch (v.getId())
        {
            case R.id.tv:

                break;
        }
    }

    private int lastPosition = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        DataModel_Social_Media dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag


        final View result;

        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.textwhtsupp, parent, false);
            viewHolder.txtName = convertView.findViewById(R.id.tv);
            viewHolder.txtName2 = convertView.findViewById(R.id.tv2);
            viewHolder.txtName3 = convertView.findViewById(R.id.tv3);
            result=convertView;

            convertView.setTag(viewHolder);
        } else {
            // A recycled row was inflated here earlier, so its tag already holds its ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
            result=convertView;
        }


       lastPosition = position;

        viewHolder.txtName.setText(dataModel.geturl());
        viewHolder.txtName2.setText(dataModel.getname());
        viewHolder.txtName3.setText(dataModel.getinfo());

        return result;
    }
}

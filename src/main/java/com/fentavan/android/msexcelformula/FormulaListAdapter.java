/*
 * Array adapter that writes each string into the item_text view of a row layout chosen by the
 * caller, reusing recycled rows.
 */
package com.fentavan.android.msexcelformula;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

//adapter to manage list items
public class FormulaListAdapter extends ArrayAdapter<String> {

    private int mLayoutId;

    public FormulaListAdapter(Context context, int layoutId, String [] links) {
        super(context, layoutId, links);
        mLayoutId = layoutId;
    }

    /**
     * Inflates the layout only when no recycled view is offered. A null item leaves the text from
     * the row's earlier use.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mLayoutId, null);
        }

        String item = getItem(position);

        if (item!= null) {
            TextView itemView = (TextView)convertView.findViewById(R.id.item_text);
            itemView.setText(item);
        }

        return convertView;
    }
}

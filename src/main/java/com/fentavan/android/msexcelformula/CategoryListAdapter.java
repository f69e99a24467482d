/*
 * Array adapter that inflates the given item layout for each row and writes the string into its
 * item_text view.
 */
package com.fentavan.android.msexcelformula;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CategoryListAdapter extends ArrayAdapter<String> {

    private int mLayoutId;

    public CategoryListAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.mLayoutId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; a null item leaves it showing its previous text.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(mLayoutId, null); }

         String text = getItem(position);

        if (text != null) {
            ((TextView)convertView.findViewById(R.id.item_text)).setText(text);

        }

        return convertView;
    }
}

/*
 * Fills the navigation drawer's rows from an array of MenuModel entries, each row showing that
 * entry's icon and name, and paints one row a different green when it is marked selected. Callers
 * record the choice with itemIsSelected, and getView reads it when the list draws its rows.
 * getView casts the stored context to Activity to get its inflater, so the adapter must be built
 * with an Activity.
 */
package com.fentavan.android.msexcelformula.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavan.android.msexcelformula.R;
import com.fentavan.android.msexcelformula.model.MenuModel;

public class DrawerItemCustomAdapter extends ArrayAdapter<MenuModel> {

    Context mContext;
    int layoutResourceId;
    MenuModel data[] = null;
    /**
     * A value of -1 means no row is selected, since no list position can equal it.
     */
    int selectedPosition = -1;
    boolean isSelected = false;

    public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, MenuModel[] data) {

        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();

        row = inflater.inflate(layoutResourceId, parent, false);
        ImageView imageView = (ImageView) row.findViewById(R.id.imageViewIcon);
        TextView textView = (TextView) row.findViewById(R.id.textViewName);

        MenuModel folder = data[position];
        imageView.setImageResource(folder.icon);
        textView.setText(folder.name);

        // A row is highlighted only when both its position and the flag match, so
        // itemIsSelected(3, false) leaves every row in the default colour.
        Log.d("message", "selectedPosition:" + selectedPosition + " | position:" + position);

        // Highlight the selected drawer item
        if (selectedPosition == position && isSelected) {
            Log.d("setBackgroundColor", "start");
            row.setBackgroundColor(Color.parseColor("#287200"));
            Log.d("setBackgroundColor", "done");
        } else {
            row.setBackgroundColor(Color.parseColor("#297423"));
        }


        return row;
    }

    /**
     * Stores the selection that getView reads and does not redraw the list itself, so the caller
     * must refresh it (for example with notifyDataSetChanged) before the highlight appears.
     */
    public void itemIsSelected(int position, boolean isSelected) {
        selectedPosition = position;
        this.isSelected = isSelected;
    }



}

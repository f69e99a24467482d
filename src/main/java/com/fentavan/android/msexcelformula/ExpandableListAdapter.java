/*
 * Backs an ExpandableListView. A group position indexes headers, and each header is the key into
 * children for that group's rows. The selection is two ints that getChildView compares on every
 * bind. setSelected does not notify the list, so the caller has to refresh it before the highlight
 * moves. Child ids are just positions, so the same id repeats in every group. hasStableIds returns
 * false to match that.
 */
package com.fentavan.android.msexcelformula;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.SortedMap;

/**
 * Drawer list of headers with their children; setSelected highlights one child.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> headers;
    private SortedMap<String, List<String>> children;
    /**
     * -1 for both fields means no row is highlighted, since no real position is -1.
     */
    private int selectedGroup = -1;
    private int selectedChild = -1;

    public ExpandableListAdapter(Context context, List<String> headers,
                                 SortedMap<String, List<String>> children) {
        this.context = context;
        this.headers = headers;
        this.children = children;
    }

    public void setSelected(int group, int child) {
        selectedGroup = group;
        selectedChild = child;
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no entry in children counts as having no rows.
        List<String> list = children.get(headers.get(groupPosition));
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this has no null check. It is only reached for positions the
        // count allowed.
        return children.get(headers.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent but false takes its layout params without attaching the
            // view. The list view attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.lblListHeader)).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.lblListItem)).setText((String) getChild(groupPosition, childPosition));
        // Rows are recycled, so the background is set in both cases. A reused row that was
        // highlighted is cleared to transparent.
        boolean selected = groupPosition == selectedGroup && childPosition == selectedChild;
        convertView.setBackgroundColor(selected ? Color.parseColor("#287200") : Color.TRANSPARENT);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

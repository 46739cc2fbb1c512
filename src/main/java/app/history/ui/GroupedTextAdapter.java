/*
 * Feeds an expandable list with headers from groups and, under each header, the list stored in
 * childrenByGroup under that same group object. Every count and view goes through these two
 * lookups. So each group needs a non-null list in the map, and headers and children must be
 * Strings, or the casts in the view methods throw.
 */
package app.history.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dorneza.handwriting.to.text.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class GroupedTextAdapter extends BaseExpandableListAdapter {
    public final ArrayList            groups;
    /**
     * Keyed by the group objects themselves, so lookups depend on their equals and hashCode.
     */
    public final HashMap              childrenByGroup;
    public final Context context;

    public GroupedTextAdapter(ArrayList groups, HashMap childrenByGroup, Context context) {
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        this.context = context;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        Object obj = this.groups.get(groupPosition);
        List list = (List) this.childrenByGroup.get(obj);
        // A group with no list in the map throws NullPointerException here instead of reading as
        // empty.
        Objects.requireNonNull(list);
        return list.get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        Object obj = this.groups.get(groupPosition);
        List list = (List) this.childrenByGroup.get(obj);
        Objects.requireNonNull(list);
        return list.size();
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Only a null view is inflated; a recycled view is reused and its text is overwritten
            // below.
            view = LayoutInflater.from(this.context).inflate(R.layout.ex_list_child, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.exListChild)).setText((String) getChild(groupPosition, childPosition));
        return view;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself as not selectable.
        return false;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.ex_list_header, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.exListHeader)).setText((String) getGroup(groupPosition));
        return view;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }
}

// Stand-in for com.applidium.headerlistview.SectionAdapter (a sectioned-list library), which is not served here.
package com.applidium.headerlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * Flattens sections into one list: each section gives its header row (when it has one) and then
 * its rows. Headers are not enabled, so only rows take clicks.
 */
public abstract class SectionAdapter extends BaseAdapter {

    public abstract int numberOfSections();

    public abstract int numberOfRows(int section);

    public abstract View getRowView(int section, int row, View convertView, ViewGroup parent);

    public abstract Object getRowItem(int section, int row);

    public abstract boolean hasSectionHeaderView(int section);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    public abstract int getSectionHeaderItemViewType(int section);

    public abstract int getSectionHeaderViewTypeCount();

    public void onRowItemClick(AdapterView<?> parent, View view, int section, int row, long id) {
    }

    /** {section, row} for a list position; row is -1 for a section header. */
    private int[] locate(int position) {
        for (int section = 0; section < numberOfSections(); section++) {
            if (hasSectionHeaderView(section)) {
                if (position == 0) return new int[]{section, -1};
                position--;
            }
            int rows = numberOfRows(section);
            if (position < rows) return new int[]{section, position};
            position -= rows;
        }
        throw new IndexOutOfBoundsException("No list item at this position");
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < numberOfSections(); section++) {
            count += (hasSectionHeaderView(section) ? 1 : 0) + numberOfRows(section);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        return at[1] == -1 ? null : getRowItem(at[0], at[1]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        return at[1] == -1 ? getSectionHeaderView(at[0], convertView, parent)
                : getRowView(at[0], at[1], convertView, parent);
    }

    /** Header types come first; all rows share the one type after them. */
    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] == -1 ? getSectionHeaderItemViewType(at[0]) : getSectionHeaderViewTypeCount();
    }

    @Override
    public int getViewTypeCount() {
        return getSectionHeaderViewTypeCount() + 1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return locate(position)[1] != -1;
    }
}

/*
 * Wraps row building with a trigger for loading more: getView checks each requested position and,
 * for the last one, schedules MoreLoader.loadMore once for the current count before delegating to
 * getRowView.
 */
package com.solvania.cxl.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * A ListView adapter for paged lists: when the last row comes into view it asks its MoreLoader,
 * once per row count, for the next page. Subclasses build the rows in getRowView.
 */
public abstract class PagableAdapter extends AbsFitAdapter {

    public interface MoreLoader {
        /**
         * The last row is showing; load and append the next page if there is one.
         */
        void loadMore();
    }

    private MoreLoader moreLoader;
    /**
     * The row count at which more was last asked for, so one count asks only once.
     */
    private int askedAt = -1;

    public void setMoreLoader(MoreLoader moreLoader) {
        this.moreLoader = moreLoader;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int count = getCount();
        // Example: with 20 rows, drawing row 19 sets askedAt to 20 and asks once. Redrawing it
        // asks again only after a page raises the count, say to 40. An empty next page leaves the
        // count at 20, so no further asks follow, and an empty list never matches count - 1.
        if (moreLoader != null && position == count - 1 && askedAt != count) {
            askedAt = count;
            // Posted: the list is laying out its rows now and must not change during that.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    moreLoader.loadMore();
                }
            });
        }
        return getRowView(position, convertView, parent);
    }

    protected abstract View getRowView(int position, View convertView, ViewGroup parent);
}

/*
 * Base list adapter that returns null for every item and zero for every id unless a subclass
 * overrides them.
 */
package com.solvania.cxl.adapter;

import android.widget.BaseAdapter;

/**
 * 提供 getItem / getItemId 的默认实现
 */
public abstract class AbsFitAdapter extends BaseAdapter {
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
}

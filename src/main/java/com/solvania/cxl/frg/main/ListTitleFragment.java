/*
 * Gives list screens two ready-made hint views: initListView inflates them against the
 * RecyclerView's parent, and a tap on either calls the subclass's onRefresh.
 */
package com.solvania.cxl.frg.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvania.cxl.R;

/**
 * Base of the paged list screens: builds the empty and error views their adapters show; a tap on
 * either reloads through onRefresh().
 */
public abstract class ListTitleFragment extends TitleFragment {

    protected View errorView;
    protected View notDataView;

    /**
     * The RecyclerView must already sit in a parent; until this runs, errorView and notDataView
     * stay null.
     */
    protected void initListView(RecyclerView recyclerView) {
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        notDataView = hintView(parent, "暂无数据");
        errorView = hintView(parent, "加载失败，点击重试");
    }

    private View hintView(ViewGroup parent, String text) {
        // The root of cell_list_hint must be a TextView, or the cast fails; attachToRoot is false,
        // so the view gets the parent's layout params but is not added to it.
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_list_hint, parent, false);
        view.setText(text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        return view;
    }

    protected abstract void onRefresh();
}

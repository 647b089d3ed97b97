/*
 * Base for list screens that use a ListView with pull-to-refresh and paging through
 * PagableAdapter. onCreateView inflates the layout and then sets up the refresh frame and the
 * list. A pull resets page to 1 and calls the subclass's loadData, and the adapter calls back
 * through MoreLoader for further pages. Subclasses supply initAdatper, which must assign adapter,
 * and loadData, which reads page.
 */
package com.solvania.cxl.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvania.cxl.R;
import com.solvania.cxl.adapter.PagableAdapter;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.util.UiTool;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFrg extends TitleFragment implements PagableAdapter.MoreLoader {

    @BindView(R.id.ptrFrame)
    PtrFrameLayout ptrFrame;
    @BindView(R.id.listView)
    protected ListView listView;

    protected PagableAdapter adapter;
    protected List data;
    /**
     * Whether the list has stopped scrolling. The scroll listener updates it, and it is read
     * before a pull is allowed to start a refresh.
     */
    private boolean isScrollIdle = true;
    protected int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_assignment_list, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        initPtr();
        initListView();
    }

    private void initPtr() {
        // View.setPadding takes pixels, so the header gets 24 px above and below.
        int pad = 24;

        ptrFrame.disableWhenHorizontalMove(true);
        ptrFrame.setEnabledNextPtrAtOnce(false);

        MaterialHeader header = new MaterialHeader(getActivity());
        header.setPadding(0, pad, 0, pad);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);

        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only while the list is idle and UiTool reports it at the
                // top, so a drag made elsewhere in the list is not taken as a refresh.
                return isScrollIdle && UiTool.isReachTop(listView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                loadData();
            }
        });
    }

    private void initListView() {
        // data is created before initAdatper runs, so the subclass can build its adapter over it.
        // adapter must be non-null by the next line, or setMoreLoader fails.
        data = new ArrayList<>();
        initAdatper();
        adapter.setMoreLoader(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isScrollIdle = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    protected abstract void initAdatper();

    protected abstract void loadData();
}

/*
 * Shows one paged balance list, chosen by type, with pull-to-refresh and load-more at the bottom.
 * A refresh sets page to 1, and loadData sends a request built from page, pageSize, type and the
 * current user's id. On success, fillData replaces or appends the rows and decides whether more
 * pages remain. On failure, the error view is shown. The refresh, load-more and reply paths all
 * share page and totalNum. setType must be called before the first load, because the request reads
 * type when it is built.
 */
package com.solvania.cxl.frg;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvania.cxl.R;
import com.solvania.cxl.adapter.BalanceListAdapter;
import com.solvania.cxl.bean.BalanceVO;
import com.solvania.cxl.frg.main.ListTitleFragment;
import com.solvania.cxl.loader.BalanceListLoader;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.model.BalanceListInBody;
import com.solvania.cxl.model.BalanceListOutBody;
import com.solvania.cxl.util.ListUtil;
import com.solvania.cxl.util.ToastUtil;

import java.util.ArrayList;

public class BalanceListFrg extends ListTitleFragment {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BaseQuickAdapter mAdapter;
    private ArrayList<BalanceVO> mDataList;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Count of pages reported by the server, which fillData compares with page. It is 1 until the
     * first reply arrives.
     */
    private int totalNum = 1;
    /**
     * Sent as the request's type field. BalanceDetailFrg sets it before this fragment's view
     * exists.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_balance_list, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initAdapter();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the first page only once the view and adapter exist, since onRefresh uses
        // mAdapter.
        onRefresh();
    }

    private void loadData() {
        if (page == 1) {
            // Only a first-page load shows the blocking dialog; later pages load without it.
            showRotateDialog(null, false);
        }
        BalanceListOutBody outBody = getOutBody();
        // A reply for a page that is no longer the current one (a load-more overtaken by a
        // refresh) is dropped.
        final int pageAsked = page;
        BalanceListLoader loader = new BalanceListLoader();
        loader.loadList(outBody, new AbsLoader.RespReactor<BalanceListInBody>() {
            @Override
            public void succeed(BalanceListInBody body) {
                if (pageAsked != page) return;
                totalNum = body.getTotalNum();
                dismissLoadingDialog();
                fillData(body.getList());
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                if (pageAsked != page) return;
                ToastUtil.show(errorMessage);
                // Steps page back and ends the footer's loading state so that scrolling requests
                // the failed page again (after a failed refresh, page 1, which replaces the list).
                page--;
                mAdapter.loadMoreComplete();
                mAdapter.setEmptyView(errorView);
                dismissLoadingDialog();
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private BalanceListOutBody getOutBody() {
        BalanceListOutBody outBody = new BalanceListOutBody();
        outBody.setPageNum(page);
        outBody.setPageSize(pageSize);
        outBody.setType(type);
        outBody.setUserID(curUser.getUid());
        return outBody;
    }

    private void fillData(ArrayList<BalanceVO> list) {
        // An empty or null page shows the no-data view and goes on as an empty page, so the
        // paging and refresh-indicator updates below still run.
        if (ListUtil.isEmpty(list)) {
            mAdapter.setEmptyView(notDataView);
            list = new ArrayList<>();
        }
        // Page 1 replaces the shown rows, as after a refresh; any later page appends its rows.
        if (page == 1) {
            mDataList.clear();
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // With totalNum 3, page 2 gives 3 > 3, which is false, so the footer stays ready for page
        // 3. Page 3 gives 4 > 3, so loadMoreEnd marks the end of the list.
        if (page + 1 > totalNum) {
            mAdapter.loadMoreEnd(false);
        } else {
            mAdapter.loadMoreComplete();
        }
        // Turns load-more back on, since onRefresh switched it off so that a scroll could not
        // start a second request during the refresh.
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void initView() {
        initListView(mRecyclerView);
        initRefreshLayout();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(act));
    }

    @Override
    protected void onRefresh() {
        // Resets to the first page and switches off load-more before the request, so both the
        // reply's page check and fillData treat this load as a refresh.
        page = 1;
        mAdapter.setEnableLoadMore(false);
        loadData();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Calls the fragment's own onRefresh. The qualified call keeps this listener from
                // calling its own method of the same name.
                BalanceListFrg.this.onRefresh();
            }
        });
    }

    private void initAdapter() {
        mDataList = new ArrayList<>();
        // The adapter is built over mDataList, the list that fillData clears on a refresh.
        mAdapter = new BalanceListAdapter(R.layout.cell_balance_detail, mDataList);
        mAdapter.openLoadAnimation();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Load-more is tied to mRecyclerView, the second argument, so reaching the end of that
        // list fires it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page goes up before the request. If that page fails, the failed path steps it
                // back.
                page++;
                loadData();
            }
        }, mRecyclerView);
        mAdapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(mAdapter);
    }
}

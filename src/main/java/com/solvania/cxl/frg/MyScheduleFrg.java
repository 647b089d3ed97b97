/*
 * Shows the user's schedule as a paged list, with pull-to-refresh and scroll-triggered load-more.
 * The field page is the shared state. onRefresh resets it to 1, load-more increments it, and
 * loadData builds each request from it. fillData replaces the list for page 1 and appends for
 * later pages, then uses totalNum from the reply to decide whether more pages remain. onCreateView
 * must create the adapter before onViewCreated starts the first refresh.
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
import com.solvania.cxl.adapter.ScheduleAdapter;
import com.solvania.cxl.bean.ScheduleVO;
import com.solvania.cxl.frg.main.ListTitleFragment;
import com.solvania.cxl.loader.ScheduleLoader;
import com.solvania.cxl.loader.base.AbsLoader;
import com.solvania.cxl.model.ScheduleInBody;
import com.solvania.cxl.model.ScheduleOutBody;
import com.solvania.cxl.util.ListUtil;
import com.solvania.cxl.util.ToastUtil;

import java.util.ArrayList;

public class MyScheduleFrg extends ListTitleFragment{

    /**
     * The page number is 1-based. It is reset by a refresh, advanced by load-more and stepped back
     * when a request fails.
     */
    private int page = 1;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.frg_my_schedule, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initAdapter();
        return rootView;
    }

    @Override
    public String getTitleName(){
        return "我的行程";
    }

    /**
     * pageSize is the number of items asked for per request.
     */
    private int pageSize = 10;
    /**
     * totalNum is taken from each successful reply and compared with page + 1, so it works as a
     * page count. The initial 1 lasts only until the first reply.
     */
    private int totalNum = 1;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // The first load starts here, after onCreateView has bound the views and built the adapter
        // that the callbacks use.
        onRefresh();
    }

    private ScheduleOutBody getSchedultOutBody(){
        ScheduleOutBody body = new ScheduleOutBody();
        body.setUserID(curUser.getUid());
        body.setPageNum(page);
        body.setPageSize(pageSize);
        return body;
    }

    private void loadData(){
        ScheduleOutBody body = getSchedultOutBody();

        // Only a first-page load shows the full loading view; later pages rely on the adapter's
        // load-more footer.
        if(page == 1){
            showLoading();
        }
        // A reply for a page that is no longer the current one (a load-more overtaken by a
        // refresh) is dropped.
        final int pageAsked = page;
        ScheduleLoader loader = new ScheduleLoader();
        loader.loadSchedule(body,new AbsLoader.RespReactor<ScheduleInBody>() {
            @Override
            public void succeed(ScheduleInBody inBody) {
                if (pageAsked != page) return;
                // totalNum is updated before fillData so that the end-of-list check uses this
                // reply's count.
                totalNum = inBody.getTotalNum();
                dismissLoadingDialog();
                fillData(inBody.getList());
            }

            @Override
            public void failed(String code, String message) {
                if (pageAsked != page) return;
                ToastUtil.show(message);
                // Steps page back so that scrolling requests the failed page again (after a
                // failed refresh, page 1, which replaces the list).
                page--;
                adapter.loadMoreComplete();
                adapter.setEmptyView(errorView);
                dismissLoadingDialog();
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void fillData(ArrayList<ScheduleVO> scheduleInVOS) {
        // A null or empty list shows the no-data view and goes on as an empty page, so the paging
        // updates below still run.
        if(ListUtil.isEmpty(scheduleInVOS)){
            adapter.setEmptyView(notDataView);
            scheduleInVOS = new ArrayList<>();
        }

        // On page 1 the old rows are replaced; for any later page the new rows are appended after
        // them.
        if (page == 1) {

            mDataList.clear();
            adapter.setNewData(scheduleInVOS);
        }else{
            adapter.addData(scheduleInVOS);
        }

        // For example, with totalNum 3, loading page 2 gives 3 > 3, which is false, so more can
        // load. Loading page 3 gives 4 > 3, so the footer shows the end.
        if (page + 1 > totalNum)
            adapter.loadMoreEnd(false);
        else
            adapter.loadMoreComplete();

        // Load-more is turned back on here because onRefresh turns it off for the duration of a
        // refresh.
        adapter.setEnableLoadMore(true);

        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void initView() {
        initListView(mRecyclerView);
        initRefreshLayout();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(act));
    }

    private void initRefreshLayout(){
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh(){
                MyScheduleFrg.this.onRefresh();
            }
        });
    }

    private ArrayList<ScheduleVO> mDataList;
    private BaseQuickAdapter adapter;
    private void initAdapter(){
        mDataList = new ArrayList<>();

        // The adapter starts with mDataList as its backing list.
        adapter = new ScheduleAdapter(R.layout.cell_my_schedule, mDataList, act);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position){

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page advances before the request is built, so getSchedultOutBody sends the next
                // page number. If that page fails, the failed path steps it back.
                page++;
                loadData();
            }
        },mRecyclerView);
        adapter.openLoadAnimation(4);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onRefresh(){
        page = 1;
        // Disabling load-more stops scrolling from advancing page while the first page is loading.
        adapter.setEnableLoadMore(false);
        loadData();
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: a RecyclerView adapter over a list
// (mData) with one row layout, item and child click listeners, an empty view shown while the list
// is empty, and a load-more footer row that asks for the next page when it comes into view.
package com.chad.library.adapter.base;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_EMPTY = 0x10000555;
    private static final int TYPE_LOAD_MORE = 0x10000333;

    /** Footer states: idle (asks when shown), loading, no more pages. */
    private static final int MORE_IDLE = 0;
    private static final int MORE_LOADING = 1;
    private static final int MORE_END = 2;

    protected List<T> mData;
    private final int layoutResId;

    private OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;

    private FrameLayout emptyLayout;

    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable;
    private int loadMoreStatus = MORE_IDLE;
    private boolean loadMoreEndGone;
    /**
     * mData's size when the footer last asked; a rebind at the same size (a failed page) does not
     * ask again until the user drags the list or the data is replaced.
     */
    private int askedAtSize = -1;

    /** Recorded only: rows are shown without animation. */
    private boolean openAnimation;
    private int animationType;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /**
     * Replaces the list (the adapter keeps the given instance) and resets the footer to idle.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadMoreStatus = MORE_IDLE;
        askedAtSize = -1;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row with notifyDataSetChanged, whereas the library announces only the inserted
     * range, so no insert animation plays for the new rows.
     */
    public void addData(Collection<? extends T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /**
     * Shown as the only row while mData is empty; replaces any empty view set before.
     */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyLayout.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        notifyDataSetChanged();
    }

    /**
     * Turns the footer on. When the footer row is bound while idle, the listener is called (posted
     * to recyclerView, not during the bind) and the footer shows it is loading. After a page that
     * added nothing (loadMoreComplete on failure) it asks again only once the user drags the list.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreEnable = true;
        this.loadMoreStatus = MORE_IDLE;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && askedAtSize != -1) {
                    askedAtSize = -1;
                    if (loadMoreStatus == MORE_IDLE && showLoadMore()) {
                        notifyItemChanged(mData.size());
                    }
                }
            }
        });
        notifyDataSetChanged();
    }

    /** The page arrived; the footer may ask again. */
    public void loadMoreComplete() {
        loadMoreStatus = MORE_IDLE;
        notifyDataSetChanged();
    }

    /**
     * No more pages: the footer says so, or disappears when gone is true.
     */
    public void loadMoreEnd(boolean gone) {
        loadMoreStatus = MORE_END;
        loadMoreEndGone = gone;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        notifyDataSetChanged();
    }

    public void openLoadAnimation() {
        openAnimation = true;
    }

    public void openLoadAnimation(int animationType) {
        openAnimation = true;
        this.animationType = animationType;
    }

    private boolean showEmpty() {
        return emptyLayout != null && mData.isEmpty();
    }

    private boolean showLoadMore() {
        return loadMoreListener != null && loadMoreEnable && !mData.isEmpty()
                && !(loadMoreStatus == MORE_END && loadMoreEndGone);
    }

    @Override
    public int getItemCount() {
        if (showEmpty()) {
            return 1;
        }
        return mData.size() + (showLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) {
            return TYPE_EMPTY;
        }
        if (position == mData.size()) {
            return TYPE_LOAD_MORE;
        }
        return getDefItemViewType(position);
    }

    int getDefItemViewType(int position) {
        return 0;
    }

    int getItemLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_EMPTY) {
            if (emptyLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            }
            view = emptyLayout;
        } else if (viewType == TYPE_LOAD_MORE) {
            TextView footer = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(Color.GRAY);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = footer;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        }
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType != TYPE_EMPTY && viewType != TYPE_LOAD_MORE) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_EMPTY) {
            return;
        }
        if (type == TYPE_LOAD_MORE) {
            bindLoadMore((TextView) holder.itemView);
            return;
        }
        convert(holder, mData.get(position));
    }

    private void bindLoadMore(TextView footer) {
        if (loadMoreStatus == MORE_END) {
            footer.setText("没有更多数据了");
            return;
        }
        if (loadMoreStatus == MORE_IDLE && mData.size() == askedAtSize) {
            footer.setText("上拉加载更多");
            return;
        }
        footer.setText("正在加载...");
        if (loadMoreStatus == MORE_IDLE) {
            loadMoreStatus = MORE_LOADING;
            askedAtSize = mData.size();
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }
}

package com.dn.cpyr.yxhj.hlyxc.common.view.recy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 列表控件：initBaseLayout / initMultiLayout 一次装好布局管理器、Adapter、加载更多和下拉刷新。
 * 下拉刷新只在外层包着 SmartRefreshLayout 时生效；刷新结束由 Adapter 的 setMMData 收尾。
 * 传入 null 的监听表示不需要对应功能。
 */
public class MMRecyclerView extends RecyclerView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public MMRecyclerView(Context context) {
        super(context);
    }

    public MMRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void initBaseLayout(MMBaseQuickAdapter<?, ?> adapter, LayoutManager layoutManager,
                               OnRefreshListener refreshListener, OnLoadMoreListener loadMoreListener) {
        adapter.setRefreshLayout(initLayout(adapter, layoutManager, refreshListener, loadMoreListener));
    }

    public void initMultiLayout(MMBaseMultiItemQuickAdapter<?, ?> adapter, LayoutManager layoutManager,
                                OnRefreshListener refreshListener, OnLoadMoreListener loadMoreListener) {
        adapter.setRefreshLayout(initLayout(adapter, layoutManager, refreshListener, loadMoreListener));
    }

    /** Binds the adapter with its load-more listener and returns the refresh layout for it. */
    private SmartRefreshLayout initLayout(BaseQuickAdapter<?, ?> adapter, LayoutManager layoutManager,
                                          OnRefreshListener refreshListener, OnLoadMoreListener loadMoreListener) {
        setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(this);
        if (loadMoreListener != null) {
            adapter.setOnLoadMoreListener(loadMoreListener::onLoadMore, this);
        } else {
            adapter.setEnableLoadMore(false);
        }
        return initRefresh(refreshListener);
    }

    /**
     * Returns the enclosing SmartRefreshLayout set up for pull-to-refresh, or null when there is
     * none or no listener.
     */
    private SmartRefreshLayout initRefresh(OnRefreshListener refreshListener) {
        ViewParent parent = getParent();
        if (!(parent instanceof SmartRefreshLayout)) {
            return null;
        }
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) parent;
        // Paging is done by the adapter, never by the refresh layout.
        refreshLayout.setEnableLoadMore(false);
        if (refreshListener == null) {
            refreshLayout.setEnableRefresh(false);
            return null;
        }
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(layout -> refreshListener.onRefresh());
        return refreshLayout;
    }
}

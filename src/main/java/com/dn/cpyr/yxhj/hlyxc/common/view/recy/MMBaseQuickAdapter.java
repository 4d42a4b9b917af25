/*
 * Single-type list adapter whose empty area switches between a loading, an empty and an error
 * layout, all inflated once in the constructor, while setMMData feeds it paged results. Page 1 is
 * treated as a refresh: null means the request failed, an empty list shows the empty view,
 * anything else replaces the data. Later pages append their items or report a failed load-more. A
 * SmartRefreshLayout passed to setRefreshLayout, which may be null, is told when each refresh
 * ends.
 */
package com.dn.cpyr.yxhj.hlyxc.common.view.recy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 描述：可以添加异常处理、下拉刷新的单一Item类型Adapter类（MMBaseMultiItemQuickAdapter 的单类型版本）
 */
public abstract class MMBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public Context context;

    /**
     * Inflated without a parent; each show method installs one of them as the adapter's empty
     * view, so only one is on screen at a time.
     */
    public View empty_view;
    public View load_view;
    public View error_view;

    /**
     * Bound to the retry button only inside showErrorView, so a listener set later takes effect at
     * the next error shown.
     */
    public View.OnClickListener onErrorListener;

    /**
     * Stays null when the list has no pull-to-refresh; setMMData then skips finishing the refresh.
     */
    public SmartRefreshLayout refreshLayout = null;

    public MMBaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);

        this.context = context;

        initEmptyView(context);
        initLoadView(context);
        initErrorView(context);
    }

    @SuppressLint("InflateParams")
    private void initEmptyView(Context context) {
        empty_view = LayoutInflater.from(context).inflate(R.layout.list_empty_view, null);
    }

    @SuppressLint("InflateParams")
    private void initErrorView(Context context) {
        error_view = LayoutInflater.from(context).inflate(R.layout.list_error_view, null);
    }

    @SuppressLint("InflateParams")
    private void initLoadView(Context context) {
        load_view = LayoutInflater.from(context).inflate(R.layout.list_load_view, null);
    }

    /**
     * 返回Context
     *
     * @return Context
     */
    public Context getContext() {
        return context;
    }

    /**
     * The same text serves both the empty and the error case.
     */
    public void setMMData(int page, boolean hasMoreData, List<T> arrays) {
        setMMData(page, hasMoreData, arrays, "网络好像开小差了!", "网络好像开小差了!");
    }


    public void setOnErrorListener(View.OnClickListener listener) {
        onErrorListener = listener;
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }


    public void showEmptyView(String errorTxt) {
        if (null == empty_view) {
            return;
        }
        ImageView imageView = empty_view.findViewById(R.id.image_empty_view);
        TextView textView = empty_view.findViewById(R.id.text_empty_view);
        textView.setText(errorTxt);
        // The base adapter shows its empty view only when there are no items, so the data is
        // cleared first; this also drops any items already shown.
        getData().clear();
        setEmptyView(empty_view);
        notifyDataSetChanged();
    }


    public void showErrorView(String errorTxt) {
        if (null == error_view) {
            return;
        }
        ImageView imageView = error_view.findViewById(R.id.image_error_view);
        TextView textView = error_view.findViewById(R.id.text_error_view);
        TextView buttonView = error_view.findViewById(R.id.btn_error_view);

        if (null != onErrorListener) {
            buttonView.setOnClickListener(onErrorListener);
        }

        textView.setText(errorTxt);
        getData().clear();
        setEmptyView(error_view);
        notifyDataSetChanged();
    }

    public void showLoadView(String errorTxt) {
        if (null == load_view) {
            return;
        }
        TextView textView = load_view.findViewById(R.id.text_load_view);
        // Blank or null text hides the label but keeps its space (INVISIBLE, not GONE).
        if (StringUtil.isStringEmpty(errorTxt)) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(errorTxt);
        }
        getData().clear();
        setEmptyView(load_view);
        notifyDataSetChanged();
    }

    @Override
    public void setData(int index, @NonNull T data) {
        super.setData(index, data);
        // Rechecks whether the items still fill the screen and turns load-more off if they do not.
        disableLoadMoreIfNotFullPage();
    }


    public void setMMData(int page, boolean hasMoreData, List<T> arrays, String emptyTxt, String errorTxt) {
        // Example: page 1 with null arrays ends the refresh as failed and shows the error view
        // only if the list is already empty.
        if (page == 1) {
            if (arrays == null) {
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh(false);
                }
                // On a failed refresh, items already shown stay in place; the error view replaces
                // only an empty list.
                if (getData().size() == 0) {
                    showErrorView(errorTxt);
                }
                return;
            } else {
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh(true);
                }
                if (arrays.size() == 0) {
                    showEmptyView(emptyTxt);
                    return;
                }

                setNewData(arrays);
                // With no more data, loadMoreEnd shows the end footer and paging stops until the
                // next refresh.
                if (hasMoreData) {
                    setEnableLoadMore(true);
                    loadMoreComplete();
                } else {
                    setEnableLoadMore(false);
                    loadMoreEnd();
                }
            }
        } else {
            // For later pages, an empty result counts as a failure, so the user can retry; the end
            // of data must be signalled by hasMoreData on the last non-empty page.
            if (arrays == null || arrays.size() == 0) {
                loadMoreFail();
            } else {
                addData(arrays);
                if (hasMoreData) {
                    setEnableLoadMore(true);
                    loadMoreComplete();
                } else {
                    setEnableLoadMore(false);
                    loadMoreEnd();
                }
            }
        }
    }
}

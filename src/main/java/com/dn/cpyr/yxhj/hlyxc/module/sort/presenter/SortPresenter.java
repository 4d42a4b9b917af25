/*
 * Connects the search screen to DataManager: each request method makes one call and passes the
 * result to the view's matching callback, or null when the call fails. Keyword search keeps the
 * query and page number in fields, so follow-up calls fetch the next page of the same query. Each
 * keyword request is wrapped in a load dialog that both callbacks dismiss.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort.presenter;

import android.app.Dialog;

import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.GameSortDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData.SearchPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData.SearchKeyDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SortPresenter extends BasePresenter<SortContract.view> implements SortContract.SortPresenterActions {

    public List<Dialog> linkDialog = new ArrayList<>();

    /**
     * Query of the latest new search; later pages reuse it instead of the text passed in.
     */
    public String searchText = "";
    /**
     * One-based page of the last keyword request; SearchActivity reads it to hand to its result
     * adapter.
     */
    public int searchPage = 1;

    public SortPresenter(SortContract.view baseView) {
        super(baseView);
    }

    @Override
    public void getGameSortListData() {
        DataManager.getInstance().getGameSortData(this, new InfoDataCallback<GameSortDataInfo>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                baseView.callbackData(null);
            }

            @Override
            public void onResponse(String result, GameSortDataInfo object) {
                baseView.callbackData(object);
            }
        });
    }

    @Override
    public void getSearchPageData() {
        DataManager.getInstance().getSearchPageData(this, new InfoDataCallback<SearchPageDataInfo>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                baseView.callbackSearchPageData(null);
            }

            @Override
            public void onResponse(String result, SearchPageDataInfo object) {
                baseView.callbackSearchPageData(object);
            }
        });
    }

    public String getSearchText() {
        return searchText;
    }

    @Override
    public void searchKeyData(boolean newSearch, String text) {

        // Blank text stops here with a toast and no request, for new searches and next pages
        // alike.
        if (StringUtil.isStringEmpty(text)) {
            showToast("搜索内容不能为空!");
            return;
        }

        // A new search restarts at page 1 and stores the term in local history before the request,
        // so the term is kept even if the request fails.
        if (newSearch) {
            searchPage = 1;
            searchText = text;

            //把搜索的内容放到本地
            SpManager.putSearchKeyHisData(text);
        } else {
            searchPage++;
        }

        showLoadDialog("");
        // Pages are requested 20 at a time, with page and size sent as strings.
        DataManager.getInstance().searchKeyData(SortPresenter.this, searchPage + "", "20", searchText, new InfoDataCallback<SearchKeyDataInfo>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {

                dissmsLoadDialog();
                LogUtils.d("搜索游戏错误:" + errorMsg);
                baseView.callbackSearchKeyData(null);
                // A failed next-page load rolls the counter back so a retry asks for the same
                // page: from page 3, loading more sets 4, and a failure returns it to 3.
                if (!newSearch) {
                    searchPage--;
                }
            }

            @Override
            public void onResponse(String result, SearchKeyDataInfo object) {
                dissmsLoadDialog();
                baseView.callbackSearchKeyData(object);
            }
        });
    }

    public void getLocalSearchHistory() {
    }
}

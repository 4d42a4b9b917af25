/*
 * Declares both sides of the sort and search screen: view receives sort, hot-search and
 * keyword-search results (SortPresenter passes null on failure), and SortPresenterActions lists
 * the requests that produce them.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort.presenter;

import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.GameSortDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData.SearchPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData.SearchKeyDataInfo;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseView;

public class SortContract {

    public interface view extends BaseView {

        void callbackData(GameSortDataInfo mGameSortDataInfo);

        void callbackSearchKeyData(SearchKeyDataInfo info);

        void callbackSearchPageData(SearchPageDataInfo info);
    }

    public interface SortPresenterActions {

        void getGameSortListData();

        void getSearchPageData();

        void searchKeyData(boolean isNewSearch, String text);
    }
}

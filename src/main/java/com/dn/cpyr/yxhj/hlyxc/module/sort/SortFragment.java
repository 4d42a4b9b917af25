/*
 * Shows a category page: a sidebar of category names beside a vertical list of categories, each
 * holding a grid of games. initView wires both lists and creates the presenter. onFragmentFirst
 * requests the data, and the presenter answers through callbackData, which builds the sidebar
 * items, fills the game list or shows the error view. The two lists are kept in step by the
 * isClick flag: a sidebar tap scrolls the game list, and a user scroll of the game list moves the
 * sidebar highlight.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.GameSortDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.SortListItemData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData.SearchPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData.SearchKeyDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppExtUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.sort.presenter.SortContract;
import com.dn.cpyr.yxhj.hlyxc.module.sort.presenter.SortPresenter;
import com.dn.cpyr.yxhj.hlyxc.module.sort.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class SortFragment extends BaseLazyLoadFragment implements SortContract.view, View.OnClickListener {
    @BindView(R.id.recv_sort)
    public RecyclerView recvSort;
    @BindView(R.id.recv_game)
    public RecyclerView recvGame;
    @BindView(R.id.search_top_layout)
    public ConstraintLayout search_top_layout;
    @BindView(R.id.error_view)
    public LinearLayout error_view;
    @BindView(R.id.btn_error_view)
    public TextView btn_error_view;
    @BindView(R.id.text_search)
    public TextView text_search;
    public GameSortAdpter gameSortAdpter;
    public SortAdapter sortAdapter;
    public SortPresenter presenter;
    /**
     * Backing list handed to sortAdapter. It is cleared and refilled in place so the adapter and
     * updateSortNameList keep working on the same object.
     */
    public List<SortAdapter.SortItemBean> sortItemBeanList = new ArrayList<>();
    /**
     * True while a sidebar tap drives the game list, so onScrolled does not move the highlight
     * away from the tapped name. Any scroll-state change sets it back to false.
     */
    public boolean isClick = true;
    /**
     * Layout manager of the game list; the one below belongs to the sidebar.
     */
    public LinearLayoutManager linearLayoutManager1;
    public LinearLayoutManager linearLayoutManager2;
    public String searchText;

    public static SortFragment newInstance(Bundle args) {
        SortFragment fragment = new SortFragment();
        // Arguments are attached only when a bundle is given.
        if (args!=null){
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sort;
    }

    @Override
    public void initView(View root) {
        linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager2 = new LinearLayoutManager(getActivity());

        // Starts empty; callbackData supplies the categories.
        gameSortAdpter = new GameSortAdpter(getActivity(),R.layout.item_game_sort,new ArrayList<>());
        recvGame.setLayoutManager(linearLayoutManager1);
        gameSortAdpter.bindToRecyclerView(recvGame);
        gameSortAdpter.openLoadAnimation();

        sortAdapter = new SortAdapter(getActivity(),R.layout.item_sort_name,sortItemBeanList);
        recvSort.setLayoutManager(linearLayoutManager2);
        sortAdapter.bindToRecyclerView(recvSort);
        presenter = new SortPresenter(this);

        //点击游戏
        gameSortAdpter.setGameClickListener((adapter, view, position) -> {
            // This listener is attached to each nested GameListAdapter, so position indexes that
            // grid's own games, not the category list.
            ItemGameInfo gameInfo = (ItemGameInfo) adapter.getData().get(position);
            LogUtils.d("点击的游戏名称:"+gameInfo.getAppName());
            TJManager.onEvent(getTargetActivity(),"onSortGameClick",gameInfo.getAppName());
            AppExtUtils.openDetailActivity(getTargetActivity(),gameInfo);
        });
        gameSortAdpter.setOnItemChildClickListener((adapter, view, position) -> {
            // Comes from a row's more layout; here position is the category index.
            SortListItemData itemData = (SortListItemData) adapter.getData().get(position);
            TJManager.onEvent(getTargetActivity(),"onSortPageAllBtnClick",itemData.getTypeName());
            TypeListActivity.toTypeListActivity(getTargetActivity(),itemData.getTypeId(),itemData.getTypeName());
        });

        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            SortAdapter.SortItemBean itemBean = (SortAdapter.SortItemBean) adapter.getData().get(position);
            // callbackData sets position to the category's index. Tapping the third name (position
            // 2) therefore puts category 2 at the top of the game list with offset 0.
            int scrolPos = itemBean.getPosition();
            LogUtils.d("点击的类别名称:"+itemBean.getTypeName()+" position:"+scrolPos);
            // Set before the jump so the onScrolled calls it triggers leave the tapped highlight
            // alone.
            isClick = true;
            linearLayoutManager1.scrollToPositionWithOffset(scrolPos, 0);
            updateSortNameList(position);
        });

        recvGame.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.d("newState"+newState);
                // Any drag, fling or settle clears isClick, so later onScrolled calls follow the
                // game list again.
                isClick = false;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The highlight follows the last fully visible category, except at the very top.
                // Example: with rows 2 to 4 fully visible, name 4 is scrolled into view and
                // checked. With row 0 fully visible, name 0 is checked.
                if (!isClick){
                    int lastVisiblePosition = linearLayoutManager1.findLastCompletelyVisibleItemPosition();
                    int firstVisibleItem = linearLayoutManager1.findFirstCompletelyVisibleItemPosition();
                    if (firstVisibleItem == 0){
                        updateSortNameList(0);
                    }else {
                        linearLayoutManager2.scrollToPosition(lastVisiblePosition);
                        updateSortNameList(lastVisiblePosition);
                    }
                }
            }
        });

        search_top_layout.setOnClickListener(this);
        btn_error_view.setOnClickListener(this);
    }

    @Override
    public void onFragmentFirst() {
        LogUtils.d("onFragmentFirst");
        // Runs only on first visibility; later reloads come from the error button in onClick.
        presenter.getGameSortListData();

    }

    @Override
    public void onFragmentVisble() {

    }

    @Override
    public void onFragmentInVisible() {

    }

    @Override
    public void callbackData(GameSortDataInfo info) {
        // A null result shows the error view and leaves any earlier lists as they were.
        if (info == null){
            error_view.setVisibility(View.VISIBLE);
            return;
        }
        searchText = info.getSearchText();
        ViewTool.setText(text_search,searchText,"游戏名称");
        List<SortListItemData> sortListDataList = info.getSortListData();
        // The search text has already been applied before this empty check.
        if (sortListDataList==null||sortListDataList.size()==0){
            error_view.setVisibility(View.VISIBLE);
            return;
        }
        error_view.setVisibility(View.GONE);
        List<SortAdapter.SortItemBean> itemBeanList = new ArrayList<>();
        for (SortListItemData data : sortListDataList) {
            String typeName = data.getTypeName();
            SortAdapter.SortItemBean itemBean = new SortAdapter.SortItemBean();
            // indexOf gives each category's list index, and only index 0 starts checked. If
            // SortListItemData treats two entries as equal, both get the first one's index.
            itemBean.setPosition(sortListDataList.indexOf(data));
            itemBean.setTypeName(typeName);
            itemBean.setCheck(sortListDataList.indexOf(data)==0);
            itemBeanList.add(itemBean);
        }
        // Refilled in place because sortAdapter holds this same list.
        sortItemBeanList.clear();
        sortItemBeanList.addAll(itemBeanList);
        sortAdapter.notifyDataSetChanged();
        // Receives the raw categories, so game-list rows and sidebar items share indexes.
        gameSortAdpter.setMMData(1,false,sortListDataList);
    }

    @Override
    public void callbackSearchKeyData(SearchKeyDataInfo info) {

    }

    @Override
    public void callbackSearchPageData(SearchPageDataInfo info) {

    }

    @Override
    public Activity getTargetActivity() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        // Matched by identity against the bound views.
        if (v == search_top_layout){
            TJManager.onEvent(getTargetActivity(),"onSortSearchClick");
            SearchActivity.toSearchActivity(getActivity());
        }else if (v == btn_error_view){
            presenter.getGameSortListData();
        }
    }

    /**
     * 更新类别名称列表状态
     */
    private void updateSortNameList(int check){
        // Beans do not override equals, so indexOf finds each bean at its own index. Only the bean
        // at check is marked. A value outside the list, such as -1 when no game row is fully
        // visible, leaves every name unchecked.
        if (sortItemBeanList.size()!=0){
            for (SortAdapter.SortItemBean itemBean: sortItemBeanList) {
                if (sortItemBeanList.indexOf(itemBean) == check){
                    itemBean.setCheck(true);
                }else {
                    itemBean.setCheck(false);
                }
            }
            sortAdapter.notifyDataSetChanged();
        }
    }

}

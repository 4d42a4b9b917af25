/*
 * Runs the search screen, which shows a panel of hot keywords, hot categories and local history,
 * and swaps that panel for a paged result list once a keyword search returns. Every trigger goes
 * through search(): the search button, the keyboard search action, a hot keyword and a history
 * label. search() hands the term to SortPresenter, which answers through callbackSearchKeyData and
 * callbackSearchPageData. initView wires views and listeners, while initViewData creates the
 * presenter that those listeners call.
 */
package com.dn.cpyr.yxhj.hlyxc.module.sort.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData.GameSortDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemTypeInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData.SearchPageDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.ItemTypeGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData.SearchKeyDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppExtUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListAdapter;
import com.dn.cpyr.yxhj.hlyxc.module.sort.presenter.SortContract;
import com.dn.cpyr.yxhj.hlyxc.module.sort.presenter.SortPresenter;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener, SortContract.view {

    @Override
    public int layoutId() {
        return R.layout.activity_search;
    }

    @BindView(R.id.layout_left)
    public LinearLayout layout_left;

    @BindView(R.id.edit_clear_btn)
    public ImageView edit_clear_btn;

    @BindView(R.id.text_search)
    public EditText textSearch;

    @BindView(R.id.hot_flowlayout)
    public LabelsView hotFlowlayout;

    @BindView(R.id.hot_search_recv)
    public RecyclerView hot_search_recv;

    @BindView(R.id.btn_clear_his)
    public TextView btnClearHis;

    @BindView(R.id.his_flowlayout)
    public LabelsView hisFlowlayout;

    @BindView(R.id.btn_search)
    public TextView btn_search;

    @BindView(R.id.search_bg_view)
    public NestedScrollView search_bg_view;

    @BindView(R.id.mm_recyclerView)
    public MMRecyclerView mmRecyclerView;

    @BindView(R.id.hot_layout)
    public LinearLayout hotLayout;

    @BindView(R.id.search_sort_layout)
    public LinearLayout searchSortLayout;

    @BindView(R.id.search_his_layout)
    public ConstraintLayout searchHisLayout;

    /**
     * Created in initViewData; holds the query and page counter that the result callbacks read.
     */
    public SortPresenter presenter;
    public HotKeyAdapter hotKeyAdapter;
    public TypeListAdapter searchAdapter;


    @Override
    public void initView() {

        // Hot keywords show in two columns, and HotKeyAdapter pads each item by its column.
        hot_search_recv.setLayoutManager(new GridLayoutManager(this, 2));
        hotKeyAdapter = new HotKeyAdapter(this, R.layout.item_hot_key, new ArrayList<>());
        hotKeyAdapter.bindToRecyclerView(hot_search_recv);
        hotKeyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item goes through Html.fromHtml and trim, so any markup is dropped before the
            // term is logged and searched as a new search.
            String hotKey = Html.fromHtml((String) adapter.getData().get(position)).toString().trim();
            TJManager.onEvent(getTargetActivity(), "onSearchPageContentClick", hotKey);
            LogUtils.d("点击热门搜索:" + hotKey);
            search(true, hotKey);
        });

        searchAdapter = new TypeListAdapter(this, R.layout.item_type_list_view, new ArrayList());
        // The load-more callback asks for the next page; search(false, null) only reads the box,
        // and the presenter pages with its stored query.
        mmRecyclerView.initBaseLayout(searchAdapter, new LinearLayoutManager(this), null, () -> {
            search(false, null);
        });

        searchAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Result items are ItemTypeGameInfo; a click logs the app name with the current query,
            // then opens the game's detail page.
            ItemGameInfo itemTypeGameInfo = (ItemTypeGameInfo) adapter.getData().get(position);
            HashMap<String, String> mapSearch = new HashMap<>();
            mapSearch.put("appName", itemTypeGameInfo.getAppName());
            mapSearch.put("content", presenter.getSearchText());
            TJManager.onEvent(getTargetActivity(), "onSearchPageResultClick", mapSearch);
            GameDetailActivity.toDetailActivity(SearchActivity.this, itemTypeGameInfo.getGameId());
        });

        searchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_start) {

                ItemGameInfo itemTypeGameInfo = (ItemTypeGameInfo) adapter.getData().get(position);

                if (view instanceof TextView) {
                    // The start button's label decides: the matching label launches the game, and
                    // any other label opens its detail screen through AppExtUtils.
                    if (((TextView) view).getText().equals("去玩")) {
                        //打开游戏
                        TJManager.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityPlayBtnClick",
                                itemTypeGameInfo.getAppName());
                        AppExtUtils.startApp(getTargetActivity(), itemTypeGameInfo);
                    } else {
                        //打开详情
                        TJManager.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityCenterBtnClick",
                                itemTypeGameInfo.getAppName());
                        AppExtUtils.openDetailActivity(getTargetActivity(), itemTypeGameInfo);
                    }
                } else {
                    //统计
                    TJManager.onEvent(DataCenter.getInstance().getContext(), "onAppTypeActivityCenterBtnClick",
                            itemTypeGameInfo.getAppName());
                    //打开详情
                    GameDetailActivity.toDetailActivity(SearchActivity.this, itemTypeGameInfo.getGameId());
                }
            }
        });

        layout_left.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        btnClearHis.setOnClickListener(this);
        edit_clear_btn.setOnClickListener(this);
        listenerEditInput();
        initlabelListener();

        // Starts on the keyword panel with the result list hidden.
        showSearchGameLayout(false);

        textSearch.requestFocus();
        textSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(true, null);
            }
            // Returning false leaves the editor action to its default handling after the search
            // starts.
            return false;
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        closeKeybord(this, false);
    }

    @Override
    public void initViewData() {
        presenter = new SortPresenter(this);
        initPageData();
    }

    private void initPageData() {
        presenter.getSearchPageData();
        // Hot data arrives later through callbackSearchPageData, while history is read from local
        // storage right away.
        initSearchHisData();
    }

    private void initSearchHisData() {
        List<String> hisKeyList = SpManager.getSearchKeyHisData();

        // An empty or absent history hides the whole history section rather than showing an empty
        // label area.
        if (hisKeyList == null || hisKeyList.size() == 0) {
            searchHisLayout.setVisibility(View.GONE);
            return;
        } else {
            searchHisLayout.setVisibility(View.VISIBLE);
        }

        hisFlowlayout.setLabels(hisKeyList);
    }

    private void listenerEditInput() {
        textSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable arg0) {

            }

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            public void onTextChanged(CharSequence str, int arg1, int arg2, int arg3) {
                String content = str.toString();

                // Clearing the box, or leaving only spaces, returns to the keyword panel; typing
                // never shows results, which appear only after a search callback.
                if (content.trim().length() <= 0) {
                    showSearchGameLayout(false);
                    edit_clear_btn.setVisibility(View.INVISIBLE);
                } else {
                    edit_clear_btn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the term for the presenter. A new search picks, in order, the given term, then the
     * trimmed box text, then the box hint, and writes the chosen term back into the box with the
     * cursor at its end. For example, an empty box with hint "abc" searches "abc" and fills the
     * box with it. A next-page call passes the box text, which the presenter only checks for
     * blankness.
     */
    private void search(boolean newSearch, String hint) {

        String searchText = "";
        if (newSearch) {
            if (StringUtil.isStringEmpty(hint)) {
                searchText = textSearch.getText().toString().trim();

                if (StringUtil.isStringEmpty(searchText)) {
                    searchText = textSearch.getHint().toString().trim();
                    textSearch.setText(searchText);
                    textSearch.setSelection(searchText.length());
                }
            } else {
                searchText = hint;
                textSearch.setText(hint);
                textSearch.setSelection(hint.length());
            }
        } else {
            searchText = textSearch.getText().toString().trim();
        }

        presenter.searchKeyData(newSearch, searchText);
        // The keyboard is hidden even when the presenter rejects a blank term.
        closeKeybord(this, false);
    }

    private void initlabelListener() {

        hisFlowlayout.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // History labels carry the term as data, so a click repeats that search as a new
                // one.
                search(true, data.toString());
            }
        });

        hotFlowlayout.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Hot-category labels carry ItemTypeInfo and open that category's list screen
                // instead of searching.
                ItemTypeInfo info = (ItemTypeInfo) data;
                TJManager.onEvent(getTargetActivity(), "onSearchPageContentClick", data.toString());
                TypeListActivity.toTypeListActivity(getTargetActivity(), info.getTypeId(), info.getTypeName());
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == layout_left) {
            finish();
        } else if (view == btn_search) {
            TJManager.onEvent(getTargetActivity(), "onSearchPageBtnClick");
            search(true, null);
        } else if (view == btnClearHis) {

            // Clearing storage and then re-reading history makes the section follow what is
            // stored.
            SpManager.clearSearchKeyHisData();
            initSearchHisData();
        } else if (view == edit_clear_btn) {
            // Setting empty text fires onTextChanged, which switches back to the panel; the
            // keyboard is then shown again for new input.
            textSearch.setText("");
            closeKeybord(this, true);
        }
    }

    @Override
    public void callbackData(GameSortDataInfo mGameSortDataInfo) {
    }

    private void showSearchGameLayout(boolean show) {
        if (show) {
            mmRecyclerView.setVisibility(View.VISIBLE);
            search_bg_view.setVisibility(View.INVISIBLE);
        } else {
            mmRecyclerView.setVisibility(View.INVISIBLE);
            search_bg_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void callbackSearchKeyData(SearchKeyDataInfo info) {
        // History is refreshed first because the presenter stored the term when the new search
        // began.
        initSearchHisData();
        showSearchGameLayout(true);

        if (info == null) {
            // On failure the adapter gets null data with the current page, an empty-result message
            // and a retry message.
            searchAdapter.setMMData(presenter.searchPage, false, null, "未找到相关游戏,尝试更换搜索内容吧!", "网络开小差了,点击重试");
            return;
        }

        // bHasMore is true only when getHasNext returns the string "0"; any other value, null
        // included, gives false.
        boolean bHasMore = "0".equals(info.getHasNext());

        searchAdapter.setMMData(presenter.searchPage, bHasMore
                , info.getGameList(), "未找到相关游戏哦,尝试更换搜索内容吧!", "网络开小差了,点击重试");
    }

    @Override
    public void callbackSearchPageData(SearchPageDataInfo info) {

        // Without page data, both the hot keyword and the hot category sections are hidden.
        if (info == null) {
            hotLayout.setVisibility(View.GONE);
            searchSortLayout.setVisibility(View.GONE);
            return;
        }

        // A hint sent by the server becomes the box hint, which search() falls back to when the
        // box is empty.
        String searchTextHit = info.getSearchText();
        if (!StringUtil.isStringEmpty(searchTextHit)) {
            textSearch.setHint(searchTextHit);
        }

        List<String> hotKeyList = info.getHotTextList();
        List<ItemTypeInfo> hotTypeList = info.getHotSortList();

        // Both lists are read without a null check, so page data must carry them; each empty list
        // hides only its own section.
        if (hotKeyList.size() <= 0) {
            hotLayout.setVisibility(View.GONE);
        } else {
            hotLayout.setVisibility(View.VISIBLE);
            hotKeyAdapter.setMMData(1, false, hotKeyList);
        }

        if (hotTypeList.size() <= 0) {
            searchSortLayout.setVisibility(View.GONE);
        } else {
            searchSortLayout.setVisibility(View.VISIBLE);
            // Labels show each category's name, while the click listener gets the ItemTypeInfo
            // back as data.
            hotFlowlayout.setLabels(hotTypeList, (label, position, data) -> data.getTypeName());
        }

    }

    /**
     * With show true the soft keyboard opens on the search box; otherwise it is hidden through the
     * window token of the activity's decor view. If there is no input manager, nothing happens.
     */
    public void closeKeybord(Activity activity, boolean show) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);

        if (imm != null) {
            if (show) {
                imm.showSoftInput(textSearch, 0);
            } else {
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),
                        0);
            }
        }
    }

    /**
     * Starts the screen from the caller's context with a plain intent and no extras.
     */
    public static void toSearchActivity(Context context) {

        context.startActivity(new Intent(context, SearchActivity.class));
    }
}

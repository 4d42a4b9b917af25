/*
 * Drives the home game screen: a four-column grid of games under a header holding a history row, a
 * game type row and an album row. onRefreshPageData and loadMore set the shared page field and
 * call GamePresenter.getAllGameInfo, and results come back through setGameInfo. There, page 1
 * refills the type and album rows, and a failed later page steps page back. The history row is
 * read through DBManager on each refresh and again on each MainHisEvent. showAppGuide can lay a
 * one-time guide over the logo, and a push dialog may appear when a page's first game matches the
 * current promotion.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.SPUtils;
import com.dn.cpyr.yxhj.hlyxc.common.view.guideview.Guide;
import com.dn.cpyr.yxhj.hlyxc.common.view.guideview.GuideBuilder;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemAlbumData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemTypeInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppExtUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.EventUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.AppWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.AlbumActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.album.detail.AlbumDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.presenter.GameContract;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.presenter.GamePresenter;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.push.PushGuideDialog;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.push.PushManager;
import com.dn.cpyr.yxhj.hlyxc.module.game.myLike.MyLikeActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.guide.GameGuideComponent;
import com.dn.cpyr.yxhj.hlyxc.module.learn.LearnMainActivity;
import com.dn.cpyr.yxhj.hlyxc.module.sort.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the grid's item click listener and as the click listener for
 * the top search bar.
 */
public class GameFragment extends BaseLazyLoadFragment implements
        GameContract.view, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    public GamePresenter presenter;
    /**
     * Page last requested for the grid; while it is 1, setGameInfo refills the header rows, and it
     * is lowered again when a later page comes back null.
     */
    public int page = 1;
    @BindView(R.id.mm_recyclerView)
    public MMRecyclerView mmRecyclerView;
    public GameListAdapter gameListAdapter;
    public HeaderTypeAdapter headerTypeAdapter;
    public HeaderAlbumAdapter headerAlbumAdapter;
    /**
     * Inflated only once and kept, so a repeat initHeaderView call finds its views in the same
     * header; the grid adapter shows it above the games.
     */
    public View headerView;
    public LinearLayout header_his_layout, pop_right_layout, album_layout;
    public HeaderHisAdapter headerAdapter;
    @BindView(R.id.search_top_layout)
    public ConstraintLayout search_top_layout;
    @BindView(R.id.top_image_logo)
    public ImageView top_image_logo;

    public static GameFragment newInstance(Bundle args) {
        GameFragment fragment = new GameFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_main;
    }

    @Override
    public void initView(View view) {
        presenter = new GamePresenter(this);
        // The header is built first because addHeaderView below needs headerView.
        initHeaderView();
        gameListAdapter = new GameListAdapter(getTargetActivity(), R.layout.item_home_grid, new ArrayList<>());
        // The grid has 4 columns, the same count given to GridSpaceItemDecoration; the two
        // callbacks route to onRefreshPageData and loadMore.
        mmRecyclerView.initBaseLayout(gameListAdapter, new GridLayoutManager(getTargetActivity(), 4),
                this::onRefreshPageData, this::loadMore);
        gameListAdapter.addHeaderView(headerView);
        gameListAdapter.openLoadAnimation();
        gameListAdapter.setOnItemClickListener(this);
        mmRecyclerView.addItemDecoration(new GridSpaceItemDecoration(4, 50, true));
        search_top_layout.setOnClickListener(this);
        top_image_logo.setOnClickListener(this);

    }

    /**
     * Reuses headerView if it already exists, but always creates new adapters and click handlers
     * for the history, type and album rows, each of which scrolls horizontally.
     */
    private void initHeaderView() {
        if (headerView == null) {
            headerView = LayoutInflater.from(getTargetActivity()).inflate(R.layout.main_list_header_view, null);
        }
        header_his_layout = headerView.findViewById(R.id.header_his_layout);
        pop_right_layout = headerView.findViewById(R.id.pop_right_layout);
        album_layout = headerView.findViewById(R.id.album_layout);
        LinearLayout btn_type_all = headerView.findViewById(R.id.btn_type_all);
        LinearLayout btn_album_all = headerView.findViewById(R.id.btn_album_all);
        TextView game_search = headerView.findViewById(R.id.game_search);
        RecyclerView recv_main_header = headerView.findViewById(R.id.recv_main_header);
        recv_main_header.setLayoutManager(new LinearLayoutManager(getTargetActivity(), LinearLayoutManager.HORIZONTAL, false));
        headerAdapter = new HeaderHisAdapter(getTargetActivity(), R.layout.item_main_header_his, new ArrayList<>());
        headerAdapter.bindToRecyclerView(recv_main_header);
        // Reports the tapped game's name, then opens it through AppExtUtils.startApp; position
        // indexes headerAdapter's current data.
        headerAdapter.setOnItemClickListener((adapter, view, position) -> {
            TJManager.onEvent(DataCenter.getInstance().getContext(), "onAppMyLikeListItemClick", headerAdapter.getData().get(position).getAppName());

            GameEntity data = headerAdapter.getData().get(position);
            AppExtUtils.startApp(getTargetActivity(), data);
        });
        pop_right_layout.setOnClickListener(view -> {
            TJManager.onEvent(DataCenter.getInstance().getContext(), "onAppMyLikeListAllBtnClick");

            MyLikeActivity.goMyLikeActivity(getTargetActivity());

        });

        RecyclerView recv_main_type = headerView.findViewById(R.id.recv_main_type);
        recv_main_type.setLayoutManager(new LinearLayoutManager(getTargetActivity(), LinearLayoutManager.HORIZONTAL, false));
        headerTypeAdapter = new HeaderTypeAdapter(getTargetActivity(), R.layout.item_main_header_type, new ArrayList<>());
        headerTypeAdapter.bindToRecyclerView(recv_main_type);
        headerTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ItemTypeInfo itemTypeInfo = headerTypeAdapter.getData().get(position);
            TJManager.onEvent(DataCenter.getInstance().getContext(), "onAppTypeListItemClick", itemTypeInfo.getTypeName());

            TypeListActivity.toTypeListActivity(getTargetActivity(), itemTypeInfo.getTypeId(), itemTypeInfo.getTypeName());
        });
        // Switches to the type tab through EventUtil instead of opening a new screen.
        btn_type_all.setOnClickListener(view -> {
            EventUtil.toTypeFragment();
            TJManager.onEvent(getTargetActivity(), "onHomeGameTypeAllBtn");
        });

        RecyclerView album_recycler = headerView.findViewById(R.id.recv_main_album);
        album_recycler.setLayoutManager(new LinearLayoutManager(getTargetActivity(), LinearLayoutManager.HORIZONTAL, false));
        headerAlbumAdapter = new HeaderAlbumAdapter(getTargetActivity(), R.layout.item_main_header_album, new ArrayList<>());
        headerAlbumAdapter.bindToRecyclerView(album_recycler);
        // The item comes from the adapter passed to the listener, headerAlbumAdapter, and is cast
        // to ItemAlbumData.
        headerAlbumAdapter.setOnItemClickListener((adapter, view, position) -> {
            ItemAlbumData myInfo = (ItemAlbumData) adapter.getData().get(position);
            AlbumDetailActivity.toAlbumDetailActivity(getTargetActivity(), myInfo.getAlbumId());
            TJManager.onEvent(getTargetActivity(), "onAlbumImageClick", myInfo.getAlbumName());

        });
        btn_album_all.setOnClickListener(view -> {
            AlbumActivity.toAlbumActivity(getTargetActivity());
            TJManager.onEvent(getTargetActivity(), "onAlbumAllBtnClick");
        });

        game_search.setOnClickListener(view -> {
            TJManager.onEvent(getTargetActivity(), "onHomeGameSearchBtn");

            SearchActivity.toSearchActivity(getTargetActivity());
        });
    }

    /**
     * Delivered on the main thread with priority 1000, so it is reached ahead of lower-priority
     * subscribers of the same event; it only reloads the history row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1000)
    public void onMessageEvent(MainHisEvent event) {
        LogUtils.i("触发游戏历史列表更新");
        initHeaderHisViewData();
    }


    /**
     * Reads games from DBManager.getAllDownSucGame through a callback and shows them in the
     * history row, or hides the row when the list is empty; a null result leaves the row
     * unchanged.
     */
    public void initHeaderHisViewData() {
        DBManager.getAllDownSucGame(result -> {
            if (result != null) {

                List<GameEntity> gameEntities = (List<GameEntity>) result;
                LogUtils.i("initHeaderHisViewData:" + gameEntities);
                // An empty list returns before the exposure report, so the report is sent only
                // once there are games to show.
                if (gameEntities.size() == 0) {
                    if (header_his_layout != null)
                        header_his_layout.setVisibility(View.GONE);
                    return;
                }
                //记录曝光事件
                boolean b = (boolean) SPUtils.get(DataCenter.getInstance().getContext(), "mylikeViewIsFirstShow", true);
                if (b) {
                    TJManager.onEvent(DataCenter.getInstance().getContext(), "onAppMyLikeListShow");
                    SPUtils.put(DataCenter.getInstance().getContext(), "mylikeViewIsFirstShow", false);
                }
                // Guarded, so a callback that finds no header layout touches no views.
                if (header_his_layout != null) {
                    header_his_layout.setVisibility(View.VISIBLE);
                    headerAdapter.setNewData(gameEntities);
                }
            }
        });
    }


    private void initHeaderTypeViewData(List<ItemTypeInfo> list) {
        if (list != null) {
            headerTypeAdapter.setNewData(list);
        }
    }

    @Override
    public void onFragmentFirst() {

    }
    /**
     * Kept in a field so the three dismiss paths built in addLayer can reach the guide they belong
     * to.
     */
    public Guide guide;
    /**
     * Builds a dimmed overlay around top_image_logo with alpha 200, corner 20 and padding 10; the
     * target stays clickable and the overlay does not dismiss itself. The app window layout is
     * hidden while the guide is shown and restored on dismiss. The timer's end, a click on the
     * component and a click on the guide view each dismiss the guide and then open
     * LearnMainActivity, unless DataCenter's mode is "2".
     */
    private void addLayer() {
        TJManager.onEvent(getTargetActivity(), "onMainAppTypeGuideShow", "游戏引导");
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(top_image_logo).setAlpha(200)
                .setHighTargetCorner(20).setHighTargetClickable(true).setAutoDismiss(false).setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                AppWindowController.getInstance().hideLayout();
            }

            @Override
            public void onDismiss() {
                AppWindowController.getInstance().showLayout();
            }
        });
        guide = builder.createGuide();
        GameGuideComponent gameGuideComponent = new GameGuideComponent(getTargetActivity(), new GameGuideComponent.TimeEndCallback() {
            @Override
            public void onTimeEnd() {
                if (guide != null) {
                    guide.dismiss();
                }
                if (DataCenter.getInstance().getMode().equals("2"))return;
                LearnMainActivity.toLearnMainActivity(getTargetActivity());
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (guide != null) {
                    guide.dismiss();
                }
                if (DataCenter.getInstance().getMode().equals("2"))return;
                LearnMainActivity.toLearnMainActivity(getTargetActivity());
            }
        });
        guide.setComponent(gameGuideComponent);

        guide.setGuideViewClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (guide != null) {
                    guide.dismiss();
                }
                if (DataCenter.getInstance().getMode().equals("2"))return;
                LearnMainActivity.toLearnMainActivity(getTargetActivity());
            }
        });

        // The guide shows only when the fragment is not hidden and the logo is on screen;
        // otherwise no timer starts and setFirstShowGameLayer is not called, so a later
        // showAppGuide call can try again.
        String tmp = "isHiden->" + isHidden() + " isShow->" + (top_image_logo != null && top_image_logo.isShown());
        LogUtils.d(tmp);
        if (!isHidden() && (top_image_logo != null && top_image_logo.isShown())) {
            gameGuideComponent.startTime();
            guide.show(getTargetActivity());
            SpManager.setFirstShowGameLayer();//设置只展示一次
        }

    }
    /**
     * 展示游戏浮层. The main screen asks for it while this fragment may not be attached yet, so
     * the delay runs on the main looper rather than the activity's.
     */
    public void showAppGuide() {
        // Acts only while SpManager.getFirstShowGameLayer is true; addLayer checks visibility only
        // after the 1500 ms wait.
        if (SpManager.getFirstShowGameLayer()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                addLayer();
            }, 1500);
        }
    }

    @Override
    public void onFragmentVisble() {
        // Loads only when the grid is empty, so returning to the tab keeps the pages already
        // loaded instead of fetching them again.
        if (gameListAdapter.getData().size()==0){
            onRefreshPageData();
        }
    }

    @Override
    public void onFragmentInVisible() {

    }

    private void onRefreshPageData() {
        // Resetting to 1 makes setGameInfo refill the type and album rows; the loading view covers
        // the grid, and the history row is reloaded from the database.
        page = 1;
        presenter.getAllGameInfo(page);
        gameListAdapter.showLoadView("数据加载中...");
        initHeaderHisViewData();
    }

    private void loadMore() {
        // Raised before the request; a null response makes setGameInfo lower it again, for example
        // 2 to 3 and back to 2.
        page++;
        presenter.getAllGameInfo(page);

    }


    /**
     * A null response hides the whole header, passes null to the grid for the current page and
     * lowers page when it is above 1, so page 1 stays 1. Otherwise only page 1 refreshes the type
     * and album rows, and every page hands its games to the grid.
     */
    @Override
    public void setGameInfo(HomeGameData gameInfo) {
        if (gameInfo == null) {
            headerView.setVisibility(View.GONE);
            gameListAdapter.setMMData(page, false, null);
            if (page > 1) {
                page--;
            }
        } else {
            if (page == 1) {
                List<ItemTypeInfo> gameTypes = gameInfo.getGameTypes();
                initHeaderTypeViewData(gameTypes);

                List<ItemAlbumData> albumList = gameInfo.getAlbumList();

                // The album row appears only when there is at least one album and is hidden
                // otherwise.
                if (albumList != null && albumList.size() != 0) {
                    album_layout.setVisibility(View.VISIBLE);
                    headerAlbumAdapter.setMMData(1, false, albumList);
                } else {
                    album_layout.setVisibility(View.GONE);
                }
            }
            headerView.setVisibility(View.VISIBLE);
            String hasNext = gameInfo.getHasNext();
            List<ItemGameInfo> list = gameInfo.getGameList();
            // The second argument is true exactly when hasNext is "0"; a null hasNext gives false,
            // because the constant is the receiver of equals.
            gameListAdapter.setMMData(page, "0".equals(hasNext), list);
            // On every page, including later ones, only the first game is checked against the
            // promotion.
            if (list.size()!=0) {
                showPushGuide(list.get(0));
            }
        }
    }

    /**
     * Shows PushGuideDialog only while the SP flag push_guide (default true) is true,
     * PushManager.promoteInfo is set and the game's id equals the promoted id; the flag is not
     * changed here.
     */
    private void showPushGuide(ItemGameInfo itemGameInfo) {
        boolean push_guide = (boolean) SPUtils.get(getActivity(), "push_guide", true);
        if (!push_guide) return;
        if (PushManager.promoteInfo == null) return;
        if (itemGameInfo.getGameId().equals(PushManager.promoteInfo.getGameId())) {
            PushGuideDialog dialog = new PushGuideDialog(getTargetActivity());
            dialog.setGameInfo(itemGameInfo);
            dialog.show();
        }
    }

    /**
     * Casts the host activity; like getActivity, it returns null while the fragment is not
     * attached.
     */
    @Override
    public BaseActivity getTargetActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * Reports the tapped game's name, where a null name becomes the text "null" through
     * concatenation, then opens the game's detail screen.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ItemGameInfo gameInfo = (ItemGameInfo) adapter.getData().get(position);
        TJManager.onEvent(DataCenter.getInstance().getContext(), "onHomePageGameClick", gameInfo.getAppName() + "");
        AppExtUtils.openDetailActivity(getTargetActivity(), gameInfo);
    }

    @Override
    public void onClick(View view) {
        if (view == search_top_layout) {
            //统计热搜搜索
            TJManager.onEvent(getTargetActivity(), "onMainSortSearchClick");
            SearchActivity.toSearchActivity(getActivity());
        }


    }
}

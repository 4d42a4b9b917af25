/*
 * Runs the learning-mode screen: a four-column grid of apps loaded page by page through
 * LearnPresenter, under a header that holds a horizontal list of downloaded learning apps and a
 * horizontal list of categories. initView builds the header and adapters, and initViewData creates
 * the presenter, starts the first load and may schedule a one-time guide over the top logo. Page
 * results come back through callbackApp, and the downloaded-app list reloads on pull-to-refresh
 * and on each MainHisEvent. Tapping the logo or finishing the guide switches to MainActivity and
 * closes this screen, and two back presses within two seconds call ADManager.exit.
 */
package com.dn.cpyr.yxhj.hlyxc.module.learn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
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
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemTypeInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getLearnMainData.LearnMainDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppExtUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLearnActivity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.AppWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.GameListAdapter;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.GridSpaceItemDecoration;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.HeaderHisAdapter;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.HeaderTypeAdapter;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.guide.LearnGuideComponent;
import com.dn.cpyr.yxhj.hlyxc.module.learn.presenter.LearnContract;
import com.dn.cpyr.yxhj.hlyxc.module.learn.presenter.LearnPresenter;
import com.dn.cpyr.yxhj.hlyxc.module.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearnMainActivity extends BaseLearnActivity<LearnPresenter> implements BaseQuickAdapter.OnItemClickListener, LearnContract.view, View.OnClickListener {

    /**
     * Filled in by LearnMainActivity_ViewBinding and cleared again on unbind.
     */
    @BindView(R.id.mm_recyclerView)
    public MMRecyclerView mmRecyclerView;
    public GameListAdapter gameListAdapter;

    @BindView(R.id.learn_top_logo)
    public ImageView learn_top_logo;

    public Guide guide;
    public LearnGuideComponent component;

    //支持双击返回键退出
    public long lastKeyDownTime = 0;

    public static void toLearnMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LearnMainActivity.class));
    }

    @Override
    public int layoutId() {
        return R.layout.activity_learn;
    }

    @Override
    public Activity getTargetActivity() {
        return this;
    }


    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initHeaderView();
        // The grid starts with 20 empty ItemGameInfo entries from initAppData until presenter data
        // arrives.
        gameListAdapter = new GameListAdapter(this, R.layout.item_home_grid, initAppData());
        // Pull-to-refresh runs onRefreshPageData, which calls getAllLearnApp(true) and reloads the
        // header list, and load-more calls getAllLearnApp(false); both lambdas read presenter only
        // when they fire, so presenter must be set by then.
        mmRecyclerView.initBaseLayout(gameListAdapter, new GridLayoutManager(this, 4), this::onRefreshPageData, () -> presenter.getAllLearnApp(false));
        // headerView is only non-null because initHeaderView ran just above.
        gameListAdapter.addHeaderView(headerView);
        // 添加动画效果
        gameListAdapter.openLoadAnimation();
        // 添加监听器
        gameListAdapter.setOnItemClickListener(this);        //item点击事件
        // 增加item间距
        mmRecyclerView.addItemDecoration(new GridSpaceItemDecoration(4, 50, true));
        gameListAdapter.setEnableLoadMore(false);
        learn_top_logo.setOnClickListener(this);
        Toast.makeText(this, "切换至学习模式", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initViewData() {
        presenter = new LearnPresenter(this);
        onRefreshPageData();
        showAppGuide();
    }

    @Override
    public void onClick(View v) {
        // Compares by reference, so only the bound logo view triggers the switch.
        if (v == learn_top_logo){
            exit();
            // Still runs after exit, because finish only schedules the activity's teardown.
            SpManager.putAppModeNum();
        }
    }

    //下拉刷新数据
    private void onRefreshPageData() {
        presenter.getAllLearnApp(true);
        //更新本地自己的数据
        initHeaderHisViewData();
    }

    private List<ItemGameInfo> initAppData() {
        List<ItemGameInfo> items = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            ItemGameInfo homeGameItem = new ItemGameInfo();
            items.add(homeGameItem);
        }
        return items;
    }

    //分类列表
    public HeaderTypeAdapter headerTypeAdapter;
    /**
     * A null list leaves the current categories in place.
     */
    private void initHeaderTypeViewData(List<ItemTypeInfo> datas) {
        if (datas != null) headerTypeAdapter.setNewData(datas);
    }

    public LinearLayout pop_right_layout, header_his_layout;
    public HeaderHisAdapter headerAdapter;//历史列表头布局
    public View headerView;
    private void initHeaderView(){
        // Reuses an already inflated header, but the adapters and listeners below are always
        // rebuilt.
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.learn_main_header_view, null);
        }
        header_his_layout = headerView.findViewById(R.id.header_his_layout);
        pop_right_layout = headerView.findViewById(R.id.pop_right_layout);
        final RecyclerView recv_main_header = headerView.findViewById(R.id.recv_main_header);
        recv_main_header.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        headerAdapter = new HeaderHisAdapter(this, R.layout.item_main_header_his, new ArrayList<>());
        headerAdapter.bindToRecyclerView(recv_main_header);
        // position indexes headerAdapter's data, so the same GameEntity is logged and then
        // launched.
        headerAdapter.setOnItemClickListener((adapter, view, position) -> {
            //统计最近游戏点击
            TJManager.onEvent(DataCenter.getInstance().getContext(), "onLearnPageUseHisGame", headerAdapter.getData().get(position).getAppName());//事件名字, 自定义参数
            GameEntity gm = headerAdapter.getData().get(position);
            AppExtUtils.startApp(getTargetActivity(), gm);
        });

        //分类列表
        RecyclerView recv_main_type = headerView.findViewById(R.id.recv_main_type);
        recv_main_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        headerTypeAdapter = new HeaderTypeAdapter(this, R.layout.item_main_header_type, new ArrayList<>());
        headerTypeAdapter.bindToRecyclerView(recv_main_type);
        // Opens the type list for the tapped category's id and name after logging the click.
        headerTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ItemTypeInfo itemTypeInfo = headerTypeAdapter.getData().get(position);
            //统计分类点击
            TJManager.onEvent(DataCenter.getInstance().getContext(), "onLearnPageTypeClick", itemTypeInfo.getTypeName());//事件名字, 自定义参数
            TypeListActivity.learnToTypeListActivity(this, itemTypeInfo.getTypeId(), itemTypeInfo.getTypeName());
        });

    }

    /*
    * 学习模式加载本地已下载的学习应用
    * */
    public void initHeaderHisViewData() {
        // The result arrives untyped and is cast to a list of GameEntity. A null result changes
        // nothing, an empty list hides the history section, and a non-empty one shows it and
        // replaces the adapter data.
        DBManager.getAllDownSucLearnApp(obj1 -> {
            if (obj1 != null) {
                List<GameEntity> data = (List<GameEntity>) obj1;
                LogUtils.i("initHeaderHisViewData:" + data);
                if (data.size() != 0) {
                    //埋点“我的喜欢”列表展示
                    if (SPUtils.get(DataCenter.getInstance().getContext(), "mylikeViewIsFirstShow", true)) {//判断是否第一次展示
                        TJManager.onEvent(DataCenter.getInstance().getContext(), "onAppMyLikeListShow");//事件名字
                        SPUtils.put(DataCenter.getInstance().getContext(), "mylikeViewIsFirstShow", false);
                    }

                    // Guards against the callback running before initHeaderView has found the
                    // layout.
                    if (header_his_layout != null) {
                        header_his_layout.setVisibility(View.VISIBLE);
                        headerAdapter.setNewData(data);
                    }
                } else {
                    if (header_his_layout != null) {
                        header_his_layout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 展示学习浮层
     */
    private void showAppGuide() {
        // The guide is only attempted while the stored first-show flag is set, and starts 1500 ms
        // later on the main looper.
        boolean learnFloat = SpManager.getFirstShowLearnLayer();
        if (learnFloat) {
            new Handler(getTargetActivity().getMainLooper()).postDelayed(() -> {
                addLayer();
            }, 1500);
        }
    }

    /**
     * 新手教程--添加浮层
     */
    private void addLayer() {
        TJManager.onEvent(getTargetActivity(), "onMainAppTypeGuideShow", "学习引导");//事件名字
        GuideBuilder guidebuilder = new GuideBuilder();
        // Auto-dismiss is off, so the overlay stays until the component callbacks below dismiss
        // it.
        guidebuilder.setTargetView(learn_top_logo)
                .setAlpha(200)
                .setHighTargetCorner(20)
                .setHighTargetClickable(true)
                .setAutoDismiss(false)
                .setHighTargetPadding(10);
        // AppWindowController's layout is hidden while the guide is visible and shown again when
        // it is dismissed.
        guidebuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onDismiss() {
                //引导提示框消失回调
                AppWindowController.getInstance().showLayout();
            }

            @Override
            public void onShown() {
                //引导提示框显示出来回调
                AppWindowController.getInstance().hideLayout();
            }
        });
        guide = guidebuilder.createGuide();
        // Both component callbacks do the same thing: they dismiss the guide if it exists and
        // switch to game mode through exit.
        component = new LearnGuideComponent(getTargetActivity(), () -> {
            if (guide != null) {
                guide.dismiss();
            }
            exit();
        }, v -> {
            if (guide != null) {
                guide.dismiss();
            }
            exit();
        });
        guide.setComponent(component);
        // Tapping the guide view opens MainActivity without finishing this activity or dismissing
        // the guide.
        guide.setGuideViewClick(view -> {
            MainActivity.toMainActivity(getTargetActivity());
        });
        // The flag is cleared only when the guide is actually shown; if the logo is not visible
        // yet, the flag stays set and the guide is tried again on a later launch.
        if (learn_top_logo != null && learn_top_logo.isShown()) {
            component.startTime();
            guide.show(getTargetActivity());
            SpManager.setFirstShowLearnLayer();//设置只展示一次
        }
    }

    /**
     * Delivered on the main thread at priority 1000, so it can touch the header views directly.
     */
    @Subscribe(priority = 1000, threadMode = ThreadMode.MAIN)//如果使用默认POSTING，在哪个线程发送事件就在对应线程处理事件。
    public void onMessageEvent(MainHisEvent event) {//处理事件，函数名可随意
        LogUtils.i("触发游戏历史列表更新");
        initHeaderHisViewData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is looked up in the adapter's own data list and cast to ItemGameInfo before
        // the detail screen opens.
        ItemGameInfo selectGame = (ItemGameInfo) adapter.getData().get(position);
        //统计游戏点击
        TJManager.onEvent(DataCenter.getInstance().getContext(), "onLearnPageAppIconClick", "" + selectGame.getAppName());//事件名字, 自定义参数
        AppExtUtils.openDetailActivity(getTargetActivity(), selectGame);
    }


    @Override
    public void callbackApp(LearnMainDataInfo data) {
        // A null response still reports the current page to the adapter, with a null list.
        if (data == null){
            gameListAdapter.setMMData(presenter.page, false, null);
        }else {
            // Categories are only replaced for page 1, so loading later pages keeps the header
            // unchanged.
            if (presenter.page == 1) {
                initHeaderTypeViewData(data.getAppTypes());
            }
            String hasNext = data.getHasNext();
            List<ItemGameInfo> appList = data.getAppList();
            // The second argument is true only when hasNext is exactly the string "0"; any other
            // value, including null, gives false.
            gameListAdapter.setMMData(presenter.page, "0".equals(hasNext), appList);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at time t shows the toast, a press at t+1500 exits, and a press at
        // t+2500 shows the toast again, because lastKeyDownTime is reset on every press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastKeyDownTime) < 2000) {
                //移除所有fragment事务
                FragmentManager fragmentManager = getSupportFragmentManager();
                int backStackEntryCount = fragmentManager.getBackStackEntryCount();
                // The entry count is read once, and each entry is popped synchronously before
                // ADManager.exit.
                for (int i = 0; i < backStackEntryCount; i++) {
                    fragmentManager.popBackStackImmediate();
                }
                ADManager.exit(this);
            } else {
                Toast.makeText(this, "双击两次即可退出程序!", Toast.LENGTH_SHORT).show();
            }
            lastKeyDownTime = currentTime;
            // Consuming the back key stops the default handling from finishing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
    * 退出学习模式
    * */
    private void exit() {
        TJManager.onEvent(getTargetActivity(), "onMainAppTypeBtnClick", "游戏");
        Intent intent = new Intent(this, MainActivity.class);
        // Marks the launch of MainActivity as a mode change through the appModeChang extra.
        intent.putExtra("appModeChang", true);
        startActivity(intent);
        Toast.makeText(this, "切换至游戏模式", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        cleanApp(intent);
    }

    /**
     * The package name comes from the new intent's packageName extra and is passed on as is, even
     * when absent.
     */
    private void cleanApp(Intent intent) {
        ADManager.killAppForPackage(intent.getStringExtra("packageName"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer started in addLayer; component stays null if the guide was never built.
        if (component != null) {
            component.stopTime();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkModeDialog();
    }
    /************************************************************************************************************************** 弹窗相关*/
    private void checkModeDialog() {
        LogUtils.d("checkModeDialog--learn->" + SpManager.getAppModeNum());
        // Requires user start mode "0" and a stored mode count of 3, and only runs if presenter is
        // already set after super.onCreate; the submission happens 500 ms later on the main
        // looper.
        if ("0".equals(DataCenter.getInstance().getUserStartMode()) && SpManager.getAppModeNum() == 3) {
            if (presenter != null){
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.submitAppStartSetting();
                    }
                }, 500);
            }
        }
    }


}

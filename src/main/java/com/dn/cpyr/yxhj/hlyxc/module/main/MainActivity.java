/*
 * Runs the app's main screen: six fragments behind a six-tab TabLayout, switched by hiding and
 * showing so each keeps its state, with the current tab index guarding against repeated switches.
 * Incoming intents, both at creation and on re-delivery, are checked for a JSON push payload,
 * which is re-posted as an EventBus event. They are also checked for vigame deep links that jump
 * to a tab, a fragment action or another activity. EventBus subscribers route download states to
 * the float-window controllers and tab, history and data refresh requests to the fragments held in
 * fields. Two back presses within two seconds exit through ADManager.
 */
package com.dn.cpyr.yxhj.hlyxc.module.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.GsonUtil;
import com.dn.cpyr.yxhj.hlyxc.common.util.ReflectUtils;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.FloatDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainTabEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.UMDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.HomeGameData;
import com.dn.cpyr.yxhj.hlyxc.model.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.EventUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad.AdFloatWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.AppWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view.ToastView;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.GameFragment;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.presenter.GameContract;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.myLike.MyLikeActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.typeList.TypeListActivity;
import com.dn.cpyr.yxhj.hlyxc.module.main.presenter.MainPresenter;
import com.dn.cpyr.yxhj.hlyxc.module.main.view.TabItemView;
import com.dn.cpyr.yxhj.hlyxc.module.personal.PersonalFragment;
import com.dn.cpyr.yxhj.hlyxc.module.rank.RankFragment;
import com.dn.cpyr.yxhj.hlyxc.module.sort.SortFragment;
import com.dn.cpyr.yxhj.hlyxc.module.task.TaskFragment;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides its tab logic, implements the game view callback with an empty setGameInfo and a click
 * listener with an empty onClick.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements GameContract.view, View.OnClickListener {
    @BindView(R.id.page_fragment)
    public FrameLayout page_fragment;

    @BindView(R.id.main_tabLayout)
    public TabLayout main_tabLayout;
    /**
     * Fragment fields are null until initTabLayout runs, so each event handler checks them before
     * use.
     */
    public GameFragment gameFragment;
    /**
     * The fragment now shown in page_fragment; null until the first switch, which then adds
     * without hiding anything.
     */
    public Fragment curenFrament;
    public TaskFragment taskFragment;
    public PersonalFragment personalFragment;
    public RankFragment rankFragment;
    public SortFragment sortFragment;
    public Timer timer; //定时器，定时任务


    //当前应该显示的选项卡index
    public int default_index = 1;
    /**
     * -1 means no tab is shown yet, so the first updateItem call never matches and always
     * switches; default_index 1 opens on the "游戏库" tab.
     */
    public int current_index = -1;

    /**
     * Tab titles in position order; the same index picks the fragment in fragments, and swichTab
     * finds a tab by matching these exact titles, so "个人" gives index 3.
     */
    public String[] tabs = new String[]{"排行", "游戏库", "分类", "个人", "任务", "提现"};
    /**
     * Filled in tab order by initTabLayout, so fragments.get(i) belongs to tab i.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Starting at 0 puts the first back press outside the two-second window, so it only shows the
     * toast.
     */
    public long lastKeyDownTime = 0; //键盘时间


    /**
     * 跳转到MainActivity
     * @param activity
     */
    public static void toMainActivity(Activity activity) {
        // Starts with no data or extras, so the push and deep-link parsing in onCreate find
        // nothing to act on.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * 检查模式弹窗
     * @param intent
     */
    private void checkModeDialog(Intent intent) {
        LogUtils.d("checkModeDialog--main->" + SpManager.getAppModeNum());
        // Runs only for intents flagged appModeChang. The mode dialog is then offered only when
        // the user's start mode is "0", the stored mode number is 3 and a presenter exists.
        if (intent.getBooleanExtra("appModeChang", false)) {
            if ("0".equals(DataCenter.getInstance().getUserStartMode()) && SpManager.getAppModeNum() == 3 && presenter != null) {
                ((MainPresenter) presenter).submitAppStartSetting();
            }
        }

    }

    /**
     * 清理App
     * @param intent
     */
    private void cleanApp(Intent intent) {
        // Passes the packageName extra as it is, which is null when the intent lacks it.
        ADManager.killAppForPackage(intent.getStringExtra("packageName"));
    }

    /**
     * 初始化弹窗
     */
    private void initDialog() {
        // The stored flag makes this run once: while it reads 0 the dialog logic runs, and
        // putGameInMain records that it has happened.
        if (SpManager.getGameInMain() == 0){
            if (!DataCenter.getInstance().getIsFirstLogin().equals("1")) {
                // Handled by onTaskUpdateEvent in this class, which asks the game fragment to show
                // its guide.
                EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.guide));
            } else {
                // A first login asks for sex and age first; its submit brings up the guide. The
                // popup waits until the window is attached.
                getWindow().getDecorView().post(this::showUserDataPop);
            }
            SpManager.putGameInMain();
        }
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        // Fragments are created once here; later switches only hide and show them.
        gameFragment = GameFragment.newInstance(null);
        sortFragment = SortFragment.newInstance(null);
        taskFragment = TaskFragment.newInstance(null);
        rankFragment = RankFragment.newInstance(null);
        personalFragment = PersonalFragment.newInstance(null);

        // The order must match tabs, since tab positions index this list directly.
        fragments.add(rankFragment);
        fragments.add(gameFragment);
        fragments.add(sortFragment);
        fragments.add(personalFragment);
        fragments.add(taskFragment);
        fragments.add(WalletFragment.newInstance(null));

        main_tabLayout.addTab(main_tabLayout.newTab().setCustomView(new TabItemView(this).setIconAndTitle(tabs[0], R.drawable.main_tab1_selector)));
        main_tabLayout.addTab(main_tabLayout.newTab().setCustomView(new TabItemView(this).setIconAndTitle(tabs[1], R.drawable.main_tab4_selector)));
        main_tabLayout.addTab(main_tabLayout.newTab().setCustomView(new TabItemView(this).setIconAndTitle(tabs[2], R.drawable.main_tab3_selector)));
        main_tabLayout.addTab(main_tabLayout.newTab().setCustomView(new TabItemView(this).setIconAndTitle(tabs[3], R.drawable.main_tab2_selector)));
        main_tabLayout.addTab(main_tabLayout.newTab().setCustomView(new TabItemView(this).setIconAndTitle(tabs[4], R.drawable.main_tab3_selector)));
        main_tabLayout.addTab(main_tabLayout.newTab().setCustomView(new TabItemView(this).setIconAndTitle(tabs[5], R.drawable.main_tab1_selector)));

        // The default tab is shown before the listener is attached, so the select() inside
        // updateItem does not reach onTabSelected and the switch stat event is recorded once.
        updateTabItem(default_index, false);

        main_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) { //选择
                // Passes true because the tab is already selected, so updateItem skips calling
                // select() again.
                updateTabItem(tab.getPosition(), true);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { //取消

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { //重新选择

            }
        });

    }

    /**
     * 打开页面
     * @param event
     */
    private void openPage(UMDataEvent event) {
        // Maps the event's action to an activity class; when no class is found, the event is
        // dropped without notice.
        Class cls = ReflectUtils.getCls(event.getAction());
        if (null != cls) {
            Intent intent = new Intent(this, cls);
            HashMap<String, String> params = event.getParams();
            if (null != params) {
                // Every param becomes a string extra under the same key, so the target activity
                // reads them with getString.
                Bundle bundle = new Bundle();
                Set<String> keySet = params.keySet();
                for (String key : keySet) {
                    bundle.putString(key, params.get(key));
                }
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    /**
     * 解析深度连接
     */
    private void resovleDeepLinkMsg(Intent intent) {
        if (intent == null) {
            return;
        }
        String scheme = intent.getScheme();
        Uri uri = intent.getData();
        //这里可以拿到数据
        if ("vigame".equals(scheme) && uri != null) {
            LogUtils.d("scheme:" + scheme + "收到deeplink->" + uri.toString());
            String actionName = uri.getQueryParameter("action");
            LogUtils.d("收到deeplink action->" + actionName);
            TJManager.onEvent(this, "onWakeAppStart", actionName);
            // A missing action becomes an empty string, because switching on a null String throws;
            // empty or unknown actions match no case and do nothing.
            switch (actionName == null ? "" : actionName) {
                case "eggTips": // 砸蛋入口
                    LogUtils.d("砸蛋提醒");
                    // Switches to the task tab first; the egg guide runs one second later on the
                    // main thread, giving the fragment time to be shown.
                    EventUtil.toTaskFragment();
                    final Handler handler = new Handler(getMainLooper());
                    handler.postDelayed(() -> {
                        if (taskFragment != null) {
                            taskFragment.eggGuide();
                        }
                    }, 1000);
                    break;
                case "newGameTips": //新游提醒
                    String typeId = uri.getQueryParameter("typeId");
                    String typeName = uri.getQueryParameter("typeName");
                    // Without a type id the link is ignored; a missing type name is still passed
                    // through.
                    if (StringUtil.isStringEmpty(typeId)) {
                        break;
                    }
                    TypeListActivity.toTypeListActivity(this, typeId, typeName);
                    break;

                case "gameTips": // 我的喜爱
                    MyLikeActivity.goMyLikeActivity(this);
                    break;

                case "taskTips": // 任务提醒
                    EventUtil.toTaskFragment();
                    break;

                case "redPacket": // 有奖任务
                    EventUtil.toPersonalFragment();
                    //延迟一秒等待页面初始化
                    final Handler handler1 = new Handler(getMainLooper());
                    handler1.postDelayed(() -> {
                        if (personalFragment != null) {
                            personalFragment.getRandomRedAward();
                        }
                    }, 1000);
                    break;

                case "gamePush": //游戏提醒打开
                    String gameId = uri.getQueryParameter("gameId");
                    // Same rule as newGameTips: with no game id there is no navigation.
                    if (StringUtil.isStringEmpty(gameId)) {
                        break;
                    }
                    GameDetailActivity.toDetailActivity2(this, gameId);
                    break;

            }
        }
    }

    /**
     * 解析UMessage消息
     * @param intent
     */
    private void resovleUmMsg(Intent intent) {
        if (null == intent) return;
        // The extra holds a JSON UMDataEvent; a missing extra or a null parse result leaves
        // nothing to do.
        String stringExtra = intent.getStringExtra("UMessage");
        LogUtils.d("收到的友盟消息:" + stringExtra);
        if (null != stringExtra) {
            UMDataEvent dataEvent = GsonUtil.parseJsonWithGson(stringExtra, UMDataEvent.class);
            if (null != dataEvent) {
                final Handler handler1 = new Handler(getMainLooper());
                // Posted one second later on the main looper instead of being handled inline;
                // onUMDataEvent in this class receives it like an event from any other sender.
                handler1.postDelayed(() -> EventBus.getDefault().post(dataEvent), 1000);
            }
        }
    }

    /**
     * 显示用户弹窗
     */
    private void showUserDataPop() {
        UserDataPopWindow userDataPopWindow = new UserDataPopWindow(this);
        userDataPopWindow.show();

    }

    /**
     * 切换Fragmdnt
     * @param currentFragment
     */
    private void swichFragment(Fragment currentFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // With a fragment already shown, hide it, then add the target on its first use or show it
        // afterwards; hidden fragments stay attached and keep their state. commit() only schedules
        // the transaction, so the change is not visible when this method returns.
        if (curenFrament != null) {
            if (!currentFragment.isAdded()) {
                fragmentTransaction.hide(curenFrament).add(R.id.page_fragment, currentFragment).commit();
            } else {
                fragmentTransaction.hide(curenFrament).show(currentFragment).commit();
            }
            curenFrament = currentFragment;
        } else {
            // First switch: there is nothing to hide, so the fragment is only added.
            curenFrament = currentFragment;
            fragmentTransaction.add(R.id.page_fragment, currentFragment).commit();
        }
    }

    /**
     * 切换Tab页
     * @param tabName
     */
    private void swichTab(String tabName) {
        // Linear search over tab titles; a name not in tabs leaves index -1 and nothing changes.
        // For example, "任务" gives 4 and shows the task fragment.
        int index = -1;
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].equals(tabName)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            // Passes false so the tab strip is selected too; that selection fires onTabSelected,
            // which logs the switch and then returns early in updateItem because current_index
            // already equals index.
            updateItem(index, false);
        }
    }

    private void updateItem(int index, boolean fromTabSelect) {
        // Guards re-entry: the select() below triggers onTabSelected, which calls back here with
        // the same index.
        if (index == current_index) {
            return;
        }

        // Must be set before select() so the re-entrant call returns early instead of switching
        // twice.
        current_index = index;
        swichFragment(fragments.get(index));
        if (!fromTabSelect) {
            // Only needed when the switch did not come from the tab strip itself.
            Objects.requireNonNull(main_tabLayout.getTabAt(index)).select();
        }
        // Refreshes every custom tab view so that only the chosen one looks selected.
        updateTabSelect(index);
    }


    /**
     * 更新Tab Item
     * @param index
     * @param fromTabSelect
     */
    private void updateTabItem(int index, boolean fromTabSelect) {
        // Every switch made through here is reported with its tab title; index 0 reports "排行".
        TJManager.onEvent(this, "onAppMainTabSwich", tabs[index]);
        updateItem(index, fromTabSelect);
    }

    /**
     * 显示当前的tab
     * @param current
     */
    private void updateTabSelect(int current) {
        int count = tabs.length;
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = main_tabLayout.getTabAt(i);
            if (tab != null) {
                // Custom views are set in initTabLayout, so the cast holds for every tab created
                // there.
                TabItemView customView = (TabItemView) tab.getCustomView();
                boolean isSelect = (i == current);
                if (customView != null) {
                    customView.tabSelect(isSelect);
                }
            }
        }
    }

    @Override
    public void initViewData() {
        // Creates the presenter that checkModeDialog and the appMode event later cast to
        // MainPresenter.
        presenter = new MainPresenter(this);
    }

    @Override
    public void initView() {
        initTabLayout();
    }

    /**
     * 方向加锁
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        //解决8.0
        if(Build.VERSION.SDK_INT !=  Build.VERSION_CODES.O ){
            // Portrait is forced on every API level except 26, where the requested orientation is
            // left unchanged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Called before super.onCreate, ahead of anything the base activity does there.
        ADManager.initMain(this);
        super.onCreate(savedInstanceState);

        ADManager.gotoSetWallPaper(this);
        TJManager.onEvent(this, "onHomeCreate");
        TJManager.reportTj("onHomeCreate","");
        //检查弹窗
        initDialog();
        //根据友盟推送进行打开页面
        Intent intent = getIntent();
        // The launch intent is parsed for a push payload first and then for a deep link; both may
        // act on the same intent.
        resovleUmMsg(intent);
        //根据deeplink 打开对应页面
        resovleDeepLinkMsg(intent);

    }

    @Override
    public int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setGameInfo(HomeGameData gameHot) {

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A re-delivered intent gets the same push and deep-link handling as onCreate, plus the
        // app-mode check and the app kill, which run only here.
        ADManager.activityOnCreate(this);
        LogUtils.d("onNewIntent----");
        // The appName extra is joined to an empty string, so a missing extra is reported as the
        // text "null".
        TJManager.reportTj("onGameCloseToAppEvent",""+intent.getStringExtra("appName"));
        //根据友盟推送打开页面
        resovleUmMsg(intent);
        //根据deeplink打开页面
        resovleDeepLinkMsg(intent);
        //检查弹窗
        checkModeDialog(intent);
        //清理app
        cleanApp(intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 浮窗消息
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1000)
    public void onFloatDataMessage(FloatDataEvent event) {
        // A state of 4 means paused. Each state goes to both the app and the ad float-window
        // controller, and any state outside 0 to 4 is ignored.
        if (event.getState() == 0) {
            LogUtils.i("收到下载任务通知");
            //收到下载任务通知
            AppWindowController.getInstance().startDownload(event.getGameId(), event.getIconUrl());
            AdFloatWindowController.getInstance().startDownload(event);
        } else if (event.getState() == 1) {
            //收到下载进度通知
            AppWindowController.getInstance().setProgress(event.getProgress());
            AdFloatWindowController.getInstance().setProgress(event);

        } else if (event.getState() == 2) {
            //收到下载完成通知
            AppWindowController.getInstance().downloadSucc();
            AdFloatWindowController.getInstance().downloadSucc(event.getGameId());

        } else if (event.getState() == 3) {
            //收到下载失败通知
            AppWindowController.getInstance().downloadError();
            AdFloatWindowController.getInstance().downloadError();
            // A failure also shows a toast with the app name, the event's message and its icon,
            // passing 2000 as the duration.
            ToastView.getInstance(this).show(event.getAppName() + "下载失败," + event.getMsg(), event.getIconUrl(), 2000);

        } else if (event.getState() == 4) {
            AppWindowController.getInstance().downloadPause();
            AdFloatWindowController.getInstance().downloadPause(event.getGameId());
        }
    }

    /**
     * 物理返回键按下
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here by returning true, so the default finish never runs; other
        // keys go to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //按下的如果是BACK
            long currentTime = System.currentTimeMillis();
            // Presses at 0 and 1500 ms exit; presses at 0 and 2500 ms show the toast again and
            // restart the window.
            if ((currentTime - lastKeyDownTime) < 2 * 1000) {
                // The count is read once, then each back-stack entry is popped at once before
                // exiting.
                int count = getSupportFragmentManager().getBackStackEntryCount();
                for (int i = 0; i < count; i++) {
                    getSupportFragmentManager().popBackStackImmediate();
                }
                ADManager.exit(this);
            } else {
                Toast.makeText(this, "双击两次即可退出程序!", Toast.LENGTH_SHORT).show();
            }
            // Updated on every back press, including the one that exits.
            lastKeyDownTime = currentTime;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * 最新历史消息
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1000)
    public void onMessageEvent(MainHisEvent event) {
        LogUtils.i("触发游戏历史列表更新");
        // Refreshes the game fragment's history header; the event is ignored before the tabs are
        // built.
        if (gameFragment != null) {
            gameFragment.initHeaderHisViewData();
        }
    }

    /**
     * 友盟消息
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1000)
    public void onUMDataEvent(UMDataEvent event) {
        LogUtils.d("主页收到友盟消息:" + GsonUtil.toJsonStringWithGson(event));
        // Events without an action are dropped, because both open types use the action, as a class
        // key or as a tab title.
        if (StringUtil.isStringEmpty(event.getAction())) {
            return;
        }
        // openType 0 starts the activity mapped from the action, 1 treats the action as a tab
        // title, and other values do nothing.
        switch (event.getOpenType()) {
            case 0: //打开页面
                openPage(event);
                break;
            case 1: //切换tab

                swichTab(event.getAction());
                break;
        }
    }

    /**
     * 主页Tab消息
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1000)
    public void onTabEvent(MainTabEvent event) {
        // Tab names that match no title in tabs are ignored by swichTab.
        swichTab(event.getTabName());
    }

    /**
     * 任务消息更新
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1000)
    public void onTaskUpdateEvent(MainDataEvent event) {
        // Each event type refreshes one part of one fragment, and a fragment not yet created skips
        // the refresh; types not listed here are ignored.
        if (event.getType() == MainDataEvent.EventType.gold) { // 金币刷新
            if (taskFragment != null) {
                taskFragment.updateTopData();
            }
        } else if (event.getType() == MainDataEvent.EventType.task) {//任务刷新
            if (taskFragment != null) {
                taskFragment.updateTask();
                taskFragment.getEggData();//刷新砸金蛋
            }
        } else if (event.getType() == MainDataEvent.EventType.userInfo) {//个人页面更新

            if (personalFragment != null) {
                personalFragment.updatUserInfoData();//更新用户数据
            }

        } else if (event.getType() == MainDataEvent.EventType.play) {
            if (taskFragment != null) {
                taskFragment.updatePlayData();
            }

        } else if (event.getType() == MainDataEvent.EventType.appMode) {//提交启动设置
            // Same cast as in checkModeDialog, but here the dialog is offered without the mode
            // checks made there.
            if (presenter != null) {
                ((MainPresenter) presenter).submitAppStartSetting();
            }

        }else if (event.getType() == MainDataEvent.EventType.guide) {//显示引导
            // The guide event posted by initDialog ends up here.
            if (gameFragment != null) {
                gameFragment.showAppGuide();
            }

        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


}

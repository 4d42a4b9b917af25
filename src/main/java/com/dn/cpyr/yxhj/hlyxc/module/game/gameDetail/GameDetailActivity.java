/*
 * Displays one game's detail page and drives its download from two progress buttons. The game id
 * comes from the launch intent or a later DetailGameEvent, the presenter fetches the data, and
 * callbackData fills the views and stores gameDetailData. updateDbData sets the buttons from a
 * stored GameEntity record, and FloatDataEvent messages move them through the download states.
 * Button clicks send "down" or "stop" requests to DownService or ask the presenter to launch the
 * game. Download handlers, clicks and ad checks read gameDetailData, so they depend on a
 * successful callbackData having run first.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.event.DetailGameEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.FloatDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAllGameInfo.GameTaskInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AnimUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.AppWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.game.game.GameListAdapter;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.presenter.GameDetailContract;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.presenter.GameDetailPresenter;
import com.dn.cpyr.yxhj.hlyxc.module.service.DownService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * The activity is its own listener for both download buttons (onDownLayoutClick) and for child
 * clicks in the screenshot list (onItemChildClick), so those views route their events back into
 * the methods below.
 */
public class GameDetailActivity extends BaseActivity<GameDetailPresenter> implements GameDetailContract.view, View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener, DownProgressButton.ViewClickListener {

    @BindView(R.id.text_game_pf)
    public TextView text_game_pf;

    @BindView(R.id.text_app_detail_desc)
    public ExpandableTextView text_app_detail_desc;

    @BindView(R.id.game_detail_recy)
    public RecyclerView game_detail_recy;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @BindView(R.id.rev_big_game)
    public RecyclerView revBigGame;

    @BindView(R.id.task_layout_all)
    public ConstraintLayout layout_task;

    @BindView(R.id.task_title)
    public TextView taskTitle;

    @BindView(R.id.task_desc)
    public TextView taskDesc;

    @BindView(R.id.task_award)
    public TextView taskAward;

    @BindView(R.id.text_task_time)
    public TextView textTaskTime;

    @BindView(R.id.layout_pf)
    public ConstraintLayout layout_pf;

    @BindView(R.id.game_layout)
    public LinearLayout game_layout;

    @BindView(R.id.text_play_num)
    public TextView textPlayNum;

    @BindView(R.id.imgv_game_icon)
    public ImageView imgvGameIcon;

    @BindView(R.id.text_game_name)
    public TextView textGameName;

    @BindView(R.id.text_game_desc)
    public TextView textGameDesc;

    @BindView(R.id.text_game_size)
    public TextView textGameSize;

    @BindView(R.id.text_app_ver_name)
    public TextView textAppVerName;

    @BindView(R.id.layout_down_progress)
    public DownProgressButton smallDownBtn;


    @BindView(R.id.layout_big_down_progress)
    public DownProgressButton bigDownBtn;

    /**
     * Adapter for the horizontal screenshot strip. It starts empty, gets its URL list in
     * callbackData, and reports picture taps to onItemChildClick.
     */
    public GameImageAdpter adpter = null;
    /**
     * Null until callbackData receives data with a non-empty game id. A later empty response does
     * not clear it, so event filtering keeps using the last game that loaded.
     */
    public GameDetailData gameDetailData = null;
    /**
     * Its value matches the literal "gameId" read in onNewIntent and sent to DownService, so all
     * three refer to the same extra.
     */
    public final static String INTENT_KEY = "gameId";
    public final static String INTENT_TYPE = "intent_type";
    /**
     * Labels for the large button; DOWN_ING is joined with the percentage while a download runs.
     */
    public final static String DOWN_ING = "下载中";
    public final static String PLAY_GAME = "进入游戏";
    public final static String START_GAME = "开始下载";
    public final static String DOWN_NO_COMP = "继续下载";
    public final static String REDOWN_GAME = "重新下载";
    public final static String UPDATE_GAME = "更新游戏";

    /**
     * When true, updateDbData starts the download or launches the game by itself, without waiting
     * for a button click.
     */
    public boolean isStrongPush = false;

    //  游戏相关推荐
    public GameListAdapter gameListAdapter;

    //  游戏大图
    public BigPicterView bigPicterView = null;


    //  跳转
    public static void toDetailActivity(Context context, String gameId) {
        // Only the id is passed, so INTENT_TYPE reads as false and the page opens in normal mode.
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY, gameId);
        AppUtils.startActivityForAnim(context, GameDetailActivity.class, bundle);
    }


    /**
     * Same as toDetailActivity, but with INTENT_TYPE set to true, which turns on isStrongPush.
     */
    public static void toDetailActivity2(Context context, String gameId){
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY, gameId);
        bundle.putBoolean(INTENT_TYPE,true);
        AppUtils.startActivityForAnim(context, GameDetailActivity.class, bundle);
    }


    /**
     * Adds an int extra under its own key next to the id; nothing in this class reads that key.
     */
    public static void learnToDetailActivity(Context context, String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY, gameId);

        bundle.putInt("intent_app_type_key", 1);
        AppUtils.startActivityForAnim(context, GameDetailActivity.class, bundle);
    }


    @Override
    public void initView() {
        // Four-column grid for related games. It starts with an empty list and is filled by
        // setMMData in callbackData.
        game_detail_recy.setLayoutManager(new GridLayoutManager(this, 4));
        ArrayList<ItemGameInfo> gameInfoArrayList = new ArrayList<>();
        gameListAdapter = new GameListAdapter(this, R.layout.item_home_grid, gameInfoArrayList);
        gameListAdapter.openLoadAnimation();
        gameListAdapter.bindToRecyclerView(game_detail_recy);
        // Grid items exist only after callbackData has set gameDetailData, so reading the parent
        // name here has data to use. The click logs the parent and child names, then opens the
        // detail page for the tapped game.
        gameListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ItemGameInfo gameInfo = (ItemGameInfo) adapter.getItem(position);
            if(gameInfo == null){
                LogUtils.e("该游戏无gameID");
                return;
            }
            String parent = gameDetailData.getAppName();
            String child = gameInfo.getAppName();
            String infoType = "parent:" + parent + " click:" + child;
            TJManager.onEvent(GameDetailActivity.this, "onGameDetailTjItemClick", infoType);
            toDetailActivity(getTargetActivity(), gameInfo.getGameId());
        });


        // Screenshots scroll sideways, one row, in normal order.
        revBigGame.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        adpter = new GameImageAdpter(this,R.layout.item_game_detail_picter,new ArrayList<>());
        adpter.openLoadAnimation();
        adpter.bindToRecyclerView(revBigGame);
        adpter.setOnItemChildClickListener(this);


        // Both buttons share one handler, so a click on either one takes the same path for the
        // same state.
        smallDownBtn.setViewClickListener(this);
        bigDownBtn.setViewClickListener(this);

    }

    @Override
    public void initViewData() {
        setToolTitle("游戏详情");
        // A presenter is built here only when none exists yet, so the request below always has
        // one.
        if(presenter == null){
            presenter = new GameDetailPresenter(this);
        }

        // With no id the method returns before any request. callbackData then never runs and
        // gameDetailData stays null.
        String gameId = (String) getIntentData(INTENT_KEY, null);
        isStrongPush = getIntent().getBooleanExtra(INTENT_TYPE, false);
        if(StringUtil.isStringEmpty(gameId)){
            return;
        }
        //  请求数据
        presenter.getGameDetailInfo(gameId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The full-screen image viewer was added to the content view by hand, so it is detached
        // here if it is still attached.
        if (bigPicterView != null && bigPicterView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) bigPicterView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(bigPicterView);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }




    @Override
    public void onClick(View v) {
    }



    /**
     * Priority 999 puts this handler after the DetailGameEvent handler (1000). Events for any
     * other game id, or any event arriving before data loads, are ignored.
     */
    @Subscribe(priority = 999, threadMode = ThreadMode.MAIN)
    public void onDownStateDataEvent(FloatDataEvent floatDataEvent) {
        if (gameDetailData == null) return;
        if (!floatDataEvent.getGameId().equals(gameDetailData.getGameId())) return;

        // State codes: 0 connecting, 1 downloading, 2 finished, 3 error, 4 paused; any other value
        // leaves the buttons unchanged.
        if (floatDataEvent.getState() == 0) {
            //  数据加载中
            checkPlayVideo();

            //  开始计数
            SpManager.putGameDowNum();
            smallDownBtn.updateViewData(floatDataEvent.getProgress(),
                    floatDataEvent.getProgress() + "%",
                    R.color.black,
                    DownProgressButton.ViewState.downing);
            bigDownBtn.updateViewData(floatDataEvent.getProgress(),
                    "资源连接中",
                    R.color.black,
                    DownProgressButton.ViewState.downing);
        } else if (floatDataEvent.getState() == 1) {
            //  正在下载
            smallDownBtn.updateViewData(floatDataEvent.getProgress(),
                    floatDataEvent.getProgress() + "%",
                    R.color.black,
                    DownProgressButton.ViewState.downing);
            bigDownBtn.updateViewData(floatDataEvent.getProgress()
                    , DOWN_ING + floatDataEvent.getProgress() + "% 点击暂停",
                    R.color.black,
                    DownProgressButton.ViewState.downing);
        } else if (floatDataEvent.getState() == 2) {
            //  下载完成
            presenter.startApk(floatDataEvent.getGameId());
            smallDownBtn.updateViewData(100, "去玩", R.color.white,
                    DownProgressButton.ViewState.complete);
            bigDownBtn.updateViewData(100, PLAY_GAME,
                    R.color.white,
                    DownProgressButton.ViewState.complete);
        } else if (floatDataEvent.getState() == 3) {
            //  下载错误
            smallDownBtn.updateViewData(-1, "重试", R.color.color_ab67ff,
                    DownProgressButton.ViewState.init);
            bigDownBtn.updateViewData(-1, DOWN_NO_COMP,
                    R.color.color_ab67ff,
                    DownProgressButton.ViewState.init);
        } else if (floatDataEvent.getState() == 4) {
            //  下载暂停
            smallDownBtn.updateViewData(-1, "继续", R.color.black,
                    DownProgressButton.ViewState.pause);
            bigDownBtn.updateViewData(-1, DOWN_NO_COMP,
                    R.color.black,
                    DownProgressButton.ViewState.pause);
        }
    }

    /**
     * Runs before the progress handler. It reloads only when nothing is loaded yet or the id is
     * different, and scrolls to the top first so the new game starts at the header.
     */
    @Subscribe(priority = 1000, threadMode = ThreadMode.MAIN)
    public void onDownStateDataEvent(DetailGameEvent detailGameEvent) {
        String gameId = detailGameEvent.getGameId();
        if (gameDetailData == null || !gameId.equals(gameDetailData.getGameId())) {
            //  切换布局
            scrollView.scrollTo(0, 0);
            presenter.getGameDetailInfo(gameId);
        }
    }

    //  检测是否需要播放广告
    private void checkPlayVideo() {
        // The size string is parsed as a float, and any value over 100 always plays an ad.
        // Example: "150" plays one, "80" falls through to the counter rule.
        if (CommonUtil.stringParseFloat(gameDetailData.getApkSize()) > 100) {
            //  大包
            playDownVideo();
        } else {
            GameConfigDataInfo gameConfigDataInfo = SpManager.getAppConfigData();
            if (gameConfigDataInfo != null) {
                // An ad plays only when the configured interval N is positive and the stored count
                // is a nonzero multiple of it. Example: N=5 and count 10 plays one; count 0 or N=0
                // never does.
                int gameDowNum = CommonUtil.stringParseInt(gameConfigDataInfo.getAdConfig().getGameDownNum());
                int curentDowNum = SpManager.getGameDowNum();
                if (gameDowNum > 0 && curentDowNum != 0
                        && curentDowNum % gameDowNum == 0) {
                    playDownVideo();
                }
            }
        }
    }

    //  播放广告
    private void playDownVideo() {
        // The ad result is only logged. The download does not wait for it and is not blocked by
        // it.
        ADManager.openVideoAndCallback("game_out", this, (state, adId, result) ->
                LogUtils.d("播放结果:" + result));
    }

    //  下载游戏
    private void downloadApk() {
        // Pause and resume both go through DownService; only the "action" extra differs ("down"
        // here, "stop" below).
        Intent intent = new Intent(this, DownService.class);
        intent.putExtra("gameId", gameDetailData.getGameId());
        intent.putExtra("action", "down");
        startService(intent);
    }

    //  下载暂停游戏
    private void downloadPause() {
        Intent intent = new Intent(this, DownService.class);
        intent.putExtra("gameId", gameDetailData.getGameId());
        intent.putExtra("action", "stop");
        startService(intent);
    }


    //  展开大图
    private void scaleBigImageView(List<String> dataList, int poisition) {
        // The image viewer is created with the list passed whenever it is not attached. A viewer
        // still attached is reused and only changes the index.
        if (bigPicterView == null || bigPicterView.getParent() == null) {
            bigPicterView = new BigPicterView(this.getTargetActivity(), dataList);
        }
        // Whether the viewer is new or reused, it opens at the tapped picture.
        bigPicterView.setIndex(poisition);
        //  添加值contentView中
        this.addContentView(bigPicterView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The floating app window is hidden while the viewer is on screen; onResume hides it again
        // if the viewer is still attached.
        AppWindowController.getInstance().hideLayout();
        // The viewer fades in from 0 to 1 over 400; the listener takes no action.
        AnimUtils.alphaAnim(bigPicterView, 0, 1, 400, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Tapping the viewer fades it back out over 400, with a listener that receives this
        // activity.
        bigPicterView.setOnClickListener(v -> AnimUtils.alphaAnim(bigPicterView, 1, 0, 400, new HideBigPicterListener(this)));
    }

    @Override
    public int layoutId() {
        return R.layout.activity_game_detail;
    }


    @Override
    public void callbackData(GameDetailData gameDetailData) {
        // With no usable data the task card is removed and both buttons become invisible but keep
        // their space. The method returns before gameDetailData is assigned.
        if (gameDetailData == null || StringUtil.isStringEmpty(gameDetailData.getGameId())) {
           //  未获取到数据
            layout_task.setVisibility(View.GONE);
            bigDownBtn.setVisibility(View.INVISIBLE);
            smallDownBtn.setVisibility(View.INVISIBLE);
            return;
        }
        bigDownBtn.setVisibility(View.VISIBLE);
        smallDownBtn.setVisibility(View.VISIBLE);

        // The data is stored before any view is filled, so button clicks and download events that
        // follow can read it.
        this.gameDetailData = gameDetailData;

        //  更新游戏任务数据
        GameTaskInfo gameTaskInfo = gameDetailData.getTaskInfo();
        // The task card shows only when the task has a title. Each text field then falls back to
        // the same default text when empty.
        if (gameTaskInfo == null || StringUtil.isStringEmpty(gameTaskInfo.getTaskTitle())) {
            layout_task.setVisibility(View.GONE);
        } else {
            layout_task.setVisibility(View.VISIBLE);
            String taskAwardStr = gameTaskInfo.getTaskAward();
            String taskDescStr = gameTaskInfo.getTaskDesc();
            String taskTitle = gameTaskInfo.getTaskTitle();
            ViewTool.setText(this.taskTitle, taskTitle, "现金红包分赛");
            ViewTool.setText(this.taskDesc, taskDescStr, "现金红包分赛");
            ViewTool.setText(this.taskAward, taskAwardStr, "现金红包分赛");

            String startTime = gameTaskInfo.getTaskStartTime();
            String endTime = gameTaskInfo.getTaskEndTime();

            // Both times are needed; if either one is missing, the row is hidden but keeps its
            // space so the card layout does not shift.
            if (StringUtil.isStringEmpty(startTime) || StringUtil.isStringEmpty(endTime)) {
                textTaskTime.setVisibility(View.INVISIBLE);
            } else {
                textTaskTime.setVisibility(View.VISIBLE);
                textTaskTime.setText(startTime + " - " + endTime);
            }
        }

        //  详情
        text_app_detail_desc.setText(gameDetailData.getAppDetailDesc());
        //  更新大图游戏列表
        adpter.setNewData(gameDetailData.getAppDetailUrl());

        ViewTool.setImageViewForUrl(imgvGameIcon, gameDetailData.getIconUrl(), 5, R.mipmap.icon_empy);
        ViewTool.setText(textGameName, gameDetailData.getAppName(), "无");
        ViewTool.setText(textGameDesc, gameDetailData.getAppDesc(), "无");
        ViewTool.setText(textGameSize, AppUtils.getAppSize(gameDetailData.getApkSize()), "0M");
        ViewTool.setText(textPlayNum, gameDetailData.getPlayNumInfo(), "0人在玩");
        ViewTool.setText(textAppVerName, "v" + gameDetailData.getAppVerName(), "v1.0.0");

        // The score row is shown only when a score string exists; otherwise it is hidden but keeps
        // its space.
        if (StringUtil.isStringEmpty(gameDetailData.getAppScore())) {
            layout_pf.setVisibility(View.INVISIBLE);
        } else {
            layout_pf.setVisibility(View.VISIBLE);
            ViewTool.setText(text_game_pf, gameDetailData.getAppScore(), "0.0");
        }

        //  更新跟多相似游戏
        List<ItemGameInfo> gameInfoList = gameDetailData.getRecommendGameList();
        // The similar-games section is removed when the list is null or empty; otherwise the grid
        // is refilled with it.
        if (gameInfoList == null || gameInfoList.size() == 0) {
            game_layout.setVisibility(View.GONE);
        } else {
            game_layout.setVisibility(View.VISIBLE);
            gameListAdapter.setMMData(1, false, gameInfoList);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the picture view inside a screenshot item is handled. It passes the adapter's full
        // URL list and the tapped position to the viewer.
        switch (view.getId()){
            case R.id.item_game_detail_picter:{
              scaleBigImageView(adapter.getData(), position);
            }
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // "gameId" is the same key as INTENT_KEY. INTENT_TYPE is read again here, so isStrongPush
        // follows the new intent.
        String gameId = intent.getStringExtra("gameId");
        isStrongPush = intent.getBooleanExtra(INTENT_TYPE, false);
        // Reuses the DetailGameEvent path, so a different id reloads the page, while the same id
        // only updates isStrongPush.
        EventBus.getDefault().post(new DetailGameEvent(gameId));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back while the image viewer is open hides the floating window again.
        if(bigPicterView != null && bigPicterView.getParent() != null){
            AppWindowController.getInstance().hideLayout();
        }
    }

    @Override
    public void updateDbData(GameEntity gameEntity) {
        // Codes: 100 not started, 101–102 partly downloaded, 103 and 200–203 complete, 300 update
        // available; any other value leaves the buttons as they are.
        int state = gameEntity.getDownLoadState();
        long fileSize = gameEntity.getApkSize();
        long breakPoint = gameEntity.getBreakPosition();
        switch (state){
            case 100:
            {
                //  下载初始化,从数据库中通知修改详情页数据项
                smallDownBtn.updateViewData(0, "去玩", R.color.color_ab67ff,
                        DownProgressButton.ViewState.init);
                bigDownBtn.updateViewData(0, START_GAME, R.color.color_ab67ff
                        , DownProgressButton.ViewState.init);
            }
                break;

            case 101:
            case 102:
            {
                //  下载中,暂停
                int cur_progrss = 0;
                // The multiplication runs in long before the division, so a large size keeps its
                // precision and does not overflow. Example: 30,000,000 bytes of 120,000,000 gives
                // 25. A size of 0 shows 0 instead of dividing by zero.
                if(fileSize > 0 ){
                    cur_progrss = (int) (breakPoint*100/fileSize);
                }
                smallDownBtn.updateViewData(cur_progrss, "继续", R.color.black,
                        DownProgressButton.ViewState.pause);
                bigDownBtn.updateViewData(cur_progrss, DOWN_NO_COMP,
                        R.color.black,
                        DownProgressButton.ViewState.pause);
            }
                break;

            case 103:
            case 200:
            case 201:
            case 202:
            case 203:
            {
                //  下载完成
                smallDownBtn.updateViewData(100, "去玩", R.color.white
                        , DownProgressButton.ViewState.complete);
                bigDownBtn.updateViewData(100, PLAY_GAME,
                        R.color.white,
                        DownProgressButton.ViewState.complete);
            }
                break;

            case 300:{
                //  更新游戏
                smallDownBtn.updateViewData(0, "更新", R.color.color_ab67ff,
                        DownProgressButton.ViewState.init);
                bigDownBtn.updateViewData(0, UPDATE_GAME, R.color.color_ab67ff,
                        DownProgressButton.ViewState.init);
            }
            break;
        }

        // With strong push, every call repeats the action. Codes under 103 (100–102) start or
        // resume the download; complete codes and 300 launch the game instead of downloading the
        // update.
        if(isStrongPush){
            //  强制拉起
            if(gameEntity.getDownLoadState() < 103){
                downloadApk();
            }else{
                presenter.startApk(gameDetailData.getGameId());
            }
        }
    }

    @Override
    public void onDownLayoutClick(DownProgressButton.ViewState viewState) {

        //  统计
        String key = "onAppGameDetailPageStartBtnClick";
        String name = gameDetailData.getAppName();
        TJManager.onEvent(this, key, name);

        // init shows the floating tips and starts the download, downing pauses it, pause resumes
        // it through the same "down" request, and complete launches the installed game.
        switch (viewState) {
            case init:
                TJManager.onEvent(this, key, gameDetailData.getAbbreviatedName());
                AppWindowController.getInstance().showTips();

                downloadApk();
                break;

            case downing:
                //  下载暂停
                downloadPause();
                break;

            case pause:
                downloadApk();
                break;

            case complete:
                //  完成后,进行激活APK
                TJManager.onEvent(this, "onAppDetailActivityCenterBtnClick", gameDetailData.getAppName());
                presenter.startApk(gameDetailData.getGameId());
                break;

            default:
                break;
        }
    }
}

/*
 * Shows the in-game menu opened from a running game, picking one of three panels (no award,
 * red-packet award or gold award) from the intent's menu type and, for the award type, from the
 * data the presenter returns through callbackAwardData. Panel buttons log an event and ask the
 * presenter to claim the award: the second argument is "1" after a rewarded video succeeds and "0"
 * for a plain claim. callbackAwardResult then toasts the outcome and finishes. The home button
 * runs closeApp, then checkOutGameNum, then closeGame, which may show a dialog and a video ad
 * before finishing and closing the game. awardType, awardNum, awardId and multiple are shared
 * state: callbackAwardData fills them and the click and close paths read them.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.GameLoadEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo.AwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.info.quickAward.QuickAwardInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.TextUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseGameShowActivity;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogManager;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.presenter.GameMenuContract;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.presenter.GameMenuPresenter;
import com.lody.virtual.client.core.VirtualCore;
import com.lody.virtual.client.ipc.VActivityManager;
import com.muugi.shortcut.core.ShortcutV2;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * The game menu after click home button
 */
public class GameMenuActivity extends BaseGameShowActivity implements View.OnClickListener, CancelAdapt, GameMenuContract.view {
    /**
     * Intent extra keys read in initMenuTypeView; the package key is also put into the bundle
     * handed to the share screen.
     */
    public static final String INTENT_KEY_GAME_MENU = "game_menu_type";
    public static final String INTENT_KEY_GAME_PACKAGE = "game_menu_package";
    public static final String INTENT_GAME_TYPE = "intent_game_type";
    public static final String INTENT_KEY_GAME_ID = "intent_key_game_id";
    @BindView(R.id.btn_home)
    public ImageView btnHome;
    @BindView(R.id.btn_share)
    public ImageView btnShare;
    /**
     * Values of the INTENT_KEY_GAME_MENU extra; any other value leaves all three panels as the
     * layout defines them and requests nothing.
     */
    public static final int GAME_MENU_TYPE_DEFAULT_VIEW = 0;
    public static final int GAME_MENU_TYPE_AWARD_VIEW = 1;

    //无奖励布局
    @BindView(R.id.no_award_layout)
    public ConstraintLayout no_award_layout;
    //金币布局
    @BindView(R.id.gold_layout)
    public ConstraintLayout gold_layout;
    //红包布局
    @BindView(R.id.red_layout)
    public ConstraintLayout red_layout;
    @BindView(R.id.btn_short)
    public ImageView btn_short;

    /**
     * Read from the intent in initMenuTypeView; closeApp uses it to decide whether a confirmation
     * dialog is shown before leaving.
     */
    public int menuType;
    /**
     * Package of the running game; it keys the award request, the database lookups, the shortcut
     * and the relaunch after a video.
     */
    public String packageName;

    @BindView(R.id.no_award_btn)
    public TextView no_award_btn;
    @BindView(R.id.no_award_close)
    public ImageView no_award_close;
    @BindView(R.id.no_award_content)
    public TextView no_award_content;

    @BindView(R.id.gold_layout_title)
    public ImageView gold_layout_title;
    @BindView(R.id.gold_layout_close)
    public ImageView goldLayoutClose;
    @BindView(R.id.gold_layout_btn_fb)
    public TextView goldLayoutBtnFb;
    @BindView(R.id.gold_layout_content)
    public TextView goldLayoutContent;
    @BindView(R.id.gold_layout_btn)
    public TextView goldLayoutBtn;
    @BindView(R.id.gold_layout_his_gold)
    public TextView goldLayoutHisGold;

    @BindView(R.id.red_layout_title)
    public ImageView redLayoutTitle;
    @BindView(R.id.red_layout_title_close)
    public ImageView redLayoutTitleClose;
    @BindView(R.id.red_layout_btn)
    public TextView redLayoutBtn;
    @BindView(R.id.red_layout_content)
    public TextView redLayoutContent;
    @BindView(R.id.text_his_money)
    public TextView text_his_money;

    public GameMenuPresenter presenter;

    /**
     * Starts empty, so closeApp and closeGame take their non-red paths until callbackAwardData
     * replaces it with the server's award type.
     */
    public String awardType = "";
    public String awardNum;
    public String awardId;
    /**
     * Set only on the gold branch of callbackAwardData; on other branches it stays null.
     */
    public String multiple;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int layoutId() {
        return R.layout.activity_game_menu;
    }

    @Override
    public Activity getTargetActivity() {
        return this;
    }

    @Override
    public void initView() {
        // The presenter must exist before initMenuTypeView, because the award menu type calls it
        // straight away.
        presenter = new GameMenuPresenter(this);
        initMenuTypeView();

        btnHome.setOnClickListener(this);
        btnShare.setOnClickListener(this);

        btn_short.setOnClickListener(this);
    }

    @Override
    public void initViewData() {
        // initShortCut reads packageName, which initView has already set through initMenuTypeView.
        initShortCut();
        // Registered here and removed in onDestroy; the pair keeps the shortcut library from
        // holding this activity after it is gone.
        ShortcutV2.get().addPinShortcutListener(mCallback);
    }

    private void initMenuTypeView() {
        // A missing extra gives 0, which is the default no-award view.
        menuType = getIntent().getIntExtra(INTENT_KEY_GAME_MENU, 0);
        packageName = getIntent().getStringExtra(INTENT_KEY_GAME_PACKAGE);

        int tp = getIntent().getIntExtra(INTENT_GAME_TYPE, 0);
        if (tp == 1) {
            no_award_content.setText("确认退出当前游戏并返回大厅吗？");
        }

        // The award view appears only later, when the presenter calls back callbackAwardData,
        // which then picks the red, gold or no-award panel.
        switch (menuType) {
            case GAME_MENU_TYPE_DEFAULT_VIEW:
                initNoAwardLayout();
                break;
            case GAME_MENU_TYPE_AWARD_VIEW:
                presenter.getAwardInfo(packageName);
                break;
            default:
                break;
        }
    }

    /**
     * Shows only the no-award panel and wires its two buttons, both of which just finish the
     * activity; used for the default menu, a null response and an unknown award type.
     */
    private void initNoAwardLayout() {
        TJManager.onEvent(this, "onAppGameFloatNoAwardDialogShow");
        no_award_layout.setVisibility(View.VISIBLE);
        red_layout.setVisibility(View.GONE);
        gold_layout.setVisibility(View.GONE);

        ViewTool.setText(no_award_content, "持续玩游戏可获得金币\n" +
                "金币可兑换为红包\n" +
                "红包可直接提现", "持续玩游戏可获得金币\n" +
                "金币可兑换为红包\n" +
                "红包可直接提现");

        no_award_btn.setOnClickListener(this);
        no_award_close.setOnClickListener(this);
    }

    /**
     * Relies on awardNum having been set by callbackAwardData; a null value would show as "+null".
     */
    private void initRedLayout() {
        no_award_layout.setVisibility(View.GONE);
        red_layout.setVisibility(View.VISIBLE);
        gold_layout.setVisibility(View.GONE);

        redLayoutContent.setText(createText("+" + awardNum, "元红包"));
        redLayoutBtn.setOnClickListener(this);
    }

    /**
     * Joins two spans into one text: str1 in color_eb2929 and str2 in color_000. Each span covers
     * its whole string, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text
     * inserted at either edge.
     */
    private SpannableStringBuilder createText(String str1, String str2) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString span1 = new SpannableString(str1);
        span1.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_eb2929)), 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString span2 = new SpannableString(str2);
        span2.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_000)), 0, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(span1).append(span2);
        return spannableStringBuilder;
    }

    /**
     * Fills the gold panel. The multiplied-claim button shows multiple plus the money value
     * computed from awardNum and multiple. The plain claim button only gets its text and colour
     * when the timer reaches zero, about 2.2 s after this runs.
     */
    private void initGoldLayout(String todayGold) {
        no_award_layout.setVisibility(View.GONE);
        red_layout.setVisibility(View.GONE);
        gold_layout.setVisibility(View.VISIBLE);

        goldLayoutContent.setText(createText("+" + awardNum, "金币"));
        goldLayoutHisGold.setText("今日已获得" + todayGold + "金币");
        //计算下可转换多少人民币
        String money = CommonUtil.goldToMoney(todayGold, "1");
        text_his_money.setText("≈ " + money + "元");

        String goldToMoney = CommonUtil.goldToMoney(awardNum, multiple);

        ViewTool.setText(goldLayoutBtnFb, TextUtils.createSpannableBuilder(
                TextUtils.createSpannableForColor(multiple + "倍领取", R.color.white),
                TextUtils.createSpannableForColor(" ≈ " + goldToMoney + "元", R.color.color_fff332)),
                "确定");

        goldLayoutBtnFb.setOnClickListener(this);
        goldLayoutBtn.setOnClickListener(this);

        createTimer(time -> {
            int timeSec = time / 1000;
            // The timer runs on a Timer thread, so the view updates are posted to the main looper.
            new Handler(getMainLooper()).post(() -> {
                if (time == 0) {
                    goldLayoutBtn.setText("立即领取");
                    goldLayoutBtn.setVisibility(View.VISIBLE);
                    goldLayoutBtn.setTextColor(GameApplication.getApp().getResources().getColor(R.color.color_ff6347));
                }
            });
        });
    }

    /**
     * Counts down in steps of 1000 ms with a 200 ms initial delay. Ticks pass 2000 at 200 ms, 1000
     * at 1200 ms and 0 at 2200 ms, and the timer cancels itself on the tick that passes 0. The
     * one-element array lets the anonymous task change the counter.
     */
    public static Timer createTimer(TimeCallback listener) {
        Timer timer = new Timer();
        int[] count = {0};

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                listener.callback(2000 - count[0]);
                if (count[0] >= 2000) {
                    timer.cancel();
                } else {
                    count[0] = count[0] + 1000;
                }
            }
        }, 200, 1000);
        return timer;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000) {//任务播放失败
            Toast.makeText(this, "广告播放失败", Toast.LENGTH_SHORT).show();
        } else if (resultCode == 1001) {//任务播放成功
            // A successful video gives the multiplied claim, so "1" is passed, as in openVideoAd.
            presenter.quickAward(awardId, "1");
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity against the bound fields, so each button must be bound
        // before clicks arrive.
        if (v == btnHome) {
            closeApp();
        } else if (v == btnShare) {
            Bundle bundle = new Bundle();
            bundle.putString(INTENT_KEY_GAME_PACKAGE, packageName);
            GameShareActivity.toGameShareActivity(this, bundle);
        } else if (v == no_award_btn) {
            TJManager.onEvent(this, "onAppGameFloatDialogGenerBtnShow", "无奖励");
            finish();
        } else if (v == no_award_close) {
            TJManager.onEvent(this, "onGameAlertViewCloseClick", "无奖励");
            finish();
        } else if (v == redLayoutBtn) {
            TJManager.onEvent(this, "onAppGameFloatDialogGenerBtnShow", "red");

            // The plain red-packet and gold claims pass "0"; the result comes back through
            // callbackAwardResult, which finishes the activity.
            presenter.quickAward(awardId, "0");
        } else if (v == goldLayoutBtn) {
            TJManager.onEvent(this, "onAppGameFloatDialogGenerBtnShow", "gold");

            presenter.quickAward(awardId, "0");
        } else if (v == goldLayoutBtnFb) {
            TJManager.onEvent(this, "onAppGameFloatDialogDoubleBtnShow", "gold:" + awardNum + " double:" + multiple);
            openVideoAd();
        } else if (v == btn_short) {
            createShortCutIcon();
        }
    }

    /**
     * Asynchronous lookup: any result that is not a GameEntity, including none, falls to the
     * toast. The success toast comes later, from mCallback, when the pin request completes.
     */
    private void createShortCutIcon() {
        DBManager.getGameForPackage(packageName, o -> {
            if(o instanceof GameEntity){
                GameEntity gameInfo = (GameEntity) o;
                TJManager.onEvent(this, "onCreateShortCut", gameInfo.getAppName());
                AppUtils.downShortcutIconAndCreate(this, gameInfo.getIconUrl(), gameInfo.getGameId(), gameInfo.getAppName());
            } else {
                Toast.makeText(GameMenuActivity.this, "无法创建快捷方式", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called by the presenter with the award for packageName. It stores the id and amount that the
     * claim buttons need, then shows the matching panel. A null response or an unknown type falls
     * back to the no-award panel; for an unknown type, the server's description replaces the
     * default text.
     */
    @Override
    public void callbackAwardData(AwardInfo response) {
        if (null == response) {
            initNoAwardLayout();
            return;
        }

        awardNum = response.getAward();
        awardType = response.getAwardType();
        awardId = response.getAwardId();

        if ("redBalance".equals(awardType)) {
            TJManager.onEvent(this, "onAppGameFloatRedAwardDialogShow");
            //红包奖励界面
            initRedLayout();
        } else if ("gold".equals(awardType)) {
            multiple = response.getMultiple();
            String todayGoldNum = response.getTodayGoldNum();
            TJManager.onEvent(this, "onAppGameFloatGoldAwardDialogShow");
            //金币奖励界面
            initGoldLayout(todayGoldNum);
        } else {
            String desc = response.getDesc();
            //无奖励
            initNoAwardLayout();
            // initNoAwardLayout runs first and writes its default text, so this call overwrites it
            // with the server's description.
            ViewTool.setText(no_award_content, desc, desc);
        }
    }

    /**
     * Every path ends in finish, including a null response and the empty "unluck" result.
     */
    @Override
    public void callbackAwardResult(QuickAwardInfo response) {
        if (response == null) {
            finish();
            return;
        }

        String awardType = response.getAwardType();
        if ("gold".equals(awardType)) {
            String award = response.getAward();

            String s = String.format("成功领取%s个金币", award);
            Toast.makeText(DataCenter.getInstance().getContext(), s, Toast.LENGTH_SHORT).show();

            // Only a gold award is added to the game's stored play gold; the award string is
            // parsed to an int first.
            DBManager.updateGamePlayGold(packageName, CommonUtil.stringParseInt(award));
        } else if ("redBalance".equals(awardType)) {
            String award = response.getAward();
            String s = String.format("成功领取%s元红包", award);

            Toast.makeText(DataCenter.getInstance().getContext(), s, Toast.LENGTH_SHORT).show();
        } else if ("unluck".equals(awardType)) {
            LogUtils.d("空奖");
        }

        finish();
    }

    private void openVideoAd() {
        // On success it claims with "1" and relaunches the game through the virtual environment,
        // but only if a launch intent exists; on failure it toasts the ad callback's data string.
        ADManager.openVideoAndCallback("gold_mfzs", this, (res,msg, data) ->{
            if(res == ADManager.AdCallback.Result.success){
                presenter.quickAward(awardId, "1");
                Intent intentApk = VirtualCore.get().getLaunchIntent(packageName, 0);
                if (intentApk != null) {
                    VActivityManager.get().startActivity(intentApk, 0);
                }
            } else {
                Toast.makeText(DataCenter.getInstance().getContext(), data, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only the two asynchronous creation callbacks show a toast; the synchronous ones are ignored.
     */
    public ShortcutV2.Callback mCallback = new ShortcutV2.Callback() {

        @Override
        public void onSyncCreate(boolean isCreated) {

        }

        @Override
        public void onSyncUpdate(boolean isUpdated) {

        }

        @Override
        public void onAsyncCreate(String pkgName, String id, String label) {
            Toast.makeText(GameMenuActivity.this, "快捷方式已创建", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAsyncAutoCreate(boolean isCreated, String pkgNmae, String id, String label) {
            Toast.makeText(GameMenuActivity.this, "快捷方式已创建", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onSyncAutoCreate(boolean isCreated) {

        }
    };

    /**
     * A one-time flag: it is set before the attempt, so only the first menu opening ever tries.
     * Even then, a shortcut is made only when the locally saved game data has the same package as
     * the game running now.
     */
    private void initShortCut() {
        if (!SpManager.getShortCutCreate()) {
            SpManager.putShortCutCreate();

            GameDetailData detailData = SpManager.getLocalGameData();
            if (null != detailData) {
                if (detailData.getPkgName().equals(packageName)) {
                    // 这里创建了就不需要在创建了
                    LogUtils.d("创建快捷方式");
                    AppUtils.downShortcutIconAndCreate(this, detailData.getIconUrl(), detailData.getGameId(), detailData.getAppName());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShortcutV2.get().removePinShortcutListener(mCallback);
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * Closing the game
     */
    private void closeApp() {
        if (menuType == GAME_MENU_TYPE_DEFAULT_VIEW) {
            checkOutGameNum();
        } else {
            String s = "redBalance".equals(awardType) ? "red" : "gold";
            DialogManager.showGameTipsDialog(this, s, v -> {
            }, btn -> {
                checkOutGameNum();
            });
        }
    }

    /**
     * Plays a video when the stored exit count is a multiple of the configured game-fail number.
     * For example, with a setting of 3, counts 0, 3 and 6 play the video and 1 or 7 close
     * directly. A setting that parses to 0, or missing config, always closes directly, which also
     * avoids modulo by zero.
     */
    private void checkOutGameNum() {
        int num = SpManager.getGameOutNum();
        if (null != SpManager.getAppConfigData() && null != SpManager.getAppConfigData().getAdConfig()) {
            String gameNumAd = SpManager.getAppConfigData().getAdConfig().getGameFailNum();
            int games = CommonUtil.stringParseInt(gameNumAd);
            if (games == 0) {
                closeGame();
            } else {
                if ((num % games) == 0) {
                    playGameOutVideo();
                } else {
                    closeGame();
                }
            }
        } else {
            closeGame();
        }
    }

    private void playGameOutVideo() {
        // The game closes when the ad callback returns, whatever its result.
        ADManager.openVideoAndCallback("game_fail", this, (res, msg, data) -> closeGame());
    }

    /**
     * Logs the close event by award type, then stores the exit count that checkOutGameNum reads
     * next time.
     */
    private void closeGame() {
        if ("redBalance".equals(awardType)) {
            TJManager.onEvent(this, "onAppGameFloatDialogCloseBtnShow", "红包奖励");
        } else if ("gold".equals(awardType)) {
            TJManager.onEvent(this, "onAppGameFloatDialogCloseBtnShow", "金币奖励");
        } else {
            TJManager.onEvent(this, "onAppGameFloatDialogCloseBtnShow", "无奖励");
        }
        SpManager.putGameOutNum();

        GameEntity gameEntity = DBManager.getGameForPackage(packageName);
        // Games with app sort 2 only finish the menu and post the reload event; they skip the 1000
        // result and the controller's closeApp.
        if (null != gameEntity && gameEntity.getAppSort() == 2) {
            finish();
            EventBus.getDefault().post(new GameLoadEvent());
            return;
        }
        // Set before finish so the caller receives 1000; the event is posted and the game closed
        // only after that.
        setResult(1000);
        finish();
        EventBus.getDefault().post(new GameLoadEvent());

        GameWindowController.getInstance().closeApp(packageName, this);
    }

    public static void toGameMenuActivity(Activity target, Bundle bundle) {
        Intent intent = new Intent();
        // Names the hub's package, not the caller's own (a game's, inside the virtual host). The
        // bundle is optional.
        intent.setComponent(new ComponentName(GameApplication.getApp().getPackageName(), "com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.GameMenuActivity"));
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        target.startActivity(intent);
    }

    /**
     * Receives the milliseconds left from createTimer: 2000, then 1000, then 0.
     */
    public interface TimeCallback {
        void callback(int time);
    }
}

/*
 * Shows the user's wallet: profile, gold and red-packet balance, a row of withdrawal amounts, and
 * one task panel per amount that explains what is still needed before that amount can be
 * withdrawn. WalletPresenter fetches the data and calls back into callbackUserInfo and
 * callbackWalletInfo, which fill the shared fields (gold, excRate, redBalance, userType,
 * amountInfoList). callbackWalletInfo must rebuild tipViews before it selects an amount, because
 * selection indexes tipViews in parallel with amountInfoList. The main button's label is set
 * during selection, and onClick chooses its action by that label. A Timer counts down the wait
 * between reward videos and posts each tick to the main thread.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.TimeUtils;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserInfo.UserInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.AdTask;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.AmountInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.SignTask;
import com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo.WalletInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.EventUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogManager;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.income.IncomeRecordActivity;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.presenter.WalletContract;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.presenter.WalletPresenter;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.withdraw.WithdrawHisActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WalletActivity extends BaseActivity implements View.OnClickListener, WalletContract.view {
    public static final String WX = "wx";
    /**
     * Compared with the user type from callbackUserInfo; a guest has to bind WeChat before
     * withdrawing.
     */
    public static final String GUEST = "guest";

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.text_gold)
    public TextView textGold;
    @BindView(R.id.text_red_balance)
    public TextView textRedBalance;
    @BindView(R.id.tip_1_text_look_video)
    public TextView tip_1_text_look_video;
    @BindView(R.id.tips1_text_title)
    public TextView tips1_text_title;

    @BindView(R.id.btn_tx)
    public TextView btnTx;
    @BindView(R.id.gold_hl)
    public TextView goldHl;
    @BindView(R.id.income_btn)
    public TextView incomeBtn;
    @BindView(R.id.tx_his_btn)
    public TextView txHisBtn;
    @BindView(R.id.convert_btn)
    public TextView convertBtn;
    @BindView(R.id.image_ad)
    public View imageAd;
    @BindView(R.id.img_user_tx)
    public ImageView imgUserTx;
    @BindView(R.id.text_user_name)
    public TextView textUserName;
    @BindView(R.id.text_user_id)
    public TextView textUserId;
    @BindView(R.id.wx_bind_no_view)
    public LinearLayout wxBindNoView;
    @BindView(R.id.tip1_left_layout)
    public LinearLayout tip1_left_layout;

    @BindView(R.id.wx_bind_yes_view)
    public LinearLayout wxBindYesView;

    /**
     * Parallel to amountInfoList: entry i is the panel shown when amount i is selected.
     * initTipViews rebuilds it on each wallet refresh.
     */
    public List<View> tipViews = new ArrayList<>();


    @BindView(R.id.tip_view_2)
    public ConstraintLayout tipView2;
    @BindView(R.id.tip_view_3)
    public ConstraintLayout tipView3;
    @BindView(R.id.tip_view_4)
    public ConstraintLayout tipView4;
    @BindView(R.id.tip_view_1)
    public ConstraintLayout tipView1;

    @BindView(R.id.tip2_desc)
    public TextView tip2_desc;
    @BindView(R.id.tip3_desc)
    public TextView tip3_desc;
    @BindView(R.id.tip2_title)
    public TextView tip2_title;
    @BindView(R.id.tip3_title)
    public TextView tip3_title;

    @BindView(R.id.recv_tips_7)
    public RecyclerView recv_tips_7;
    @BindView(R.id.tip3_recv)
    public RecyclerView tip3_recv;

    public AmountAdpter amountAdpter = null;
    public List<AmountInfo> amountInfoList = new ArrayList<>();
    /**
     * Starting selection, which is the Java default 0 unless something assigns it.
     */
    public static int DEFULT_CHECK_INDEX;
    public WalletPresenter presenter;
    public String userType;
    public Timer adTimer = null;

    /**
     * Index of the selected amount. It survives wallet refreshes while it stays within the new
     * list's size.
     */
    public int curentIndex = DEFULT_CHECK_INDEX;
    /**
     * Kept as strings from the server; convertAction, getDialogContent and initTipsData1 parse
     * them, so they must hold numbers when those run.
     */
    public String redBalance = "0";
    /**
     * Amount whose task type is "0"; if several have that type, the last one wins.
     */
    public AmountInfo tip1AmountInfo = null;
    public String excRate = "0";
    public String gold = "0";

    public static void toWalletActivity(Activity activity) {
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int layoutId() {
        return R.layout.activity_wallet;
    }


    @Override
    public void initView() {
        // The withdraw button stays hidden until callbackWalletInfo has data, so its click handler
        // never runs against an empty amountInfoList.
        setToolTitle("");
        amountAdpter = new AmountAdpter(R.layout.item_tx_amount_view, new ArrayList<AmountInfo>());
        amountAdpter.bindToRecyclerView(recyclerView);
        btnTx.setVisibility(View.GONE);

        wxBindNoView.setOnClickListener(this);
        tip1_left_layout.setOnClickListener(this);
        btnTx.setOnClickListener(this);
        convertBtn.setOnClickListener(this);
        incomeBtn.setOnClickListener(this);
        txHisBtn.setOnClickListener(this);

        amountAdpter.setOnItemClickListener((adapter, view, position) -> {
            clickAmount(position);
        });

        // The presenter reports back through this activity's WalletContract.view callbacks; both
        // requests go out at once and their callbacks may arrive in either order.
        presenter = new WalletPresenter(this);
        presenter.getUserInfo();
        presenter.getWalletInfo();
    }


    private void initADData() {

    }

    @Override
    public void initViewData() {
        // Skips the refresh when it is called before initView has created the presenter.
        if (presenter != null) {
            presenter.getUserInfo();
            presenter.getWalletInfo();
        }
    }


    @Override
    public void onClick(View view) {
        if (view == wxBindNoView) {
            TJManager.onEvent(getTargetActivity(), "onAppWxBtnClick");
            bindWx();
        } else if (view == tip1_left_layout) {
            LogUtils.d("点击了");
            playVideo();
        } else if (view == btnTx) {
            // The label acts as the state: checkAmountDataForIndex writes one of these three
            // strings, and each string selects a different action here.
            if (btnTx.getText().equals("去赚钱")) {
                TJManager.onEvent(getTargetActivity(), "onAppQZQCBtnlick");
                EventUtil.toTaskFragment();
                finish();
                return;
            }
            if (btnTx.getText().equals("立即观看")) {
                playVideo();
                return;
            }

            if (btnTx.getText().equals("立即提现")) {
                TJManager.onEvent(getTargetActivity(), "onAppLjTxBtnClick");
            }

            // A guest is sent to WeChat binding instead of withdrawing; any other user withdraws
            // the amount at curentIndex.
            if (GUEST.equals(userType)) {
                Toast.makeText(getTargetActivity(), "请先绑定微信,方可提现", Toast.LENGTH_SHORT).show();
                TJManager.onEvent(getTargetActivity(), "onAppWXBindTips");
                bindWx();
            } else {
                AmountInfo info = amountInfoList.get(curentIndex);
                presenter.withdraw(info.getAmount());
            }
        } else if (view == incomeBtn) {
            TJManager.onEvent(getTargetActivity(), "onAppIncomeHisBtnClick");
            getTargetActivity().go(IncomeRecordActivity.class, null, false);
        } else if (view == txHisBtn) {
            TJManager.onEvent(getTargetActivity(), "onAppTxHisBtnClick");
            getTargetActivity().go(WithdrawHisActivity.class, null, false);
        } else if (view == convertBtn) {
            TJManager.onEvent(getTargetActivity(), "onAppDHBtnClick");
            convertAction();
        }
    }

    private void convertAction() {
        // One tenth of the exchange rate is the smallest gold amount that can be exchanged. For
        // example, excRate "10000" gives 1000. A rate below 10 gives 0, and the method then does
        // nothing.
        int xHGold = Integer.valueOf(excRate) / 10;
        if (xHGold <= 0) {
            return;
        }
        int current_gold = Integer.valueOf(gold);
        // Number of whole exchange units the user can afford. For example, 2500 gold with a unit
        // of 1000 gives 2; with fewer than 1000 gold it gives 0 and the "not enough gold" dialog
        // is shown.
        int max = current_gold / xHGold;
        if (max < 1) {
            DialogManager.createNoAdDialog(getTargetActivity(),
                    "金币兑换",
                    "确定",
                    Integer.valueOf(excRate) / 10 + "金币起兑\n您的金币不足\n快去赚取金币吧",
                    null,
                    view -> {
                        TJManager.onEvent(getTargetActivity(), "onAppConvertDialogCloseClick");
                    }
            );

        } else {
            // Only this branch offers a confirm action, which asks the presenter to perform the
            // exchange.
            DialogManager.createNoAdDialog(getTargetActivity(),
                    "金币兑换",
                    "",
                    getDialogContent(),
                    view -> {
                        TJManager.onEvent(getTargetActivity(), "onAppConvertDialogYesClick");
                        presenter.goldConvert();
                    },
                    view -> {
                        TJManager.onEvent(getTargetActivity(), "onAppConvertDialogCloseClick");
                    }
            );
        }
    }

    /**
     * Completed video count from initTipsData1, sent as the event value after each successful
     * video.
     */
    public int adNum = 0;

    private void playVideo() {
        // On success, reports the watch to the server with the device's current time in
        // milliseconds. On failure, it shows the SDK's message.
        ADManager.openVideoAndCallback("home_mfzs", getTargetActivity(), (result, extra, message) -> {
            if (result == ADManager.AdCallback.Result.success) {
                TJManager.onEvent(getTargetActivity(), "onAppPlayerTxVideo", adNum + "");
                presenter.reportAdInfo("" + System.currentTimeMillis(), "0");
            } else {
                Toast.makeText(getTargetActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Marks only the amount at index as checked, then sets the button label and enabled state. An
     * amount of "0.3" is tied to watching videos: it is withdrawable once complete, asks to watch
     * while the watched count is below the required count, and is disabled otherwise. A missing
     * AdTask counts as 0 of 0, which leads to disabled. Every other amount stays enabled and shows
     * either withdraw or earn-money, depending on its completion flag.
     */
    private void checkAmountDataForIndex(int index) {
        for (AmountInfo data : amountInfoList) {
            if (index == amountInfoList.indexOf(data)) {
                data.setCheck(true);
                if (data.getAmount().equals("0.3")) {
                    btnTx.setText("立即提现");
                    String complete = data.getIsComplete();
                    if ("1".equals(complete)) {
                        btnTx.setEnabled(true);
                    } else {
                        AdTask adTask = data.getAdTask();
                        int needAdNum = adTask == null ? 0 : CommonUtil.stringParseInt(adTask.getAdNum());
                        int nowAdNum = adTask == null ? 0 : CommonUtil.stringParseInt(adTask.getCompleteNum());
                        if (nowAdNum < needAdNum) {
                            // Only the label changes here; the enabled state is left as it was.
                            btnTx.setText("立即观看");
                        } else {
                            btnTx.setEnabled(false);
                        }
                    }
                } else {
                    btnTx.setEnabled(true);
                    String complete = data.getIsComplete();
                    if ("1".equals(complete)) {
                        btnTx.setText("立即提现");
                    } else {
                        btnTx.setText("去赚钱");
                    }
                }
            } else {
                data.setCheck(false);
            }
        }
        // Pushes the same list back to the adapter so the check marks are redrawn.
        amountAdpter.setNewData(amountInfoList);
    }

    private void clickAmount(int position) {
        // Updates the check marks and the panel before storing the index. The click listener and
        // callbackWalletInfo both pass indices inside amountInfoList, which get(position)
        // requires.
        checkAmountDataForIndex(position);
        showTipViewForIndex(position);
        curentIndex = position;
        TJManager.onEvent(getTargetActivity(), "onAppTxAmountBtnClick", amountInfoList.get(position).getAmount());
    }

    private void showTipViewForIndex(int index) {
        for (View v : tipViews) {
            v.setVisibility(View.GONE);
        }
        // An index with no matching panel leaves every panel hidden. This happens when
        // initTipViews stopped early.
        if (index >= 0 && index < tipViews.size()) {
            tipViews.get(index).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void callbackUserInfo(UserInfo info) {
        String userId = info.getUserId();
        String nickName = info.getNickName();
        userType = info.getUserType();
        String headUrl = info.getHeadUrl();

        ViewTool.setARCImageViewForUrl(imgUserTx, headUrl);
        ViewTool.setText(textUserName, nickName, "xxxx");
        ViewTool.setText(textUserId, userId, "xxxx");

        // A guest sees the bind prompt, and any other user type sees the bound view.
        if (GUEST.equals(userType)) {
            wxBindNoView.setVisibility(View.VISIBLE);
            wxBindYesView.setVisibility(View.GONE);
        } else {
            wxBindNoView.setVisibility(View.GONE);
            wxBindYesView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void callbackWalletInfo(WalletInfo info) {
        initADData();
        List<AmountInfo> amountList = info.getAmountList();
        String redDesc = info.getRedDesc();
        // These fields are set before initTipViews, because initTipsData1 reads redBalance to
        // decide whether the balance covers the amount.
        gold = info.getGold();
        excRate = info.getExcRate();
        redBalance = info.getRedBalance();
        ViewTool.setText(textGold, TextUtils.isEmpty(gold) ? null : gold + "个", "0个");
        ViewTool.setText(textRedBalance, TextUtils.isEmpty(redBalance) ? null : "￥" + redBalance + "元", "0元");
        ViewTool.setText(goldHl, TextUtils.isEmpty(excRate) ? null : excRate + "金币=1元", "xxxx");

        amountInfoList.clear();
        amountInfoList.addAll(amountList);
        initTipViews();
        // One column per amount keeps all amounts on a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(getTargetActivity(), Math.max(1, amountList.size())));
        // Reapplies the previous selection, while still in range, to the fresh list, so the label,
        // check marks and tip panel match the new data.
        if (curentIndex >= amountList.size()) {
            curentIndex = DEFULT_CHECK_INDEX;
        }
        // clickAmount reads amountInfoList.get, so nothing is selected when the server sends no
        // amounts.
        if (!amountList.isEmpty()) {
            clickAmount(curentIndex);
        }
        btnTx.setVisibility(View.VISIBLE);
        convertBtn.setVisibility(View.VISIBLE);
        incomeBtn.setVisibility(View.VISIBLE);
        txHisBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Maps each amount's task type to a panel: "0" is video, "1" is doubling, "2" and "3" are
     * sign-in, and any other value is no task. Types "2" and "3" share the same text fields but
     * add different panels. A null task type ends the loop, so that amount and all later ones get
     * no panel.
     */
    private void initTipViews() {
        tipViews.clear();
        for (AmountInfo info : amountInfoList) {
            String taskType = info.getTaskType();
            if (taskType == null) {
                return;
            }
            switch (taskType) {
                case "0":
                    tip1AmountInfo = info;
                    initTipsData1(info);
                    tipViews.add(tipView1);
                    break;
                case "1":
                    initTipsData2(info);
                    tipViews.add(tipView2);
                    break;
                case "2":
                    initTipsData3(info);
                    tipViews.add(tipView3);
                    break;
                case "3":
                    initTipsData3(info);
                    tipViews.add(tipView4);
                    break;
                default:
                    initTipsData4(info);
                    tipViews.add(tipView4);
                    break;
            }
        }
    }

    //任务类型为没有任务
    private void initTipsData4(AmountInfo info) {
        SignTask signTask = info.getSignTask();
        String isComplete = info.getIsComplete();

        // Only the completed case writes text; otherwise the sign-in panel keeps what an earlier
        // amount wrote there.
        if ("1".equals(isComplete)) {
            tip3_desc.setText("条件已达成,赶快去提现吧");
        }

    }

    //任务类型为签到类型
    private void initTipsData3(AmountInfo info) {
        SignTask signTask = info.getSignTask();
        String isComplete = info.getIsComplete();
        // Without a SignTask nothing is updated, and the panel keeps its previous text and grid.
        if (signTask != null) {
            int maxDay = CommonUtil.stringParseInt(signTask.getMaxDay());
            int signDay = CommonUtil.stringParseInt(signTask.getSignDay());

            // Priority: server says complete, then all days signed, then today's task done, then
            // not done yet.
            if ("1".equals(isComplete)) {
                tip3_desc.setText("条件已达成,赶快去提现吧");
            } else {
                String taskComplete = signTask.getTaskComplete();
                if (signDay >= maxDay) {
                    tip3_desc.setText("提现任务已完成，继续玩游戏赚够5元再来提现吧！");
                } else {
                    if ("1".equals(taskComplete)) {
                        tip3_desc.setText("今天任务已完成，明天请记得回来继续做任务哦！");
                    } else {
                        tip3_desc.setText("今天还未完成任务，快去玩游戏吧");
                    }
                }
            }
            tip3_title.setText("连续登录15天，且每天游戏时长超过15分钟。仅1次机会");
            WithdrawDayAdpter withdrawDayAdpter = new WithdrawDayAdpter(R.layout.item_tx_tips_day, initWithDrawArryData(maxDay, signDay));
            // A fixed five-column grid, so a 15-day task shows as three rows.
            tip3_recv.setLayoutManager(new GridLayoutManager(getTargetActivity(), 5));
            withdrawDayAdpter.bindToRecyclerView(tip3_recv);
        }
    }

    //任务类型为翻倍类型
    private void initTipsData2(AmountInfo info) {
        SignTask signTask = info.getSignTask();
        String amount = info.getAmount();
        String isComplete = info.getIsComplete();
        if (signTask != null) {
            int maxDay = CommonUtil.stringParseInt(signTask.getMaxDay());
            int signDay = CommonUtil.stringParseInt(signTask.getSignDay());
            int needDobNum = CommonUtil.stringParseInt(signTask.getNeedDobNum());
            int todyDobNum = CommonUtil.stringParseInt(signTask.getTodyDobNum());

            if ("1".equals(isComplete)) {
                tip2_desc.setText("条件已达成,赶快去提现吧");
            } else {
                // Once every required day is signed, the panel points the user back to earning the
                // full amount.
                if (signDay >= maxDay) {
                    tip2_desc.setText("提现任务已完成，继续玩游戏赚够" + amount + "元再来提现吧！");
                } else {
                    // Doublings still needed today, floored at 0. For example, needing 3 with 1
                    // done gives 2, and the text asks for 2 more doublings.
                    int difDonNum = needDobNum - todyDobNum;
                    if (difDonNum < 0) {
                        difDonNum = 0;
                    }
                    if (difDonNum <= 0) {
                        tip2_desc.setText("今天任务已完成，明天请记得回来继续做任务哦");
                    } else {
                        tip2_desc.setText("今天再翻倍" + difDonNum + "次即可完成任务，快去游戏内赚钱并翻倍吧");
                    }
                }
            }
            tip2_title.setText("累积登录" + maxDay + "天，且每天完成" + needDobNum + "次金币翻倍");
            WithdrawDayAdpter withdrawDayAdpter = new WithdrawDayAdpter(R.layout.item_tx_tips_day, initWithDrawArryData(maxDay, signDay));
            // One column per day keeps the days on one row. maxDay must be at least 1, because
            // GridLayoutManager rejects a span count below 1.
            recv_tips_7.setLayoutManager(new GridLayoutManager(getTargetActivity(), maxDay));
            withdrawDayAdpter.bindToRecyclerView(recv_tips_7);

        }
    }

    /**
     * Builds one entry per day, numbered from 1, and marks days up to signNum as checked. For
     * example, 7 days with 3 signed gives days 1 to 3 checked and 4 to 7 unchecked. A total of 0
     * or less gives an empty list.
     */
    private List<HashMap<String, Object>> initWithDrawArryData(int dayTotalNum, int signNum) {
        List<HashMap<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= dayTotalNum; i++) {
            HashMap<String, Object> map = new HashMap<>();
            if (signNum >= i) {
                map.put("isCheck", true);
            } else {
                map.put("isCheck", false);
            }
            map.put("day", i + "");
            list.add(map);
        }

        return list;
    }

    //任务类型为视频类型
    private void initTipsData1(AmountInfo info) {
        AdTask adTask = info.getAdTask();
        if (adTask != null) {
            // Integer.valueOf throws on a null or non-numeric value, so the server must send both
            // counts as integers.
            int adNum = Integer.valueOf(adTask.getAdNum());
            int completeNum = Integer.valueOf(adTask.getCompleteNum());
            this.adNum = completeNum;
            int amdNum = adNum - completeNum;
            // All required videos are watched. The watch button is hidden, and the panel now
            // depends on whether the red balance covers this amount. For example, a balance of 0.5
            // against 0.3 is enough.
            if ((amdNum) <= 0) {
                tip1_left_layout.setVisibility(View.GONE);
                float balance = Float.valueOf(redBalance);
                float a_mount = Float.valueOf(info.getAmount());
                float subResult = balance - a_mount;
                if (subResult >= 0) {
                    tips1_text_title.setText("提现条件已达成");
                    btnTx.setEnabled(true);
                } else {
                    tips1_text_title.setText("红包余额不足，快去赚取红包");
                }
            } else {
                tip1_left_layout.setVisibility(View.VISIBLE);
                tips1_text_title.setText("剩余观看" + amdNum + "个视频即可提现");
                String serverTime = adTask.getTime();
                String lastWatchTime = adTask.getLastWatchTime();

                long sTime;
                // Falls back to device time when the server time parses to 0.
                if (CommonUtil.stringParseLong(serverTime) == 0) {
                    sTime = System.currentTimeMillis();
                } else {
                    sTime = CommonUtil.stringParseLong(serverTime);
                }
                LogUtils.d("服务器时间：" + sTime);

                int lastAdInterval = Integer.valueOf(adTask.getAdInterval());
                long lastWatchTimeLong = CommonUtil.stringParseLong(lastWatchTime);
                LogUtils.d("上次广告的观看时间：" + lastWatchTimeLong);
                // Seconds since the last watch. For example, server time 1,000,000 ms and last
                // watch 970,000 ms give 30. A negative gap from clock skew is treated as 0.
                int result = (int) ((sTime - lastWatchTimeLong) / 1000);
                LogUtils.d("目前距离上次观看的时间 秒--：" + result);
                if (result < 0) {
                    result = 0;
                }
                LogUtils.d("目前距离上次观看的时间 秒：" + result);
                // For example, an interval of 60 with 30 seconds elapsed starts a 30-second
                // countdown; 60 or more elapsed enables watching at once.
                if (result >= lastAdInterval) {
                    tip_1_text_look_video.setText("立即观看");
                    tip_1_text_look_video.setEnabled(true);
                } else {
                    int daoji = (lastAdInterval - result);
                    LogUtils.d("需要倒计时的秒数：" + daoji);
                    startAdTimer(daoji);
                }
            }
        }
    }

    @Override
    public void callBackAdData() {

    }

    public SpannableStringBuilder getDialogContent() {
        // Rounds the user's gold down to whole exchange units and converts it to yuan. For
        // example, excRate 10000 and 2500 gold give units of 1000 and 2000 gold spent, and 2000 /
        // 10000 = 0.2 is shown as "0.20". It divides by excRate / 10, so convertAction must have
        // checked that the unit is above 0.
        int gold_hl = Integer.valueOf(excRate) / 10;
        int current_gold = Integer.valueOf(gold);
        int hl = Integer.valueOf(excRate);
        int max = current_gold / gold_hl;
        int dhGold = max * gold_hl;
        LogUtils.d("dhGold:" + dhGold + " max:" + max);
        double temp = (dhGold * 1.0) / hl;
        LogUtils.d("temp:" + temp);
        DecimalFormat df = new DecimalFormat("0.00");
        String money = df.format(temp);
        LogUtils.d("money:" + money);
        String hongbao = dhGold + "";
        String moey = money + "";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableHongbaoString = new SpannableString(hongbao);
        // Both numbers get the same red color so they stand out from the surrounding text.
        spannableHongbaoString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_eb2929)), 0, hongbao.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableMoneyString = new SpannableString(moey);
        spannableMoneyString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_eb2929)), 0, moey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append("花费").append(spannableHongbaoString).append("金币\n兑换\n").append(spannableMoneyString).append("元红包");
        return spannableStringBuilder;
    }

    private void bindWx() {
        presenter.bindWx();
    }


    @SuppressLint("SimpleDateFormat")
    public void updateTipViewText(int daoJiShi) {
        // Timer ticks run on a background thread, so each view update is posted to the main
        // looper.
        new Handler(getTargetActivity().getMainLooper()).post(() -> {
            // A count of exactly 0 makes the watch button clickable again and shows it in its
            // active color.
            if (daoJiShi == 0) {
                tip_1_text_look_video.setText("立即观看");
                tip_1_text_look_video.setEnabled(true);
                tip_1_text_look_video.setTextColor(getResources().getColor(R.color.color_e1562a));
            } else {
                LogUtils.d("当前时间:" + daoJiShi);
                String paramString = "mm:ss";
                // Seconds are converted to milliseconds and formatted as minutes and seconds for
                // the countdown label.
                String time = TimeUtils.getTime(daoJiShi * 1000, new SimpleDateFormat(paramString));
                tip_1_text_look_video.setEnabled(false);
                tip_1_text_look_video.setTextColor(getResources().getColor(R.color.color_eea760));
                tip_1_text_look_video.setText(time + "后观看");
            }
        });

    }

    private void startAdTimer(int daoJiShiTime) {
        // Cancels any running countdown so that two timers never decrement and update the same
        // label.
        if (adTimer != null) {
            adTimer.cancel();
        }
        adTimer = new Timer();
        tip_1_text_look_video.setEnabled(false);
        // A one-element array holds the count, because the anonymous TimerTask can only capture
        // effectively final locals.
        int[] remaining = {daoJiShiTime};
        adTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The count drops before the first update, which comes after 10 ms, so a 30-second
                // wait first shows 29. Counting stops once it reaches 0, after the final tick has
                // shown the enabled button.
                remaining[0] = remaining[0] - 1;
                updateTipViewText(remaining[0]);
                if (remaining[0] <= 0) {
                    adTimer.cancel();
                }
                LogUtils.d("倒计时:" + remaining[0]);
            }
        }, 10, 1000);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no further ticks post updates to this activity's views after it
        // is destroyed.
        if (adTimer != null) {
            adTimer.cancel();
        }
        super.onDestroy();
    }


}

/*
 * Wallet screen fragment that shows the user's profile, gold, red-packet balance and a row of
 * withdrawal amount tiers, each tied to a task card. initView creates a WalletPresenter and asks
 * it for user and wallet data, and the same requests repeat each time the fragment becomes
 * visible. The presenter answers through callbackUserInfo and callbackWalletInfo, which store
 * userType, gold, excRate and redBalance as strings and rebuild amountInfoList along with the
 * parallel tipViews list. Selecting a tier runs clickAmount, which marks the tier, sets the main
 * button's label and enabled state, and shows the tier's task card; onClick later chooses its
 * action from that label. A java.util.Timer counts down the wait between videos and hands each
 * tick to the main thread.
 */
package com.dn.cpyr.yxhj.hlyxc.module.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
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

public class WalletFragment extends BaseLazyLoadFragment implements WalletContract.view, View.OnClickListener {

    public static final String WX = "wx";
    /**
     * userType value from callbackUserInfo for an account without WeChat binding; it shows the
     * bind prompt and makes onClick ask for binding instead of withdrawing.
     */
    public static final String GUEST = "guest";
    /**
     * Tier selected when the stored curentIndex falls outside a shorter refreshed list; it is
     * static and not final, so changing it affects every instance.
     */
    public static int DEFULT_CHECK_INDEX = 0;
    /**
     * Log tag used by playVideo.
     */
    public static String TAG = "MultipleGameApp";
    @BindView(R.id.btn_tx)
    public TextView btnTx;
    @BindView(R.id.convert_btn)
    public TextView convertBtn;
    @BindView(R.id.tx_his_btn)
    public TextView txHisBtn;
    @BindView(R.id.income_btn)
    public TextView incomeBtn;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.img_user_tx)
    public ImageView imgUserTx;
    @BindView(R.id.text_user_name)
    public TextView textUserName;
    @BindView(R.id.text_user_id)
    public TextView textUserId;
    @BindView(R.id.wx_bind_no_view) //未绑定微信
    public LinearLayout wxBindNoView;
    @BindView(R.id.wx_bind_yes_view) // 已绑定微信
    public LinearLayout wxBindYesView;
    @BindView(R.id.text_gold)
    public TextView textGold;
    @BindView(R.id.text_red_balance)
    public TextView textRedBalance;
    @BindView(R.id.gold_hl)
    public TextView goldHl;
    @BindView(R.id.image_ad)
    public View imageAd;
    @BindView(R.id.tips1_text_title)
    public TextView tips1_text_title;
    @BindView(R.id.tip1_left_layout)
    public LinearLayout tip1_left_layout;

    @BindView(R.id.tip2_title)
    public TextView tip2_title;
    @BindView(R.id.tip2_desc)
    public TextView tip2_desc;

    @BindView(R.id.tip3_title)
    public TextView tip3_title;
    @BindView(R.id.tip3_recv)
    public RecyclerView tip3_recv;
    @BindView(R.id.tip3_desc)
    public TextView tip3_desc;
    @BindView(R.id.tip_1_text_look_video)
    public TextView tip_1_text_look_video;
    @BindView(R.id.recv_tips_7)
    public RecyclerView recv_tips_7;
    @BindView(R.id.tip_view_1)
    public ConstraintLayout tipView1;
    @BindView(R.id.tip_view_2)
    public ConstraintLayout tipView2;
    @BindView(R.id.tip_view_3)
    public ConstraintLayout tipView3;
    @BindView(R.id.tip_view_4)
    public ConstraintLayout tipView4;
    /**
     * Task cards in the same order as amountInfoList, so a tier's position indexes its card;
     * initTipViews rebuilds it on every wallet refresh.
     */
    public List<View> tipViews = new ArrayList<>();
    public WalletPresenter presenter;
    public AmountAdpter amountAdpter = null;
    public List<AmountInfo> amountInfoList = new ArrayList<>();
    /**
     * Only one countdown runs at a time: startAdTimer cancels any existing timer before replacing
     * it, and onDestroyView cancels the last one.
     */
    public Timer adTimer = null;  // 倒计时方式
    /**
     * Position of the selected tier in amountInfoList; the withdraw path in onClick uses the
     * amount at this index.
     */
    public int curentIndex = DEFULT_CHECK_INDEX;

    public String redBalance = "0";//红包余额
    public AmountInfo tip1AmountInfo = null;//提现任务 红包广告
    /**
     * Gold needed for one yuan, as goldHl shows; a tenth of it, in integer division, is the
     * smallest gold amount that can be exchanged. It is parsed with Integer.valueOf at use, so it
     * must hold a plain integer.
     */
    public String excRate = "0";//兑换比例:
    /**
     * Set by callbackUserInfo; compared with GUEST before any withdrawal.
     */
    public String userType;
    public String gold = "0";
    /**
     * Completed video count saved by initTipsData1 and sent with the analytics event in playVideo;
     * stays 0 until a video-task tier has been processed.
     */
    public int adNum = 0;

    /**
     * Arguments are attached only when a bundle is given; otherwise the fragment has none.
     */
    public static WalletFragment newInstance(Bundle bundle) {
        WalletFragment fragment = new WalletFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    public Activity getTargetActivity() {
        return getActivity();
    }

    @Override
    public void initView(View view) {
        // The adapter starts empty; checkAmountDataForIndex later hands it the tier list through
        // setNewData.
        amountAdpter = new AmountAdpter(R.layout.item_tx_amount_view, new ArrayList<AmountInfo>());
        amountAdpter.bindToRecyclerView(recyclerView);
        // The withdraw button stays hidden until the first wallet response, since its label and
        // action come from the selected tier.
        btnTx.setVisibility(View.GONE);
        wxBindNoView.setOnClickListener(this);
        tip1_left_layout.setOnClickListener(this);
        btnTx.setOnClickListener(this);
        convertBtn.setOnClickListener(this);
        incomeBtn.setOnClickListener(this);
        txHisBtn.setOnClickListener(this);
        amountAdpter.setOnItemClickListener((adapter, view1, position) -> {
            clickAmount(position);
        });
        // The presenter must exist before the two requests; onFragmentVisble skips its refresh
        // while it is still null.
        presenter = new WalletPresenter(this);
        presenter.getUserInfo();
        presenter.getWalletInfo();
    }

    /**
     * Runs for user taps and again after each wallet refresh, firing the amount analytics event in
     * both cases.
     */
    private void clickAmount(int position) {
        checkAmountDataForIndex(position);
        showTipViewForIndex(position);
        // Stored after the button and card already reflect the new tier.
        curentIndex = position;
// 埋点
        String reward = amountInfoList.get(position).getAmount();
        TJManager.onEvent(getTargetActivity(), "onAppTxAmountBtnClick", reward);
    }

    /**
     * Fills each card from its tier and appends the card, so tipViews lines up with
     * amountInfoList. Types 2 and 3 both write the tip3 widgets but add different cards, and any
     * other type writes only tip3_desc through initTipsData4.
     */
    private void initTipViews() {
        tipViews.clear();
        for (AmountInfo info : amountInfoList) {
            String taskType = info.getTaskType();
            // A tier without a task type ends the loop: later tiers get no card, and
            // showTipViewForIndex then only hides cards for those positions.
            if (taskType == null) return;
            switch (taskType) {
                //红包视频任务
                case "0":
                    // Remembers the video-task tier; initTipsData1 needs redBalance already set,
                    // which callbackWalletInfo does before calling here.
                    tip1AmountInfo = info;
                    initTipsData1(info);
                    tipViews.add(tipView1);
                    break;
//            登录次数任务
                case "1":
                    initTipsData2(info);
                    tipViews.add(tipView2);
                    break;
//            游戏天数任务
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

    /**
     * Builds one map per day from 1 to max for the day grid, with key day as a string and isCheck
     * true for days up to curentDay. Example: max 5 and curentDay 2 give days 1 to 5 with only 1
     * and 2 checked; max 0 or less gives an empty list.
     */
    private List<HashMap<String, Object>> initWithDrawArryData(int max, int curentDay) {
        List<HashMap<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= max; i++) {
            HashMap<String, Object> map = new HashMap<>();
            boolean isCheck = false;
            if (curentDay >= i) {
                isCheck = true;
            }
            map.put("isCheck", isCheck);
            map.put("day", "" + i);
            list.add(map);
        }
        return list;
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound fields.
        if (view == wxBindNoView) {
            TJManager.onEvent(getTargetActivity(), "onAppWxBtnClick");
            bindWx();
        } else if (view == tip1_left_layout) {
            LogUtils.d("点击了");
            playVideo();
        } else if (view == btnTx) {
            // The label set by checkAmountDataForIndex decides the action: earn-more jumps to the
            // task tab, watch plays a video, and any other label, including withdraw-now, falls
            // through to the withdrawal path below.
            if (btnTx.getText().equals("去赚钱")) {
                TJManager.onEvent(getTargetActivity(), "onAppQZQCBtnlick");
                EventUtil.toTaskFragment();
                return;
            } else if (btnTx.getText().equals("立即观看")) {
                playVideo();
                return;
            } else if (btnTx.getText().equals("立即提现")) {
                TJManager.onEvent(getTargetActivity(), "onAppLjTxBtnClick");
            }
            // Guests are shown a toast and sent to WeChat binding instead of withdrawing.
            if (GUEST.equals(userType)) {
                Toast.makeText(getTargetActivity(), "请先绑定微信,方可提现", Toast.LENGTH_SHORT).show();
                TJManager.onEvent(getTargetActivity(), "onAppWXBindTips");
                bindWx();
            } else {
                // Withdraws the amount of the tier at curentIndex.
                presenter.withdraw(amountInfoList.get(curentIndex).getAmount());
            }
        } else if (view == incomeBtn) {
            // Records the tap, then opens the income record screen through the host, which must be
            // a BaseActivity for the cast to succeed; the history button below works the same way.
            TJManager.onEvent(getTargetActivity(), "onAppIncomeHisBtnClick");
            ((BaseActivity) getTargetActivity()).go(IncomeRecordActivity.class, null, false);
        } else if (view == txHisBtn) {
            TJManager.onEvent(getTargetActivity(), "onAppTxHisBtnClick");
            ((BaseActivity) getTargetActivity()).go(WithdrawHisActivity.class, null, false);
        } else if (view == convertBtn) {
            TJManager.onEvent(getTargetActivity(), "onAppDHBtnClick");
            convertAction();
        }
    }

    /**
     * The smallest exchangeable amount is excRate / 10 in integer division; for any excRate below
     * 10 it is 0, and the method returns at once, which also keeps the next line from dividing by
     * zero.
     */
    private void convertAction() {
        if (Integer.valueOf(excRate) / 10 <= 0) {
            return;
        }
        // Number of whole exchange units the gold covers. Example: excRate 10000 gives a unit of
        // 1000, so gold 2500 gives 2 and the confirm dialog opens, while gold 900 gives 0 and the
        // second dialog names the 1000-gold minimum.
        int maxSum = Integer.valueOf(gold) / (Integer.valueOf(excRate) / 10);
        if (maxSum >= 1) {
            // Confirm dialog; its yes action asks the presenter to convert, with no amount passed
            // from here, and closing it only records an event.
            DialogManager.createNoAdDialog(getTargetActivity(), "金币兑换", "", getDialogContent(), (v) -> {
                TJManager.onEvent(getTargetActivity(), "onAppConvertDialogYesClick");
                presenter.goldConvert();
            }, (view) -> TJManager.onEvent(getTargetActivity(), "onAppConvertDialogCloseClick"));
        } else {
            DialogManager.createNoAdDialog(getTargetActivity(), "金币兑换", "确定", Integer.valueOf(excRate) / 10 + "金币起兑\n您的金币不足\n快去赚取金币吧", null, (view) -> {
                TJManager.onEvent(getTargetActivity(), "onAppConvertDialogCloseClick");
            });
        }
    }

    /**
     * Builds the confirm text: the gold spent, rounded down to whole units, and the yuan it buys,
     * both colored. Example: excRate 10000 and gold 2500 give unit 1000, 2 units, 2000 gold, and
     * 2000 / 10000 = 0.2 shown as 0.20. convertAction calls it only after checking the unit is at
     * least 1 and at least one unit is affordable.
     */
    public SpannableStringBuilder getDialogContent() {
        int everyDhCount = Integer.valueOf(excRate) / 10;  //最小金币
        int max = Integer.valueOf(gold);  // 拥有的最大金币
        // min holds excRate, the gold per one yuan, so dividing the spent gold by it converts gold
        // to yuan.
        int min = Integer.valueOf(excRate);  //每笔红包需要的金币
        int sum = max / everyDhCount;  //红包个数
        int dhGold = sum * everyDhCount;    // 可兑换金币
        LogUtils.d("dhGold:" + dhGold + " max:" + sum);
        double temp = (double) dhGold / min;
        LogUtils.d("temp:" + temp);
        // The 0.00 pattern always shows two decimals, rounding half-even by default.
        DecimalFormat formater = new DecimalFormat("0.00");
        String money = formater.format(temp);
        LogUtils.d("money:" + money);
        String text1 = dhGold + "";
        String text2 = money + "";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(text1);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_eb2929));
        spannableString.setSpan(foregroundColorSpan, 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString2 = new SpannableString(text2);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.color_eb2929));
        spannableString2.setSpan(foregroundColorSpan2, 0, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("花费").append(spannableString).append("金币\n兑换\n").append(spannableString2).append("元红包");
        return builder;
    }

    /**
     * 提现任务 看视频
     *
     * @param info
     */
    private void initTipsData1(AmountInfo info) {
        // Remaining videos are required minus completed, and the completed count is saved in adNum
        // on the way. Example: adNum 5 and completeNum 3 leave 2 videos.
        AdTask adTask = info.getAdTask();
        if (adTask != null) {
            int remainAdNum = Integer.valueOf(adTask.getAdNum());
            remainAdNum = remainAdNum - (adNum = Integer.valueOf(adTask.getCompleteNum())) ;
            //            完成广告次数
                    if (remainAdNum <= 0) {
                        // All videos watched: the watch button is hidden and the balance compared
                        // with the tier amount; the withdraw button is enabled only when
                        // redBalance covers it, so 0.5 against 0.3 passes and 0.2 does not.
                        tip1_left_layout.setVisibility(View.GONE);
                        float currentRed = Float.valueOf(redBalance);
                        float txAmount = Float.valueOf(info.getAmount());
                        if (currentRed - txAmount >= 0) {
                            tips1_text_title.setText("提现条件已达成");
                            btnTx.setEnabled(true);
                        } else {
                            tips1_text_title.setText("红包余额不足，快去赚取红包");
                        }
                    } else {
                        tip1_left_layout.setVisibility(View.VISIBLE);
                        tips1_text_title.setText("剩余观看" + remainAdNum + "个视频即可提现");
                        // 间隔时间  单位秒
                        String serverTime = adTask.getTime();
                        long lastWatchTime = CommonUtil.stringParseLong(adTask.getLastWatchTime());
                        long currentClientTime;
                        if (CommonUtil.stringParseLong(serverTime) == 0) {
                            currentClientTime = System.currentTimeMillis();
                        } else {
                            currentClientTime = CommonUtil.stringParseLong(serverTime);
                        }
                        LogUtils.d("服务器时间：" + currentClientTime);
                        int interval = Integer.valueOf(adTask.getAdInterval());
                        LogUtils.d("上次广告的观看时间：" + lastWatchTime);
                        // Elapsed whole seconds since the last video. Example: 120000 ms apart
                        // gives 120, and with an interval of 300 the countdown starts at 180.
                        int currentTime = (int) ((currentClientTime - lastWatchTime) / 1000 );
                        LogUtils.d("目前距离上次观看的时间 秒--：" + currentTime);
                        // A last-watch time ahead of the reference clock gives a negative gap; it
                        // is treated as no time passed, so the full interval is counted.
                        if (currentTime<0) currentTime = 0;
                        LogUtils.d("目前距离上次观看的时间 秒：" + currentTime);
                        // The interval is in seconds; once it has passed, the watch button is
                        // enabled at once without a timer.
                        if (currentTime >= interval) {
                            tip_1_text_look_video.setText("立即观看");
                            tip_1_text_look_video.setEnabled(true);
                        } else {
                            int count = interval - currentTime;
                            LogUtils.d("需要倒计时的秒数：" + count);
                            startAdTimer(count);
                        }
                    }
        }
    }

    /**
     * 提现任务 签到
     *
     * @param info
     */
    private void initTipsData2(AmountInfo info) {
        // Fills the sign-in card: the description from completion, days signed and today's
        // remaining doubling count, the title from maxDay and the needed doubles, then a one-row
        // grid of day cells.
        SignTask signTask = info.getSignTask();
        String amount = info.getAmount();
        String isComplete = info.getIsComplete();
        if (signTask != null) {
            int maxDay = CommonUtil.stringParseInt(signTask.getMaxDay());
            int currentSignDay = CommonUtil.stringParseInt(signTask.getSignDay());
//            游戏次数任务
            int targetDobCount = CommonUtil.stringParseInt(signTask.getNeedDobNum());
//            今日互动游戏次数
            int todayDobCount = CommonUtil.stringParseInt(signTask.getTodyDobNum());
            if ("1".equals(isComplete)) {
                tip2_desc.setText("条件已达成,赶快去提现吧");
            } else {
                if (currentSignDay >= maxDay) {
                    tip2_desc.setText("提现任务已完成，继续玩游戏赚够" + amount + "元再来提现吧！");
                } else {
                    // Remaining doubles today, clamped at 0. Example: 3 needed and 1 done gives 2;
                    // 4 done gives 0 and the done-for-today text.
                    int lx = targetDobCount - todayDobCount < 0 ? 0 : targetDobCount - todayDobCount;
                    if (lx <= 0) {
                        tip2_desc.setText("今天任务已完成，明天请记得回来继续做任务哦");
                    } else {
                        tip2_desc.setText("今天再翻倍" + lx + "次即可完成任务，快去游戏内赚钱并翻倍吧");
                    }
                }
            }
            tip2_title.setText("累积登录" + maxDay + "天，且每天完成" + targetDobCount + "次金币翻倍");

            List<HashMap<String, Object>> arrayData = initWithDrawArryData(maxDay, currentSignDay);
            WithdrawDayAdpter withdrawDayAdpter = new WithdrawDayAdpter(R.layout.item_tx_tips_day, arrayData);
            // maxDay is the span count, so all days fit one row; GridLayoutManager requires a span
            // count of at least 1, so maxDay must be positive here.
            GridLayoutManager layoutManager = new GridLayoutManager(getTargetActivity(), maxDay);
            recv_tips_7.setLayoutManager(layoutManager);
            withdrawDayAdpter.bindToRecyclerView(recv_tips_7);
        }

    }

    /**
     * 提现任务 游戏时长
     *
     * @param info
     */
    private void initTipsData3(AmountInfo info) {
        // Serves task types 2 and 3 and always writes the tip3 widgets. Unlike initTipsData2 it
        // reads a daily taskComplete flag, and its title text is fixed.
        SignTask signTask = info.getSignTask();
        String isComplete = info.getIsComplete();
        if (signTask != null) {

            int maxDay = CommonUtil.stringParseInt(signTask.getMaxDay());

            int currentSignDay = CommonUtil.stringParseInt(signTask.getSignDay());
            if ("1".equals(isComplete)) {
                tip3_desc.setText("条件已达成,赶快去提现吧");
            } else {
                String todayTaskComplete = signTask.getTaskComplete();
                if (currentSignDay >= maxDay) {
                    tip3_desc.setText("提现任务已完成，继续玩游戏赚够5元再来提现吧！");
                } else {
                    if ("1".equals(todayTaskComplete)) {
                        tip3_desc.setText("今天任务已完成，明天请记得回来继续做任务哦！");
                    } else {
                        tip3_desc.setText("今天还未完成任务，快去玩游戏吧");
                    }
                }
            }
            tip3_title.setText("连续登录15天，且每天游戏时长超过15分钟。仅1次机会");
            List<HashMap<String, Object>> arrayData = initWithDrawArryData(maxDay, currentSignDay);
            WithdrawDayAdpter withdrawDayAdpter = new WithdrawDayAdpter(R.layout.item_tx_tips_day, arrayData);
            // Five columns, so days wrap into rows of five; 15 days would give three rows.
            GridLayoutManager layoutManager = new GridLayoutManager(getTargetActivity(), 5);
            tip3_recv.setLayoutManager(layoutManager);
            withdrawDayAdpter.bindToRecyclerView(tip3_recv);
        }
    }

    /**
     * 提现任务 其他类型
     *
     * @param info
     */
    private void initTipsData4(AmountInfo info) {
        // Only sets tip3_desc, and only when the tier is complete; the other tip3 widgets keep
        // whatever an earlier tier wrote.
        SignTask signTask = info.getSignTask();
        String isComplete = info.getIsComplete();
        if ("1".equals(isComplete)) {
            tip3_desc.setText("条件已达成,赶快去提现吧");
        }
    }

    private void startAdTimer(int second) {
        if (adTimer != null) {
            adTimer.cancel();
        }
        adTimer = new Timer();
        tip_1_text_look_video.setEnabled(false);
        // A one-element array lets the anonymous TimerTask decrement the count, since captured
        // locals must be effectively final.
        int[] i = {second};
        // First tick after 10 ms, then once a second; each tick decrements before showing, so a
        // start of 3 shows 2, 1 and 0, and at 0 the timer cancels itself.
        adTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                i[0]--;
                // Runs on the Timer's background thread, so updateTipViewText moves the view
                // changes to the main thread.
                updateTipViewText(i[0]);
                if (i[0] <= 0) {
                    adTimer.cancel();
                }
                LogUtils.d("倒计时:" + i[0]);
            }
        }, 10, 1000);
    }

    /**
     * 更新UI 显示剩余时间
     *
     * @param time
     */
    @SuppressLint("SimpleDateFormat")
    public void updateTipViewText(int time) {
        // Posts to the main looper because views may only be touched on the UI thread; a new
        // Handler is created for every tick.
        Handler handler = new Handler(getTargetActivity().getMainLooper());
        handler.post(() -> {
            // Only exactly 0 re-enables the watch button, and the timer stops at that same tick.
            if (time == 0) {
                tip_1_text_look_video.setText("立即观看");
                tip_1_text_look_video.setEnabled(true);
                tip_1_text_look_video.setTextColor(getResources().getColor(R.color.color_e1562a));
            } else {
                LogUtils.d("当前时间:" + time);
                // Seconds are converted to milliseconds for TimeUtils.getTime with an mm:ss
                // pattern, so 179 is passed as 179000.
                String date = TimeUtils.getTime(time * 1000, new SimpleDateFormat("mm:ss"));
                tip_1_text_look_video.setEnabled(false);
                tip_1_text_look_video.setTextColor(getResources().getColor(R.color.color_eea760));
                tip_1_text_look_video.setText(date + "后观看");
            }
        });
    }

    /**
     * Marks only the tier at index as checked and sets the withdraw button from it, then hands the
     * list back to the adapter to redraw the check marks.
     */
    private void checkAmountDataForIndex(int index) {
        for (AmountInfo info : amountInfoList) {
            // indexOf compares with equals and returns the first match, so the position comes from
            // equality rather than from a loop counter.
            if (index == amountInfoList.indexOf(info)) {
                info.setCheck(true);
                // The 0.3 tier is matched by its amount string and needs watched videos: complete
                // enables the button, unfinished videos relabel it to watch, and all watched but
                // not complete disables it. The watch branch leaves the enabled state as it was.
                if (info.getAmount().equals("0.3")) {
                    btnTx.setText("立即提现");
                    if ("1".equals(info.getIsComplete())) {
                        btnTx.setEnabled(true);
                    } else {
                        AdTask adTask = info.getAdTask();
                        // A missing ad task counts as 0 of 0 videos, which falls to the disabled
                        // branch.
                        int needWatchAdNum = adTask == null ? 0 : CommonUtil.stringParseInt(adTask.getAdNum());
                        int currentWatchAdNum = adTask == null ? 0 : CommonUtil.stringParseInt(adTask.getCompleteNum());
                        if (currentWatchAdNum < needWatchAdNum) {
                            btnTx.setText("立即观看");
                        } else {
                            btnTx.setEnabled(false);
                        }
                    }
                } else {
                    // Other tiers stay clickable; an incomplete one reads earn-more, which onClick
                    // turns into a jump to the task tab.
                    btnTx.setEnabled(true);
                    if ("1".equals(info.getIsComplete())) {
                        btnTx.setText("立即提现");
                    } else {
                        btnTx.setText("去赚钱");
                    }
                }
            } else {
                info.setCheck(false);
            }
        }
        amountAdpter.setNewData(amountInfoList);
    }

    /**
     * 显示不同额度下的任务
     *
     * @param index
     */
    private void showTipViewForIndex(int index) {
        // Hides every card, then shows the one at index if tipViews has it; an out-of-range index
        // leaves all hidden.
        for (View view : tipViews) {
            view.setVisibility(View.GONE);
        }
        if (index >= 0 && index < tipViews.size()) {
            tipViews.get(index).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFragmentFirst() {
    }

    @Override
    public void onFragmentVisble() {
        // Refetches user and wallet data each time the page becomes visible, so balances reflect
        // changes made elsewhere.
        if (presenter != null) {
            presenter.getUserInfo();
            presenter.getWalletInfo();
        }
    }

    @Override
    public void onFragmentInVisible() {
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so no more ticks post updates to views that are being torn down.
        if (adTimer != null) {
            adTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void callbackUserInfo(UserInfo info) {
        // Stores userType for the withdraw check in onClick and switches between the bind prompt
        // and the bound view; ViewTool.setText receives fallback text for missing values.
        String userId = info.getUserId();
        String nickName = info.getNickName();
        userType = info.getUserType();
        String imageUrl = info.getHeadUrl();
        ViewTool.setARCImageViewForUrl(imgUserTx, imageUrl);
        ViewTool.setText(textUserName, nickName, "xxxx");
        ViewTool.setText(textUserId, userId, "xxxx");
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
        initADData();//广告加载
//        红包列表
        List<AmountInfo> amountInfos = info.getAmountList();
        String redDesc = info.getRedDesc();
        // Balance fields are stored before initTipViews because the video task compares redBalance
        // with the tier amount; convertAction later reads gold and excRate.
        gold = info.getGold();
        excRate = info.getExcRate();
        redBalance = info.getRedBalance();
        ViewTool.setText(textGold, TextUtils.isEmpty(gold) ? null : gold + "个", "0个");
        ViewTool.setText(textRedBalance, TextUtils.isEmpty(redBalance) ? null : "￥" + redBalance + "元", "0元");
        ViewTool.setText(goldHl, TextUtils.isEmpty(excRate) ? null : excRate + "金币=1元", "xxxx");
        amountInfoList.clear();
        amountInfoList.addAll(amountInfos);
        initTipViews();
        // The span count equals the tier count so all tiers share one row; Math.max keeps it at
        // least 1 for an empty list.
        recyclerView.setLayoutManager(new GridLayoutManager(getTargetActivity(), Math.max(1, amountInfos.size())));
        // curentIndex is kept across refreshes while still in range, so the tier chosen before a reload stays selected.
        if (curentIndex >= amountInfos.size()) {
            curentIndex = DEFULT_CHECK_INDEX;
        }
        // Selection runs only when tiers exist, since clickAmount reads amountInfoList at
        // curentIndex.
        if (!amountInfos.isEmpty()) {
            clickAmount(curentIndex);
        }
        // All action buttons appear only once wallet data has arrived.
        btnTx.setVisibility(View.VISIBLE);
        convertBtn.setVisibility(View.VISIBLE);
        incomeBtn.setVisibility(View.VISIBLE);
        txHisBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 微信绑定
     */
    private void bindWx() {
        // Binding is handled entirely by the presenter.
        presenter.bindWx();
    }


    private void playVideo() {
        // Opens a video ad for the home_mfzs placement; on success it records adNum and reports
        // the watch, otherwise it shows the message the ad callback returned.
        ADManager.openVideoAndCallback("home_mfzs", getTargetActivity(), (result, extra, message) -> {
            if (result == ADManager.AdCallback.Result.success) {
                Log.i(TAG, "视频广告打开成功");
                // 上报次数
                TJManager.onEvent(getTargetActivity(), "onAppPlayerTxVideo", "" + adNum);
                // Reports the watch with the device time in milliseconds as a string and type 0;
                // adNum is only as current as the last wallet refresh.
                presenter.reportAdInfo(System.currentTimeMillis() + "", "0");
            } else {
                Toast.makeText(getTargetActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void callBackAdData() {

    }

    private void initADData() {
    }
}

/*
 * Runs the task screen inside a lazily loaded fragment: a top bar with gold, withdrawable balance,
 * avatar and a red-packet cooldown, a list header holding a sign-in strip, an optional turntable
 * image and an egg-smashing entry with its own cooldown, and a sectioned task list. initView
 * builds the header and adapters, then onFragmentFirst calls reqPageData, which fires four
 * presenter requests whose results come back through the callback methods. Two java.util.Timer
 * countdowns tick on background threads and post their text to the main looper. onDestroy cancels
 * both timers and the presenter. Clicks go through onClick and onItemChildClick to presenter
 * actions, rewarded video or navigation.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dn.cpyr.yxhj.hlyxc.GameApplication;
import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.common.util.TimeUtils;
import com.dn.cpyr.yxhj.hlyxc.common.view.recy.MMRecyclerView;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData.HomeTopDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData.TampEggDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskItemInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskItemTypeInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData.TaskListDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.SignItemData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData.UserSignDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.EventUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseActivity;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseLazyLoadFragment;
import com.dn.cpyr.yxhj.hlyxc.module.task.egg.PlayEggActivity;
import com.dn.cpyr.yxhj.hlyxc.module.task.presenter.TaskContract;
import com.dn.cpyr.yxhj.hlyxc.module.task.presenter.TaskPresenter;
import com.dn.cpyr.yxhj.hlyxc.module.wallet.WalletActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the view side of TaskContract and as the click listener for both the top bar and the
 * task rows' child views.
 */
public class TaskFragment extends BaseLazyLoadFragment implements TaskContract.view, BaseQuickAdapter.OnItemChildClickListener,View.OnClickListener {

    @BindView(R.id.mm_recyclerView)
    public MMRecyclerView mmRecyclerView;
    @BindView(R.id.imgv_tx)
    public ImageView imgvTx;
    @BindView(R.id.text_gold)
    public TextView textGold;
    @BindView(R.id.text_money)
    public TextView textMoney;
    @BindView(R.id.text_red_endtime)
    public TextView text_red_endtime;
    @BindView(R.id.btn_award)
    public ImageView btn_award;
    @BindView(R.id.btn_kf)
    public ImageView btn_kf;
    @BindView(R.id.btn_tx)
    public TextView btnTx;
    @BindView(R.id.main_top_layout)
    public LinearLayout main_top_layout;

    public TaskAdpter taskAdpter;
    public TaskPresenter presenter=null;
    public SignTaskAdpter signTaskAdpter=null;
    public View headerView;
    /**
     * Index of the first unsigned day, recomputed after each sign-data callback and only sent as
     * the analytics label of the sign button click.
     */
    public int signDay=0;
    /**
     * Remaining egg plays parsed from the last play-data callback; onClick refuses the egg request
     * while it is zero or less.
     */
    public int eggPlayNum=0;
    public RecyclerView signRecvView;
    public ImageView play_icon;
    public TextView play_desc;
    public TextView play_time;
    public TextView sign_btn;
    public LinearLayout signLayout;
    public LinearLayout play_time_layout;
    public LinearLayout playLayout;

    /**
     * Egg cooldown countdown; at most one runs because startPlayTime cancels the previous one
     * first.
     */
    public Timer playTimer;
    /**
     * Red-packet cooldown countdown started by updateRedViewState.
     */
    public Timer timer;

    /**
     * A null bundle leaves the fragment without arguments instead of setting an empty one.
     */
    public static TaskFragment newInstance(Bundle bundle) {
        TaskFragment newsFragment = new TaskFragment();
        if (bundle != null){
            newsFragment.setArguments(bundle);
        }
        return newsFragment;
    }

    @Override
    public void initView(View view) {
        // Order matters: initRecyView attaches headerView and configures signRecvView, both of
        // which exist only after initHeaderView has run.
        initHeaderView();
        initRecyView();
        main_top_layout.setOnClickListener(this);
        btn_award.setOnClickListener(this);
        btn_kf.setOnClickListener(this);
        btnTx.setOnClickListener(this);
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(getTargetActivity()).inflate(R.layout.task_header_layout, null);
        signLayout = headerView.findViewById(R.id.sign_layout);
        sign_btn = headerView.findViewById(R.id.sign_btn);
        play_icon = headerView.findViewById(R.id.play_icon);
        play_desc=headerView.findViewById(R.id.play_desc);
        play_time=headerView.findViewById(R.id.play_time);
        play_time_layout=headerView.findViewById(R.id.play_time_layout);
        playLayout = headerView.findViewById(R.id.play_layout);
        signRecvView = headerView.findViewById(R.id.sign_recv_view);
        LinearLayout turntableLayout = headerView.findViewById(R.id.turntable_layout);
        ImageView turntableImage = headerView.findViewById(R.id.turntable_image);
        turntableImage.setOnClickListener(v -> {
            ADManager.openTurntable(getTargetActivity());
        });

        // The presenter is created here, so reqPageData and the update methods stay no-ops until
        // the header has been built.
        presenter = new TaskPresenter(this);
        play_icon.setOnClickListener(this);
        sign_btn.setOnClickListener(this);
        // The turntable block is shown only when the stored app config carries a non-empty
        // turntable image URL; otherwise it is removed from the layout with GONE.
        if (SpManager.getAppConfigData() != null && SpManager.getAppConfigData().getAppConfig() != null &&  !StringUtil.isStringEmpty(SpManager.getAppConfigData().getAppConfig().getTurntableImage())) {
            turntableLayout.setVisibility(View.VISIBLE);
            ViewTool.setImageViewForUrl(turntableImage,SpManager.getAppConfigData().getAppConfig().getTurntableImage(),DPUtils.dip2px(10),R.mipmap.dazhuanpan);
        } else {
            turntableLayout.setVisibility(View.GONE);
        }
    }


    private void initRecyView() {
        taskAdpter = new TaskAdpter(getTargetActivity(), new ArrayList<>());
        taskAdpter.addHeaderView(headerView);
        taskAdpter.openLoadAnimation();
        taskAdpter.setOnItemChildClickListener(this);
        // The callback handed to initMultiLayout re-runs reqPageData, which refetches all four
        // data sets.
        mmRecyclerView.initMultiLayout(taskAdpter, new LinearLayoutManager(getTargetActivity()), () -> {
            reqPageData();
        },null);

        signTaskAdpter = new SignTaskAdpter(R.layout.item_sign_view,new ArrayList<>());
        // Sign items are laid out in a seven-column grid; the same adapter later serves getGoldNum
        // and getSignDay.
        signRecvView.setLayoutManager(new GridLayoutManager(getTargetActivity(),7));
        signRecvView.setAdapter(signTaskAdpter);
        signTaskAdpter.bindToRecyclerView(signRecvView);
        signTaskAdpter.setEmptyView(R.layout.recv_empty_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public BaseActivity getTargetActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * Shows the loading view, then issues four independent requests; each result lands in its own
     * callback, so the parts of the screen fill in separately.
     */
    private void reqPageData () {
        if(presenter!=null){
            taskAdpter.showLoadView("数据加载中..");
            presenter.getUserSignData();
            presenter.getPlayData();
            presenter.getTaskListData();
            presenter.getHomeTopData();
        }
    }

    @Override
    public void callbackPlayData(TampEggDataInfo tampEggDataInfo) {
        LogUtils.d("TampEggDataInfo->"+tampEggDataInfo);
        // The egg section is hidden when the data is null or isReady reports that playNum or
        // playIconUrl is not ready.
        if(tampEggDataInfo==null||!tampEggDataInfo.isReady("playNum","playIconUrl")){
            playLayout.setVisibility(View.GONE);
        }else {
            playLayout.setVisibility(View.VISIBLE);

            String playTime = tampEggDataInfo.getPlayTime();
            String intervalTime = tampEggDataInfo.getIntervalTime();

            String playNum = tampEggDataInfo.getPlayNum();
            String playIconUrl = tampEggDataInfo.getPlayIconUrl();
            String now=tampEggDataInfo.getTime();
            play_desc.setText(getPlayDesc(playNum));

            ViewTool.setImageViewForUrl(play_icon,playIconUrl,15,R.mipmap.banner);

            // Stored for the click guard in onClick.
            eggPlayNum=CommonUtil.stringParseInt(playNum);

            // Server time from the response is used as "now" so the countdown does not depend on
            // the device clock.
            analyzePlayTime(playTime,intervalTime,now);
        }
    }

    /**
     * Builds "剩余次数" in grey, the count in red and "次" in grey; for num "3" the text reads 剩余次数3次
     * with only the 3 red. num must be non-null because its length is taken.
     */
    private SpannableStringBuilder getPlayDesc(String num) {
        SpannableStringBuilder spannableString=new SpannableStringBuilder();
        String fwtips="剩余次数";
        SpannableString ret1 = new SpannableString(fwtips);
        ret1.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_929292)), 0, fwtips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString ret = new SpannableString(num);
        ret.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_eb2929)), 0, num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String zhuan="次";
        SpannableString ret2 = new SpannableString(zhuan);
        ret2.setSpan(new ForegroundColorSpan(GameApplication.getApp().getResources().getColor(R.color.color_929292)), 0, zhuan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.append(ret1).append(ret).append(ret2);
        return spannableString;
    }


    /**
     * 解析砸蛋时间
     * @param time1
     * @param time2
     */
    private void analyzePlayTime(String time1, String time2,String currentTime) {
        //时间间隔
        int intervalTime = CommonUtil.stringParseInt(time2);
        //砸蛋时间
        long play_timex = CommonUtil.stringParseLong(time1);
        //当前时间

        long now = CommonUtil.stringParseLong(currentTime);


        // Elapsed milliseconds since the last play; it is clamped to 0 so a play time later than
        // now yields the full interval rather than more.
        long temp = now - play_timex;

        if (temp < 0) {
            temp = 0;
        }

        // Remaining seconds, with the interval in seconds and the times in milliseconds: interval
        // 600, play 1000000, now 1120000 gives 120000 ms elapsed, 120 s, and stime 480.
        int stime = intervalTime - (int) (temp / 1000L);
        LogUtils.d("temp=>" + temp + " now=>" + stime);
        //如果时间间隔是非法的,如果play_time解析失败
        if (intervalTime == 0 || play_timex == 0 || stime <= 0) {
            play_time_layout.setVisibility(View.GONE);
        } else {
            play_time_layout.setVisibility(View.VISIBLE);
            // The countdown is started only when there is time left; otherwise the timer row stays
            // hidden.
            startPlayTime(stime);
        }
    }

    /**
     * Cancels any running countdown so two timers never write to play_time at once.
     */
    private void startPlayTime(int times){
        if(playTimer!=null){
            playTimer.cancel();
            playTimer=null;
        }
        playTimer = new Timer();
        final int[] temp = {times};
        // The first tick after 10 ms shows the starting value, and each later second shows one
        // less. For times 3 it shows 3, 2, 1, 0; at 0 it cancels itself and refetches play data,
        // which comes back through callbackPlayData and can start a new cycle.
        playTimer.schedule(new TimerTask() {
            public void run() {
                updateTimerText(temp[0]);
                if (temp[0] <= 0) {
                    playTimer.cancel();
                        getEggData();
                }
                temp[0]--;
            }
        }, 10, 1000);
    }

    public void getEggData(){
        if(presenter!=null){
            presenter.getPlayData();
        }
    }

    /**
     * TimerTask runs on the Timer thread, so the text update is posted to the main looper. The
     * null check covers a tick that arrives when the view field is empty.
     */
    private void updateTimerText(int temp) {
        Handler handler = new Handler(DataCenter.getInstance().getContext().getMainLooper());
        handler.post(() -> {
            if (play_time != null) {
                // Seconds are converted to milliseconds and formatted with the mm:ss pattern.
                String date = TimeUtils.getTime(temp * 1000, new SimpleDateFormat("mm:ss"));
                play_time.setText(date);
            }
        });
    }

    @Override
    public void callbackHomeTopData(HomeTopDataInfo info) {
        LogUtils.d("触发头部数据刷新");
        //金币
        String gold = info.getGold();
        //提现余额
        String redBalance = info.getRedBalance();
        //领取红包时间
        String rewardTime = info.getRewardTime();
        //间隔时间
        String intervalTime = info.getIntervalTime();
        //当前时间
        String time = info.getTime();

        long rewardTimex = CommonUtil.stringParseLong(rewardTime);
        long intervalTimex = CommonUtil.stringParseLong(intervalTime);

        // Falls back to the device clock only when the response carries no server time.
        long nowx = 0;
        if (!StringUtil.isStringEmpty(time)) {
            nowx = CommonUtil.stringParseLong(time);
        } else {
            nowx=System.currentTimeMillis();
        }

        // The "个" unit is appended only to a non-empty gold value; an empty value is passed
        // unchanged along with the "0" default.
        ViewTool.setText(textGold, StringUtil.isStringEmpty(gold) ? gold : gold+"个", "0");
        ViewTool.setText(textMoney, redBalance, "0");

        // Restarts the red-packet cooldown from the fresh reward and interval times.
        updateRedViewState(rewardTimex,intervalTimex,nowx);
        String headUrl = DataCenter.getInstance().getHeadUrl();

        if(!StringUtil.isStringEmpty(headUrl)){
            ViewTool.setARCImageViewForUrl(imgvTx,headUrl);
        }
    }

    @Override
    public void callbackSignData(UserSignDataInfo userSignDataInfo) {
        LogUtils.d("签到数据返回:"+userSignDataInfo);

        // Without sign data only the button is hidden (INVISIBLE keeps its space); the strip keeps
        // whatever it showed before.
        if(userSignDataInfo==null){
            sign_btn.setVisibility(View.INVISIBLE);
            return;
        }

        sign_btn.setVisibility(View.VISIBLE);

        String todayIsSign=userSignDataInfo.getTodayIsSign();
        // "0" means today is not signed yet, so the button is enabled; any other value, including
        // null, disables it and shows the come-back-tomorrow text.
        if("0".equals(todayIsSign)){
            sign_btn.setEnabled(true);
            sign_btn.setTextColor(getResources().getColor(R.color.white));
            sign_btn.setText("立即签到");
        }else {
            sign_btn.setEnabled(false);
            sign_btn.setTextColor(getResources().getColor(R.color.color_ff7b4a));
            sign_btn.setText("明天再来");
        }

        List<SignItemData> signList = userSignDataInfo.getSignList();
        if (signList==null||signList.size()==0){
            signLayout.setVisibility(View.GONE);
        }else {
            signLayout.setVisibility(View.VISIBLE);
            signTaskAdpter.setNewData(signList);
        }
        // Must follow setNewData because getSignDay reads the adapter's current list.
        signDay=getSignDay();
    }

    @Override
    public void callbackTaskData(TaskListDataInfo taskListDataInfo) {
        // On a failed load the empty state is shown only if nothing is displayed yet, so an
        // earlier list survives a failed refresh.
        if(taskListDataInfo==null){
            if(taskAdpter.getData().size()==0){
                taskAdpter.setMMData(1, false,null);
            }
            return;
        }
        // Flattens both lists into one adapter list: a type-0 section title row, then one type-1
        // row per task. Two daily tasks and no active tasks give three rows, and a section with no
        // tasks gets no title.
        List<TaskItemTypeInfo> samples=new ArrayList<>();

        List<TaskItemInfo> dailyTaskList = taskListDataInfo.getDailyTaskList();
        List<TaskItemInfo> activeTaskList = taskListDataInfo.getActiveTaskList();

        if(dailyTaskList==null||dailyTaskList.size()==0){

        }else {
            samples.add(new TaskItemTypeInfo("日常任务",null,0));
            for(TaskItemInfo info:dailyTaskList){
                samples.add(new TaskItemTypeInfo("",info,1));
            }
        }

        if(activeTaskList==null||activeTaskList.size()==0){

        }else {
            samples.add(new TaskItemTypeInfo("活跃任务",null,0));
            for(TaskItemInfo info:activeTaskList){
                samples.add(new TaskItemTypeInfo("",info,1));
            }
        }

        taskAdpter.setMMData(1, false,samples);
    }

    @Override
    public void onFragmentFirst() {
        reqPageData();
        initWaltInfo();
    }

    @Override
    public void onFragmentVisble() {

    }

    @Override
    public void onFragmentInVisible() {

    }

    /**
     * Only the task button reacts. State "0" runs the task's action code, "2" submits the task to
     * claim its reward, and "1" or unknown codes do nothing. Codes 102 and 105 both scroll to the
     * top, where the sign and egg header sits.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        if(view.getId()==R.id.task_btn_text){
            TaskItemTypeInfo typeInfo= (TaskItemTypeInfo) adapter.getData().get(position);
            TaskItemInfo itemInfo = typeInfo.getItemInfo();
            String action = itemInfo.getAction();
            int actionx = CommonUtil.stringParseInt(action);
            String taskState=itemInfo.getTaskState();
            TJManager.onEvent(getTargetActivity(), "onAppTaskItemBtnClick",itemInfo.getTaskTitle());
            //0=去完成  1=已领奖 2=领奖励
            if("0".equals(taskState)){
                switch (actionx) {
                    case 102:
                        mmRecyclerView.smoothScrollToPosition(0);
                        break;
                    case 104:
                        playVideo("mission_mfzs");
                        break;
                    case 105:
                        mmRecyclerView.smoothScrollToPosition(0);
                        break;
                    case 101:
                        EventUtil.toGameCenterFragment();
                        break;
                    case 106:
                        EventUtil.toWalletFragment();
                        break;
                }
            }else if("2".equals(taskState)){
                presenter.submitTask(itemInfo.getTaskId());
            }
        }
    }

    /**
     * Hands the award data to PlayEggActivity as a JSON string; a null result opens nothing.
     */
    @Override
    public void callbackTampEggData(TampEggAwardDataInfo eggDataInfo) {
        if(eggDataInfo!=null){
            PlayEggActivity.toPlayEggActivity(getTargetActivity(),eggDataInfo.toJsonStr());
        }
    }

    /**
     * On success the placement code picks the follow-up: "mission_mfzs" reports the ad with the
     * current millis and "3", "sign_mfzs" signs in with "1", and any other code does nothing. On
     * failure the SDK message is shown as a toast.
     */
    @Override
    public void playVideo(String placement) {
        ADManager.openVideoAndCallback(placement, getTargetActivity(), (result, adCode, message) -> {
            if (ADManager.AdCallback.Result.success == result) {
                if(adCode.equals("mission_mfzs")){
                    presenter.reportAdInfo("" + System.currentTimeMillis(),"3");
                }else if(adCode.equals("sign_mfzs")){
                    presenter.signAction("1");
                }
            } else {
                Toast.makeText(getTargetActivity(),message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Views are matched by reference, so each branch relies on the fields bound or assigned in
     * initView and initHeaderView.
     */
    @Override
    public void onClick(View view) {
        if(view==play_icon){
            TJManager.onEvent(getTargetActivity(), "onAppPlayEggImageClick");
            if(eggPlayNum<=0){
                Toast.makeText(getTargetActivity(),"您的砸蛋次数不足",Toast.LENGTH_SHORT).show();
            }else {
                presenter.getTampEggDataInfo();
            }
        }else if(view==sign_btn){
            TJManager.onEvent(getTargetActivity(), "onSignBtnClick", ""+signDay);
            // Passes the gold of the first unsigned day as the sign-in amount.
            presenter.userSignAction(getGoldNum());
        }else if(view==main_top_layout){
            // The top bar click only records an analytics event.
            TJManager.onEvent(getTargetActivity(), "onHomeTxBtnClick");
        }else if(view==btn_award){
            TJManager.onEvent(getTargetActivity(), "onHomeRedBtnClick");
            if(presenter!=null){
                presenter.getAwardInfo();
            }
        }else if(view ==  btn_kf){
            AppUtils.openQQ(getTargetActivity());
        }else if(view==btnTx){
        //提现
            WalletActivity.toWalletActivity(getTargetActivity());
        }
    }

    /**
     * Returns the gold of the first item whose state is "0", or "0" when every item is signed or
     * the list is empty; states [1,1,0,0] give item 2's gold.
     */
    private String getGoldNum() {
        List<SignItemData> data = signTaskAdpter.getData();
        for(int i=0;i<data.size();i++){
            SignItemData item = data.get(i);
            if ("0".equals(item.getSignState())) {
                String signGold = item.getSignGold();
                return signGold;
            }
        }
        return "0";
    }

    /**
     * Returns the index of the first unsigned item, so states [1,1,0] give 2. It also returns 0
     * when the list is empty or fully signed, which looks the same as an unsigned first day.
     */
    private int getSignDay() {
        List<SignItemData> data = signTaskAdpter.getData();
        for(int i=0;i<data.size();i++){
            SignItemData item = data.get(i);
            String signState = item.getSignState();
            if ("0".equals(signState)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Public refresh hooks: each one reloads a single data set and does nothing before the
     * presenter exists.
     */
    public void updatePlayData(){
        if(presenter!=null){
            presenter.getPlayData();
        }
    }

    public void updateTask(){
        if(presenter!=null){
            presenter.getTaskListData();
        }
    }

    public void updateTopData(){
        if(presenter!=null){
            presenter.getHomeTopData();
        }
    }

    /**
     * Scrolls to the top only when the list has rows, then pulses the egg icon between 95% and
     * 105% around its centre for one second, repeated five more times. The pulse runs only while
     * the egg section is visible.
     */
    public void eggGuide(){
        if(taskAdpter.getData().size()!=0){
            mmRecyclerView.smoothScrollToPosition(0);
        }

        if(play_icon!=null&&playLayout.getVisibility()==View.VISIBLE){
            LogUtils.d("执行动画");
            ScaleAnimation a= new ScaleAnimation(0.95f, 1.05f, 0.95f,1.05f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
            a.setDuration(1000);//动画时长
            a.setRepeatCount(5);//动画的反复次数
            play_icon.startAnimation(a);//设置动画
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("onDestroy");

        // Both timers are cancelled so no tick posts updates after the fragment is destroyed.
        if(playTimer!=null){
            playTimer.cancel();
            playTimer=null;
        }

        if(timer!=null){
            timer.cancel();
            timer=null;
        }

        if (presenter != null) {
            presenter.onDestory();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("onDestroyView");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("onActivityResult-->"+requestCode);
        // Request code 1000 refreshes the egg data and the task list.
        if(requestCode==1000){
            presenter.getPlayData();
            presenter.getTaskListData();
        }
    }

    /**
     * Decrements before displaying, so for times 3 the ticks show 2, then 1, then 0. At 0
     * updateRedView re-enables the button and the timer cancels itself.
     */
    private void startEndTimer(int times){
        final int[] residue = {times};
        if(timer!=null){
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                        residue[0] = residue[0] - 1;
                        if (residue[0] <= 0) {
                            timer.cancel();
                        }
                    updateRedView(residue[0]);
                }
        }, 10,1000);
    }

    /**
     * Posted to the main looper because it is called from the Timer thread. At zero it enables the
     * button, hides the countdown and swaps in the claimable image; otherwise it writes mm:ss.
     */
    private void updateRedView(int temp) {
        Handler handler = new Handler(DataCenter.getInstance().getContext().getMainLooper());
        handler.post(() -> {
            if (text_red_endtime == null || btn_award == null) {
                return;
            }
            if (temp <= 0) {
                btn_award.setEnabled(true);
                text_red_endtime.setVisibility(View.GONE);
                ViewTool.setImageViewForId(btn_award, R.mipmap.klqhb_01);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                String date = TimeUtils.getTime(temp * 1000, sdf);
                text_red_endtime.setText(date);
            }
        });
    }

    /**
     * @param rewardTime 领取红包时间
     * @param intervalTime 间隔时间
     * @param currentTime 当前时间
     */

    private void updateRedViewState(long rewardTime, long intervalTime, long currentTime) {
        // Elapsed seconds since the last reward, clamped at 0. With reward 1000000, now 1030000
        // and interval 60, elapsed is 30 and temp is 30, so the button is disabled and a 30 s
        // countdown starts. A zero interval enables it immediately.
        int redTimex = (int) ((currentTime - rewardTime) / 1000L);

        redTimex = redTimex < 0 ? 0 : redTimex;

        int temp = (int) (intervalTime - redTimex);

        LogUtils.d("红包冷却时间间隔:"+temp);
        if (temp <= 0) {
            btn_award.setEnabled(true);
            text_red_endtime.setVisibility(View.GONE);
            ViewTool.setImageViewForId(btn_award, R.mipmap.klqhb_01);
        } else {
            btn_award.setEnabled(false);
            text_red_endtime.setVisibility(View.VISIBLE);
            ViewTool.setImageViewForId(btn_award, R.mipmap.tb_klq);
            startEndTimer(temp);
        }
    }

    /**
     * Fills the top bar from DataCenter's cached values so it is not blank while
     * callbackHomeTopData is pending; that callback later overwrites these fields.
     */
    public void initWaltInfo(){
        String headUrl = DataCenter.getInstance().getHeadUrl();
        String gold = DataCenter.getInstance().getGold();
        String redBalance=DataCenter.getInstance().getRedBalance();
        ViewTool.setText(textGold,gold,"0");
        ViewTool.setText(textMoney,redBalance,"0");
        if(!StringUtil.isStringEmpty(headUrl)){
            ViewTool.setARCImageViewForUrl(imgvTx,headUrl);
        }
    }
}

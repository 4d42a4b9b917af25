/*
 * Runs an egg-smashing dialog: JSON passed in the launching intent becomes a TampEggAwardDataInfo
 * that fills the title, icon and retry counter. Pressing egg_btn1, after a rewarded video when one
 * is required, asks the presenter for an egg action, and the result arrives in callbackEggData,
 * which refills the grid and then plays the smash animation on the first attempt or switches to
 * the retry or claim panel on later ones. A win, or closing after a loss, calls drawEggAward, and
 * drawEggAwardData posts refresh events and shows the reward dialog. now_retryNum, max_retryNum,
 * isWinning and isLock carry the state between these callbacks and the click handler.
 */
package com.dn.cpyr.yxhj.hlyxc.module.task.egg;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.GsonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward.DrawEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData.TampEggAwardDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction.TampEggActionDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.base.BaseDialogActivity;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.DialogManager;
import com.dn.cpyr.yxhj.hlyxc.module.task.egg.presenter.PlayEggContract;
import com.dn.cpyr.yxhj.hlyxc.module.task.egg.presenter.PlayEggPresenter;
import com.yuyashuai.frameanimation.FrameAnimation;
import com.yuyashuai.frameanimation.FrameAnimationView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 砸蛋弹窗页面
 */
public class PlayEggActivity extends BaseDialogActivity implements PlayEggContract.view,View.OnClickListener {

    @BindView(R.id.egg_title)
    public TextView eggTitle;
    @BindView(R.id.egg_recv_view)
    public RecyclerView eggRecvView;
    @BindView(R.id.egg_close)
    public ImageView eggClose;
    @BindView(R.id.egg_btn1)
    public LinearLayout egg_btn1;
    @BindView(R.id.egg_btn2)
    public LinearLayout egg_btn2;
    @BindView(R.id.egg_btn3)
    public LinearLayout egg_btn3;
    @BindView(R.id.anim_zd_image)
    public FrameAnimationView anim_zd_image;

    @BindView(R.id.text_extra_glod)
    public TextView text_extra_glod;

    @BindView(R.id.award_icon_image)
    public ImageView award_icon_image;

    @BindView(R.id.award_layout)
    public LinearLayout award_layout;

    @BindView(R.id.anim_mb_image)
    public ImageView anim_mb_image;


    @BindView(R.id.btn3_giveup)
    public TextView btn3_giveup;
    @BindView(R.id.btn3_retry)
    public LinearLayout btn3_retry;
    @BindView(R.id.text_retry)
    public TextView text_retry;
    @BindView(R.id.text_tips)
    public TextView text_tips;


    public PlayEggPresenter presenter;
    public PlayEggAdapter adpter;
    public TampEggAwardDataInfo tampEggAwardDataInfo;
    public static int picNum = 33;
    /**
     * Counts egg actions handled by callbackEggData; it rises only after the handling, so 0 marks
     * the first smash.
     */
    public int  now_retryNum = 0; //当前已重试次数
    /**
     * Set by callbackPlayData, where a parsed value of 0 is replaced by 3.
     */
    public int max_retryNum; //最大重试次数
    public String awardId;
    /**
     * Holds the server's answer until drawEggAwardData resets it to "-1"; the close button claims
     * a reward only while it is "0".
     */
    public String isWinning = "-1";//是否中奖  0-不中  1-中
    /**
     * When true, egg_btn1 plays the "gift_mfzs" video before smashing; the ad listener clears it
     * once that video reports back.
     */
    public boolean isNeetPlayVdeo;   //是否需要播放视频


    @Override
    public Activity getTargetActivity() {
        return PlayEggActivity.this;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_play_egg;
    }


    @Override
    public void initView() {
        TJManager.onEvent(getTargetActivity(),"onAppPlayEggDialogShow");
        eggClose.setOnClickListener(this);
        egg_btn1.setOnClickListener(this);
        btn3_giveup.setOnClickListener(this);
        btn3_retry.setOnClickListener(this);
    }



    @Override
    public void initViewData() {
        int divider = DPUtils.dip2px(this, 20.0F);
        initData();
        initAnim();
    }

    private void initAnim(){
        initAnimDrawable();
    }

    private void initAnimDrawable() {
        // Plays the frames once at 50 ms each, so onAnimationEnd fires a single time per smash.
        anim_zd_image.setRepeatMode(FrameAnimation.RepeatMode.ONCE);
        anim_zd_image.setFrameInterval(50);

        anim_zd_image.setScaleType(FrameAnimation.ScaleType.CENTER_INSIDE);
        anim_zd_image.setAnimationListener(new FrameAnimation.FrameAnimationListener() {
            @Override
            public void onAnimationStart() {
                // Hides the anim_mb_image overlay so it doesn't cover the running frames.
                anim_mb_image.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(float percent, int progress, int duration) {

            }

            // The outcome of the first smash is acted on only here, after the animation: a win
            // claims the award, anything else shows the retry panel.
            @Override
            public void onAnimationEnd() {
                //动画播放完了;
                if("1".equals(isWinning)){
                    //发送领取奖励请求;
                    presenter.drawEggAward(awardId);
                }else{
                    //更新界面;
                    updateView(3);
                }
            }
        });
    }

    /**
     * Null or not-ready data leaves the award hidden and egg_btn1 disabled, so no smash can start
     * and max_retryNum stays 0.
     */
    public void callbackPlayData(TampEggAwardDataInfo tampEggAwardDataInfo) {
        if(tampEggAwardDataInfo == null || !tampEggAwardDataInfo.isReady("awardId")){
            //目前处于非开蛋状态;
            award_layout.setVisibility(View.INVISIBLE);
            egg_btn1.setEnabled(false);
            return;
        }
        max_retryNum = CommonUtil.stringParseInt(tampEggAwardDataInfo.getMaxRetryNum());
        if(max_retryNum==0){
            //默认值是3
            max_retryNum = 3;
        }
        this.tampEggAwardDataInfo =  tampEggAwardDataInfo;
        String awardName = tampEggAwardDataInfo.getAwardDesc();
        awardId = tampEggAwardDataInfo.getAwardId();
        String needPlayVideo = tampEggAwardDataInfo.getNeedPlayVideo();
        String awardIconUrl = tampEggAwardDataInfo.getAwardIconUrl();

        isNeetPlayVdeo = "1".equals(needPlayVideo)?true:false;
        ViewTool.setText(eggTitle,tampEggAwardDataInfo.getAwardDesc(),"奖品加载中..");
        ViewTool.setImageViewForUrl(award_icon_image,awardIconUrl);
        updateView(1);
        // Shows remaining over total attempts; with max 3 and no retries yet it reads "3/3".
        text_retry.setText((max_retryNum-now_retryNum) + "/" + max_retryNum);
    }

    @Override
    public void callbackEggData(TampEggActionDataInfo tampEggActionDataInfo) {
        // With no result the button stays disabled and now_retryNum is not advanced.
        if(tampEggActionDataInfo == null){
            egg_btn1.setEnabled(false);
            return;
        }
        List<String> iconList = tampEggActionDataInfo.getAwardIconList();
        String awardType = tampEggActionDataInfo.getAwardType();
        String awardNum = tampEggActionDataInfo.getAwardNum();
        String exrtraGlod = tampEggActionDataInfo.getExtraGlod();
        isWinning = tampEggActionDataInfo.getIsWinning();
        List<Integer> eggIconIndex = tampEggActionDataInfo.getEggIconIndex();

        // Disabling egg_btn1 stops the first smash from being sent again; later attempts go
        // through btn3_retry.
        egg_btn1.setEnabled(false);
        text_extra_glod.setText("+"+exrtraGlod+"金币");

        // Runs before now_retryNum++ so that on the first smash no egg is marked as a loser.
        analyzeIconData(iconList,eggIconIndex);

        //首次砸蛋播放动画;
        if(now_retryNum == 0){
            TJManager.onEvent(getTargetActivity(),"onAppPlayEggDialogAnimStart");
            anim_zd_image.playAnimationFromAssets("eggAnim");
        }else{
            //中了就直接领取奖励;
            if("1".equals(isWinning)){
                updateView(2);
                presenter.drawEggAward(awardId);
            }


            // With max 3, the call seen at now_retryNum 3 is the last one and shows the give-up
            // panel after 1 s; at now_retryNum 1 the retry panel reads "2/3".
            if(now_retryNum>=max_retryNum ){
                new Handler(getMainLooper()).postDelayed(() -> updateView(2), 1000);
            }else{
                updateView(3);
                text_retry.setText((max_retryNum-now_retryNum) + "/" + max_retryNum);
                //1.1秒内不能重试
                isLock = true;
                // isLock makes btn3_retry show a toast instead of starting a video for 1.1 s.
                new Handler(getMainLooper()).postDelayed(() -> isLock = false, 1100);
            }
        }



        now_retryNum++;
    }

    public boolean isLock = false;
    @Override
    public void drawEggAwardData(DrawEggAwardDataInfo drawEggAwardDataInfo) {
        // A null response changes nothing, so isWinning keeps its value and the close button still
        // claims.
        if(drawEggAwardDataInfo == null) return;
        String awardType = drawEggAwardDataInfo.getAwardType();
        String awardNum = drawEggAwardDataInfo.getAwardNum();
        String exrtraGlod = drawEggAwardDataInfo.getExtraGlod();

        //通注一下;
        EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.gold));
        EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.task));
        EventBus.getDefault().post(new MainDataEvent(MainDataEvent.EventType.play));


        // The local isWinning only picks the dialog delay, 1000 ms for a win and 100 ms otherwise;
        // the field goes back to "-1" so that closing afterwards finishes instead of claiming
        // again.
        String isWinning = drawEggAwardDataInfo.getIsWinning();
        this.isWinning = "-1";

        updateView(2);
        text_extra_glod.setText("+"+exrtraGlod+"金币");


        //延迟显示奖励弹窗
        new Handler(getMainLooper()).postDelayed(() -> {
            LogUtils.d("弹窗");

            TJManager.onEvent(getTargetActivity(),"onAppPlayEggDialogAnimEnd");

            // The delayed task may run after the activity started finishing, so the dialog is
            // shown only while it is still active.
            if(!getTargetActivity().isFinishing())
            {
                TJManager.onEvent(getTargetActivity(),"onAppPlayEggAwardDialogShow");
                // Award type "100" is labelled as gold and passes an empty extra-gold value; any
                // other type is labelled as a red packet and passes extraGlod.
                DialogManager.showAppEggGlodDialog(getTargetActivity(),
                        AppUtils.createText("+"+awardNum , "100".equals(awardType)?" 金币":" 红包"),
                        awardNum, "100".equals(awardType)?"":exrtraGlod);
            }
        }, "1".equals(isWinning) ? 1000 : 100);

    }

    @Override
    public void onClick(View view) {

        if(view == eggClose){
            //当前的状态是亏还是赚;
            TJManager.onEvent(getTargetActivity(),"onAppPlayEggDialogCloseClick");
            if(isWinning.equals("0")){
                //没中奖也领取奖励.
                presenter.drawEggAward(awardId);
            }else{
                finish();
            }


        }else if(view == egg_btn1){
            //发起领取动作
            TJManager.onEvent(getTargetActivity(),"onAppPlayEggDialogBtnClick");
            if(isNeetPlayVdeo){
                //观看视频;
                boolean isSuccess = playVideo("gift_mfzs");
                // If openVideo reports failure, the smash goes ahead without the video.
                if(!isSuccess){
                    //视频没准备好调用下
                    eggAction();
                }
            }else{
                eggAction();
            }

        }else if(view == btn3_giveup){
            updateView(2);
        }else if(view == btn3_retry){
            if(isLock){
                Toast.makeText(this,"不要心急哦",Toast.LENGTH_SHORT).show();
                return;
            }

            boolean isPlayVideoSuccess = playVideo("extra_mfzs");
            if(!isPlayVideoSuccess){
                Toast.makeText(this,"广告还没准备好,请稍后再试",Toast.LENGTH_SHORT).show();
            }
        }


    }


    /**
     * The adapter starts empty, so analyzeIconData2 finds no earlier selection on the first
     * result; it is bound before callbackPlayData runs.
     */
    private void initData(){
        eggRecvView.setLayoutManager(new GridLayoutManager(this,3));
        adpter =new PlayEggAdapter(R.layout.item_play_egg,new ArrayList<>());
        adpter.bindToRecyclerView(eggRecvView);
        presenter = new PlayEggPresenter(this);


        Intent intent = getIntent();
        // Reads the "eggData" JSON string put into the intent by toPlayEggActivity.
        callbackPlayData(GsonUtil.parseJsonWithGson(intent.getStringExtra("eggData"),TampEggAwardDataInfo.class));


        initAdListener();
    }

    private void initAdListener(){
        // A "gift_mfzs" callback smashes whatever its result, while "extra_mfzs" smashes only on
        // success and otherwise shows the callback's message.
        ADManager.initListener(null, this, (result,key,msg) -> {
            if(key.equals("gift_mfzs")){
                isNeetPlayVdeo = false;
                eggAction();
            }else if(key.equals("extra_mfzs")){
                if(result == ADManager.AdCallback.Result.success){
                    //执行开始动作;
                    eggAction();
                }else{
                    Toast.makeText(this,""+msg,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 播放指定ID的视频
     */
    public boolean playVideo(String id){
        return ADManager.openVideo(id);
    }

    /**
     * 开始砸蛋;
     */
    private void eggAction(){
        // Allows counts 0 through max_retryNum, so max 3 permits four actions and a fifth shows
        // the exhausted toast.
        if(now_retryNum<=max_retryNum)
        {
            presenter.eggAction(awardId,now_retryNum);
        }else{
            Toast.makeText(this,"改命次数已用完",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * popType 1 shows the start button, 2 shows egg_btn2 with the close button, and any other
     * value shows the retry panel with tips and hides the close button.
     */
    private void updateView(int popType){
        if(popType == 1){
            egg_btn1.setVisibility(View.VISIBLE);
            egg_btn2.setVisibility(View.INVISIBLE);
            egg_btn3.setVisibility(View.INVISIBLE);

            text_tips.setVisibility(View.INVISIBLE);
            eggClose.setVisibility(View.VISIBLE);
        }else if(popType == 2){
            egg_btn1.setVisibility(View.INVISIBLE);
            egg_btn2.setVisibility(View.VISIBLE);
            egg_btn3.setVisibility(View.INVISIBLE);

            text_tips.setVisibility(View.INVISIBLE);
            eggClose.setVisibility(View.VISIBLE);
        }else{
            egg_btn1.setVisibility(View.INVISIBLE);
            egg_btn2.setVisibility(View.INVISIBLE);
            egg_btn3.setVisibility(View.VISIBLE);

            text_tips.setVisibility(View.VISIBLE);
            eggClose.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 解析后台提供的数据;
     */
    private void analyzeIconData(List<String> list,List<Integer> winningEggIndex){
        // Must run before setNewData, since analyzeIconData2 compares against the grid still shown
        // from the previous result.
        List<Integer> allLoserEggIndexList = analyzeIconData2(winningEggIndex);

        List<PlayEggAdapter.EggItem> eggItemList = new ArrayList<>();
        for(int i=0;i< list.size();i++){
            boolean isSelect = winningEggIndex!=null?winningEggIndex.contains(i):false;

            //是亏蛋还是傻蛋;
            boolean isLosers = now_retryNum==0?false:(isSelect)?(allLoserEggIndexList.contains(i)):true;
            eggItemList.add(new PlayEggAdapter.EggItem(list.get(i),isSelect,isLosers));
        }
        LogUtils.d("---"+GsonUtil.toJsonStringWithGson(eggItemList));
        // The new list becomes the "previous" grid for the next comparison.
        adpter.setNewData(eggItemList);
    }

    /**
     * 找出之前未选中、本次被选中的索引;
     */
    private List<Integer> analyzeIconData2(List<Integer> winningEggIndex){
        List<Integer> indexS = new ArrayList<>();
        // Reads the grid from the last result, so it returns indexes selected now but not selected
        // before.
        List<PlayEggAdapter.EggItem> allItemList = adpter.getData();
        for(int i=0;i< allItemList.size();i++){
            if(!allItemList.get(i).isSelect() && winningEggIndex.contains(i)){
                indexS.add(i);
            }
        }
        return indexS;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the frame animation along with the activity; onResume restarts it.
        anim_zd_image.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 设置返回结果，关闭页面
     */
    private void finishPage(){
        // Result code 1000 equals the request code used in toPlayEggActivity.
        setResult(1000);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        anim_zd_image.onResume();
    }


    /**
     * eggData is a JSON string that initData parses into TampEggAwardDataInfo; the activity is
     * started for a result with request code 1000.
     */
    public static void toPlayEggActivity(Activity activity,String eggData){
        Intent intent = new Intent(activity,PlayEggActivity.class);
        intent.putExtra("eggData",eggData);
        activity.startActivityForResult(intent,1000);
    }

}

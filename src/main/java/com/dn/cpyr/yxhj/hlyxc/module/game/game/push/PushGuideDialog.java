/*
 * Shows a promoted game in a dialog that cannot be cancelled. Call setGameInfo first: it fills the
 * name from the game and the image and text from PushManager.promoteInfo, which must be set by
 * then. Calling show() styles the window, stores push_guide as false and starts fetching the
 * game's details. When the details arrive, the game's database row is inserted or updated. If the
 * game can be installed externally, its state is set to 103 and a MainHisEvent is posted;
 * otherwise DownService is started with the "down" action. The button checks the stored state and
 * opens either the loading screen or the detail page, then closes the dialog.
 */
package com.dn.cpyr.yxhj.hlyxc.module.game.game.push;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.SPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.InfoDataCallback;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig.GameConfigDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData.GameDetailData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getPromoteInfo.PromoteInfo;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.storage.sp.SpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.CommonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.utils.DPUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.GameLoadingActivity;
import com.dn.cpyr.yxhj.hlyxc.module.game.gameDetail.GameDetailActivity;
import com.dn.cpyr.yxhj.hlyxc.module.service.DownService;

import org.greenrobot.eventbus.EventBus;


public class PushGuideDialog extends Dialog {
    /**
     * Fields filled by initViewContent during construction; gameInfo stays null until setGameInfo.
     */
    public ImageView iconUrl;
    public TextView desc ,name;
    public ItemGameInfo gameInfo;


    public PushGuideDialog(@NonNull @NotNullParam Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_push_guide, null);

        initViewContent(inflate);
        setContentView(inflate);


        // Together with setCanceledOnTouchOutside below, back presses and outside taps cannot
        // close the dialog, so the button is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void downGame() {
        // Without setGameInfo beforehand, show() starts no fetch and no download.
        if (gameInfo != null) {
            getGameDetailInfo(gameInfo.getGameId());
        }
    }

    /**
     * setGameInfo must have run first. The lookup is asynchronous, and the detail page opens when the
     * game has no row. A state of 103 or above counts as downloaded, and updateDbData writes 103
     * for externally installable games, so those go to the loading screen.
     */
    private void getGameStatus() {
        //进入详情页或启动游戏
        DBManager.getGameForId(gameInfo.getGameId(), item ->{
            if (item != null ){
                GameEntity gameEntity = (GameEntity) item;

                //下载完成了
                if(gameEntity.getDownLoadState() >=103){
                    GameLoadingActivity.toGameLoadingActivity(getContext() ,gameEntity.getGameId());
                }else{
                    GameDetailActivity.toDetailActivity(getContext(), gameInfo.getGameId());
                    dismiss();
                }
            } else {
                GameDetailActivity.toDetailActivity(getContext(), gameInfo.getGameId());
            }
        });

    }

    private void initViewContent(View inflate) {
        Button yitButton = inflate.findViewById(R.id.push_btn);
        iconUrl = inflate.findViewById(R.id.push_iv);
        desc = inflate.findViewById(R.id.push_tv);
        name = inflate.findViewById(R.id.push_name);

        // getGameStatus only queues a database lookup, so this dismiss runs before its callback
        // opens the next screen.
        yitButton.setOnClickListener((v)->{
            getGameStatus();
            dismiss();
        });

    }

    /**
     * 判断游戏是否支持安装在外部
     * @param pkName
     * @return
     */
    private boolean isInstallOut(String pkName){
        // The answer is true only when the stored app config lists the package and AppUtils
        // reports the APK as present; a missing config or a missing list gives false.
        GameConfigDataInfo configDataInfo = SpManager.getAppConfigData();
        if (configDataInfo != null) {
            if ( configDataInfo.getInstallDesktop() != null
                    && configDataInfo.getInstallDesktop().contains(pkName)) {
                return AppUtils.isApkExist(getContext(), pkName);

            }
        }

        return false;
    }

    /**
     * 获取推广游戏游戏信息
     * @param gameId
     */
    public void getGameDetailInfo(String gameId){
        // The request passes null where GamePresenter passes itself, and a failure is only logged,
        // so nothing further happens.
        DataManager.getInstance().getGameDetailData(null, gameId, new InfoDataCallback<GameDetailData>() {
            @Override
            public void onResponse(String requestKey, GameDetailData data) {
                //游戏详情获取成功
                updateDbData(data);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                LogUtils.d("getGameDetailData failure: " + errorCode + " " + msg);
            }
        });
    }

    private void updateDbData(GameDetailData data) {
        // Runs after the detail fetch, against the current row for that game id; insert and update
        // lead to the same notify-or-download step below.
        DBManager.getGameForId(data.getGameId(), (item) -> {



            LogUtils.d("查询数据库子游戏是否存在："+item);

            boolean canInsert = isInstallOut(data.getPkgName());
            if (item == null) {

                // A new row starts with zeroed progress fields; numeric server strings go through
                // CommonUtil parsers.
                GameEntity gameEntity = new GameEntity(data.getGameId(), data.getAppType() ,data.getDownloadUrl()
                        ,data.getIconUrl(),data.getPkgName() ,data.getAppName() ,data.getAppDesc() ,data.getAbbreviatedName()
                        ,System.currentTimeMillis() ,data.getAppVerName(), CommonUtil.stringParseInt(data.getAppVerCode())
                        ,0,0L ,0,CommonUtil.stringParseLong(data.getApkLength())
                        , CommonUtil.stringParseInt(data.getInstallDesktop()),CommonUtil.stringParseInt(data.getNeedPlugin())
                        ,CommonUtil.stringParseInt(data.getAppSort()),data.getH5LinkUrl());

                //是否可以安装外部游戏
                if (canInsert) {
                    // State 103 is the threshold getGameStatus treats as downloaded, so the button
                    // later goes to the loading screen.
                    gameEntity.setDownLoadState(103);
                }
                //不存在,insert
                DBManager.insertGame(gameEntity);
            } else {
                // An existing row is refreshed from the new details rather than replaced.
                GameEntity gameEntity = ((GameEntity) item).updateEntity(data);
                //是否可以安装外部游戏
                if (canInsert) {
                    gameEntity.setDownLoadState(103);
                }

                DBManager.updateGame(gameEntity);
                LogUtils.d("gameEntity 更新:" + gameEntity);
            }

            // Installable games skip the download: the event tells listeners the list changed.
            // Other games start DownService with the game id.
            if (canInsert) {
                //发送通知
                EventBus.getDefault().post(new MainHisEvent());
            } else {
                //下载游戏
                Intent downLoadIntent = new Intent(getContext(), DownService.class);
                downLoadIntent.putExtra("gameId", gameInfo.getGameId());
                downLoadIntent.putExtra("action", "down");
                getContext().startService(downLoadIntent);
            }
        });
    }

    private void setWindowBgAlpha() {
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams wLayoutParams = window.getAttributes();
            // Alpha 1 keeps the dialog opaque, while a dimAmount of 0.2 lightly darkens the screen
            // behind it.
            wLayoutParams.alpha = 1;
            wLayoutParams.dimAmount = 0.2f;
            window.setAttributes(wLayoutParams);
        }
    }

    public void setGameInfo(ItemGameInfo gameInfo) {

        this.gameInfo = gameInfo;

        name.setText(gameInfo.getAppName());
        PromoteInfo promoteInfo = PushManager.promoteInfo;
        // The image and description come from the promotion, not from the game item; the corner
        // value is converted from 5 dp to pixels.
        ViewTool. setImageViewForUrl(iconUrl, promoteInfo.getPushImgUrl(), DPUtils.dip2px(getContext() ,5), 0);
        desc.setText(promoteInfo.getPushDesc());
    }

    @Override
    public void show() {
        // Window flags and background are set before super.show() so the first frame already uses
        // them.
        setWindowBgAlpha();
        super.show();
        //push_guide不弹框
        SPUtils.put(getContext(), "push_guide",false);

        // Starts the detail fetch, so a download can begin as soon as the dialog appears.
        downGame();
    }
}

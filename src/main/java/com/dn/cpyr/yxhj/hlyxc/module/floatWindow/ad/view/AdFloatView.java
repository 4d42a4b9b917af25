/*
 * Floating ad card showing a game's icon, name, status line and a circular progress.
 * AdFloatWindowController calls startDownload, setProgress, downloadSucc and downloadError as the
 * download moves on. The last progress event stores the game id, which the pause button uses to
 * send a stop request to DownService before finishing the current activity. On success the view
 * waits until at least 7 seconds have passed since the ad was added, then looks up the game in the
 * database and asks AppExtUtils to install or open it. Activities of other packages are closed
 * when that step reports failure.
 */
package com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.FloatDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AnimUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppExtUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.ViewTool;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.ad.AdFloatWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.view.ProgressCircle;
import com.dn.cpyr.yxhj.hlyxc.module.service.DownService;

public class AdFloatView extends FrameLayout {


    //布局
    public ImageView ad_float_icon;
    public ProgressCircle progressCircle;
    public TextView ad_float_app_name;
    public ImageView ad_float_pause_icon;
    public TextView ad_float_app_desc;//提示内容

    /**
     * Set only by setProgress, so it is null if the pause button is tapped before any progress
     * event arrives.
     */
    public String currentGameId;//当前下载的游戏

    public WindowManager mWindowManager;
    public Context mContext;
    /**
     * Set by AdFloatWindowManager.add each time the view is moved to a new activity.
     */
    public Activity curentActvitiy;//当前页面


    public AdFloatView(Context context) {
        // The two-argument constructor inflates the layout; mContext is set only on this path.
        this(context, null);
        this.mContext = context;
    }

    public AdFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ad_float_view, this);
        ad_float_icon = findViewById(R.id.ad_float_icon);
        progressCircle = findViewById(R.id.progress_circle);
        ad_float_app_name = findViewById(R.id.ad_float_app_name);
        ad_float_pause_icon = findViewById(R.id.ad_float_pause_icon);
        ad_float_app_desc = findViewById(R.id.ad_float_app_desc);
        // Sends the stop request for the current game and then finishes the activity the ad sits
        // on.
        ad_float_pause_icon.setOnClickListener(view -> {
            //关闭下载
            pause(currentGameId);
            if (curentActvitiy != null) {
                curentActvitiy.finish();
            }
        });
    }

    //初始化数据
    public void initData() {
        // Clears the progress and shows placeholder text and the default icon, so no data from the
        // previous activity's ad is shown.
        progressCircle.setDuration(0);
        AnimUtils.scaleAnim(ad_float_icon, 500);
        ViewTool.setImageViewForUrl(ad_float_icon, "", 5, R.mipmap.icon_empy);
        ViewTool.setText(ad_float_app_name, "游戏名称", "");
        ViewTool.setText(ad_float_app_desc, "正在下载中..", "正在下载中..");
    }

//开始下载
    public void startDownload(FloatDataEvent e) {
        progressCircle.setDuration(0);
        AnimUtils.scaleAnim(ad_float_icon, 500);
        ViewTool.setImageViewForUrl(ad_float_icon, e.getIconUrl(), 5, R.mipmap.icon_empy);
        ViewTool.setText(ad_float_app_name, e.getAppName(), "");
        ViewTool.setText(ad_float_app_desc, "正在下载中..", "正在下载中..");
    }

    //下载完成
    public void downloadSucc(String gameId) {
        LogUtils.i("下载成功--downloadSucc");
        // 100 is the value setProgress would pass for a finished download, so the circle shows
        // complete.
        progressCircle.setDuration(100);
        AnimUtils.scaleAnim(ad_float_icon, 500);
        ViewTool.setText(ad_float_app_desc, "正在启动..", "正在启动..");
        checkTime(gameId);
    }

    //判断是否满足7秒
    private void checkTime(String gameId) {
        // A negative result is the time still missing: added at t=0 and finished at t=3000 gives
        // -4000, so the launch is posted 4000 ms later; finishing at t=9000 gives 2000, so it
        // launches at once.
        long interval = (System.currentTimeMillis() - AdFloatWindowController.getInstance().getAdAddTime()) - 7000;
        LogUtils.d("启动的时间间隔: "+interval);
        if (interval < 0){
            // Posted on the main looper so startApk runs on the UI thread whichever thread
            // reported success.
            Handler _uiHandler = new Handler(DataCenter.getInstance().getContext().getMainLooper());
            _uiHandler.postDelayed(() -> {
                startApk(gameId);
            },Math.abs(interval));
        }else {
            startApk(gameId);
        }
    }

    //启动安装包
    private void startApk(String gameId) {
        // The game is looked up by id through a callback; if no entity is found, nothing is
        // launched and the ad stays open.
        DBManager.getGameForId(gameId, (DBManager.DBcallback<GameEntity>) gameEntity -> {
            if (gameEntity != null) {
                //启动
                AppExtUtils.checkOutInstall(DataCenter.getInstance().getTopActivity(), gameEntity, false, (isInstall, aBoolean) -> {
                    // The ad activity is closed unless both flags are true, that is, when the game
                    // is not installed or the second flag reports false.
                    if (!isInstall) {
                        finishAD();
                    } else {
                        if (!aBoolean) {
                            finishAD();
                        }
                    }
                });
            }
        });
    }

    //关闭广告activity
    private void finishAD() {
        try {
            if (curentActvitiy != null && !curentActvitiy.isFinishing()) {
                Class<? extends Activity> aClass = curentActvitiy.getClass();
                if (aClass != null) {
                    // Only activities whose class name contains this app's package name are kept
                    // open; any other ad activity is finished here.
                    if (aClass.getName().contains(DataCenter.getInstance().getContext().getPackageName())) {
                        //广告页是我们自已的，不着急关

                    } else {
                        //广告页是其它App的。需要关一下
                        curentActvitiy.finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //下载暂停
    public void downloadPause(String gameId) {

    }

    //下载失败
    public void downloadError() {
        AnimUtils.scaleAnim(ad_float_icon, 500);
        LogUtils.d("下载失败");
        // Resets the circle to empty so the card no longer shows partial progress.
        progressCircle.setDuration(0);
    }

    //设置当前进度
    public void setProgress(FloatDataEvent floatDataEvent) {
        // Remembered so the pause button knows which download to stop.
        currentGameId = floatDataEvent.getGameId();
        progressCircle.setDuration(floatDataEvent.getProgress());
        ViewTool.setImageViewForUrl(ad_float_icon, floatDataEvent.getIconUrl(), 10, R.mipmap.icon_empy);
        ViewTool.setText(ad_float_app_name, floatDataEvent.getAppName(), "");
        ViewTool.setText(ad_float_app_desc, "正在下载中..", "正在下载中..");
    }

    //暂停下载
    private void pause(String gameId) {
        // DownService reads the "gameId" and "action" extras; "stop" asks it to halt that
        // download.
        Intent intent = new Intent(DataCenter.getInstance().getContext(), DownService.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("action", "stop");
        DataCenter.getInstance().getContext().startService(intent);

    }

    public void setCurentActvitiy(Activity curentActvitiy) {
        this.curentActvitiy = curentActvitiy;
    }
}

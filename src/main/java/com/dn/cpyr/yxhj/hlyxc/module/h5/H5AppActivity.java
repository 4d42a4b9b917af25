/*
 * Hosts a web game in an MMWebView. toH5AppActivity packs the URL, game id, app sort and package
 * name into the Intent. onCreate reads them back, counts a play for the game id, records the start
 * time, loads the URL and registers with GameWindowController for the floating window. onDestroy
 * undoes both registrations, stores the elapsed play time under the package name and posts
 * MainHisEvent. A GameLoadEvent on the EventBus finishes the activity.
 */
package com.dn.cpyr.yxhj.hlyxc.module.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.model.event.GameLoadEvent;
import com.dn.cpyr.yxhj.hlyxc.model.event.MainHisEvent;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.va.GameWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.x5.MMWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5AppActivity extends AppCompatActivity {
    public String gameUrl;
    public String gameId;
    public String pkgName;
    public MMWebView webview;
    public long startTime = 0L;

    private void initData() {
        webview.loadUrl(gameUrl);
    }

    /**
     * These extra keys must match the ones read in onCreate. appSort is not kept in a field and
     * only goes to the floating window setup.
     */
    public static void toH5AppActivity(Context context, String url, String gameId, String appSort, String pkgName) {
        Intent intent = new Intent(context, H5AppActivity.class);
        intent.putExtra("gameUrl", url);
        intent.putExtra("gameId", gameId);
        intent.putExtra("appSort", appSort);
        intent.putExtra("pkgName", pkgName);
        context.startActivity(intent);
    }

    /**
     * Returning true consumes every key press, so none of them reach the default Activity key
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 更新调用分发时间
        GameWindowController.getInstance().updateDispatchEventTime();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets a GameLoadEvent close this screen; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_h5game);
        Intent intent = getIntent();
        gameUrl = intent.getStringExtra("gameUrl");
        gameId = intent.getStringExtra("gameId");
        String appSort = intent.getStringExtra("appSort");
        pkgName = intent.getStringExtra("pkgName");
        DBManager.updateGamePlayNum(gameId);//启动h5游戏时 更新当前游戏的 开始数
        // This is the base for the play time written in onDestroy, taken as the current time minus
        // this value, in milliseconds.
        startTime = System.currentTimeMillis();
        webview = (MMWebView) findViewById(R.id.mm_webview);
        //隐掉滚动条
        webview.getmWebView().setVerticalScrollBarEnabled(false);
        initData();
        // The floating window is set up from appSort and pkgName before this activity is added to
        // the controller.
        GameWindowController.getInstance().initFloatViewForAppSort(this, appSort, pkgName);
        GameWindowController.getInstance().add(this);
    }

    @Override
    public void onDestroy() {
        LogUtils.d("h5 onDestroy");
        EventBus.getDefault().unregister(this);
        GameWindowController.getInstance().remove(this);
        // Play time is stored by package name, while the play count in onCreate is stored by game
        // id.
        DBManager.updateGamePlayTime(pkgName, System.currentTimeMillis() - startTime);//更新h5游戏时 更新当前游戏的 游玩时间
        EventBus.getDefault().post(new MainHisEvent());//发送给主界面 更新首页历史记录
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so finish() runs there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(GameLoadEvent event) {
        finish();
    }

}

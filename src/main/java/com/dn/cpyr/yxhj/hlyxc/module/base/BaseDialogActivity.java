/*
 * Lightweight base for dialog-style screens on plain Activity: onCreate sets layoutId(), binds
 * views and calls initView then initViewData, with no EventBus, DataCenter or popup setup. Pause
 * and resume report to MobclickAgent, and getResources schedules the same AutoSize density
 * reapplication as the other base activities.
 */
package com.dn.cpyr.yxhj.hlyxc.module.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseDialogActivity extends Activity {
    /**
     * 在主线程重新应用AutoSize的密度适配
     *
     * @return
     */
    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        Handler mHandler = new Handler(getMainLooper());
        // Posted to the main looper on every call, so it runs after the resources are returned.
        mHandler.post(() -> AutoSizeCompat.autoConvertDensityOfGlobal(resources));
        return resources;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView comes before ButterKnife.bind so the views exist to bind.
        setContentView(layoutId());
        ButterKnife.bind(this);
        initView();
        initViewData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("onResume--");
        MobclickAgent.onResume(this);
    }

    /**
     * 布局文件ID
     *
     * @return
     */
    public abstract int layoutId();

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 初始化视图数据
     */
    public abstract void initViewData();
}

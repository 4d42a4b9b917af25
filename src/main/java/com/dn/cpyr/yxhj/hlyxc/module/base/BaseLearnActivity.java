/*
 * Base for presenter-backed screens. onCreate inflates and binds the subclass layout, registers
 * the activity with DataCenter, then runs initView and initViewData. onDestroy unregisters it and
 * lets an assigned presenter release its dialog and cancel its requests. Pause and resume are
 * reported to analytics.
 */
package com.dn.cpyr.yxhj.hlyxc.module.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseLearnActivity<E extends BasePresenter> extends AppCompatActivity {
    /**
     * Stays null unless a subclass assigns it, and onDestroy skips presenter cleanup while it is
     * null.
     */
    public E presenter;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        //在主线程中重新应用全局密度适配
        new Handler(getMainLooper()).post(() -> {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources);
        });
        // The resources are returned before the posted conversion runs, and each call queues one
        // more conversion on the main thread.
        return resources;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ButterKnife.bind(this);
        DataCenter.getInstance().addBaseActivity(this);
        initView();
        initViewData();
    }

    public abstract int layoutId();

    public abstract void initView();

    public abstract void initViewData();


    @Override
    public void onDestroy() {
        DataCenter.getInstance().removeBaseActivity(this);
        super.onDestroy();
        if (presenter != null)
            presenter.onDestory();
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
}

/*
 * Base for simple screens: it inflates a layout supplied by the subclass, binds annotated views
 * with ButterKnife, then runs initView before initViewData. Each pause and resume is reported to
 * the Umeng analytics agent.
 */
package com.dn.cpyr.yxhj.hlyxc.module.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseGameShowActivity extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks up views in the
        // inflated content.
        setContentView(layoutId());
        ButterKnife.bind(this);
        initView();
        initViewData();
    }

    public abstract int layoutId();

    public abstract void initView();

    public abstract void initViewData();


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

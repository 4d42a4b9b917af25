/*
 * Base for the app's activities that wires shared setup into the lifecycle. onCreate inflates
 * layoutId(), binds views, registers with EventBus and DataCenter, then calls initView and
 * initViewData before creating the game pop window. Pause and resume forward to ADManager,
 * MobclickAgent and AppWindowController. finish and onDestroy undo the DataCenter entry and the
 * popup, and onDestroy also unregisters from EventBus. PopDataEvent messages drive the popup
 * through PopWindowManager, but only in the activity DataCenter reports as top.
 */
package com.dn.cpyr.yxhj.hlyxc.module.base;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dn.cpyr.yxhj.hlyxc.R;
import com.dn.cpyr.yxhj.hlyxc.common.util.GsonUtil;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.event.PopDataEvent;
import com.dn.cpyr.yxhj.hlyxc.model.lib.ADManager;
import com.dn.cpyr.yxhj.hlyxc.model.lib.TJManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.AppWindowController;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.pop.GamePopWindow;
import com.dn.cpyr.yxhj.hlyxc.module.floatWindow.app.pop.PopWindowManager;
import com.qq.e.base.IInApp;
import com.umeng.analytics.MobclickAgent;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<E extends BasePresenter> extends AppCompatActivity implements IInApp {
    /**
     * Set by subclasses; onDestroy calls its onDestory when it is not null.
     */
    public E presenter;
    public GamePopWindow gamePopWindow = null;

    /**
     * 初始化gamePopWindow，应用类型为1时不创建
     */
    private void initPopWindow() {
        // An intent extra of 1 under this key skips the popup and leaves gamePopWindow null; a
        // missing extra defaults to 0 and creates it.
        if (1 == getIntent().getIntExtra("intent_app_type_key", 0)) {
            return;
        }
        if (gamePopWindow == null) {
            gamePopWindow = PopWindowManager.getInstance().initPopWindow(this);
        }
    }


    /**
     * 更新弹窗数据
     * action: 0 隐藏，1 显示，2 更新列表，3 更新进度
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1000)
    public void onPopDataMessage(PopDataEvent message) {
        // Every live instance is subscribed, so this check lets only the top activity act on each
        // event. Priority 1000 delivers the event here before lower-priority main-thread
        // subscribers.
        if (!this.equals(DataCenter.getInstance().getTopActivity())) {
            return;
        }
        // Null when the intent asked for no popup, in which case every action is ignored.
        if(gamePopWindow == null){
            return;
        }

        if (message.getAction() == 0) {
            if (gamePopWindow != null && gamePopWindow.isShowing()) {
                gamePopWindow.dismiss();
            }
        } else if (message.getAction() == 1) {
            // A repeated show is ignored while the popup is visible, and the history list is
            // refreshed right after showing. Action values other than 0 to 3 do nothing.
            if (!gamePopWindow.isShowing()) {
                gamePopWindow.show(getWindow().getDecorView());
                PopWindowManager.getInstance().updateHisData();
            }
        } else if (message.getAction() == 2) {
            // Refreshes the list even while the popup is hidden, unlike action 3.
            PopWindowManager.getInstance().updateHisData();
        } else if (message.getAction() == 3) {
            // Progress updates are dropped while the popup is hidden.
            if (gamePopWindow != null && gamePopWindow.isShowing()) {
                LogUtils.d("更新pop 进度数据:");
                PopWindowManager.getInstance().updateDataForGameId(message.getGameId(),message.getProgress(),message.getTotol());
            }

        }
    }

    /**
     * 跳转到下个界面
     *
     * @param clz
     * @param mBundle
     * @param flag
     */
    public void go(Class<?> clz, Bundle mBundle, boolean flag) {
        AppUtils.startActivityForAnim(this, clz, mBundle);
        // The next screen is started before this one finishes, so flag true replaces the current
        // screen instead of stacking on it.
        if (flag) {
            finish();
        }
    }

    /**
     * 读取Intent中的数据，cls不为空时按JSON解析
     *
     * @param action
     * @param cls
     * @return
     */
    public Object getIntentData(String action, Class cls) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Returns null when the intent has no extras; with cls null the raw string is returned,
        // which is null when the key is absent.
        if (bundle != null) {
            String data = bundle.getString(action);
            if (cls != null) {
                return GsonUtil.parseJsonWithGson(data, cls);
            } else {
                return data;
            }
        }
        return null;
    }


    @Override
    public void finish() {
        // The DataCenter entry is removed here and again in onDestroy.
        DataCenter.getInstance().removeBaseActivity(this);
        if (gamePopWindow != null) {
            // The reference is cleared only when the popup was showing; a hidden popup keeps its
            // reference.
            if (gamePopWindow.isShowing()) {
                gamePopWindow.dismiss();
                gamePopWindow = null;
            }
        }
        super.finish();
    }

    /**
     * 在主线程重新应用AutoSize的密度适配
     *
     * @return
     */
    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        Handler mHandler = new Handler(getMainLooper());
        // Each call posts one new task to the main looper, so the density is reapplied after the
        // caller already holds the resources.
        mHandler.post(() -> AutoSizeCompat.autoConvertDensityOfGlobal(resources));
        return resources;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views in it.
        setContentView(layoutId());
        ButterKnife.bind(this);
        LogUtils.e("EventBus onCreate 创建----" + getLocalClassName());
        ADManager.activityOnCreate(this);
        // EventBus throws if an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        DataCenter.getInstance().addBaseActivity(this);
        initView();
        initViewData();
        // The popup is created after initView and initViewData, so gamePopWindow is still null
        // while those run.
        initPopWindow();
        LogUtils.d("onCreate--");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Removed on pause and re-added for this activity in onResume, so the floating window
        // follows the visible activity.
        AppWindowController.getInstance().remove();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-registers only if no longer registered when the activity is brought back with a new
        // intent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        DataCenter.getInstance().removeBaseActivity(this);
        super.onDestroy();
        if (presenter != null) {
            // The presenter is released after super.onDestroy, and EventBus unregistration comes
            // last.
            presenter.onDestory();
        }
        if (gamePopWindow != null) {
            if (gamePopWindow.isShowing()) {
                gamePopWindow.dismiss();
                gamePopWindow = null;
            }
        }
        LogUtils.e("EventBus 销毁----" + getLocalClassName());
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d("onStart--");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("onStop--");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.d("onRestart--");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("onResume--");
        ADManager.activityOnResume(this);
        AppWindowController.getInstance().add(this);
        MobclickAgent.onResume(this);
    }

    public BaseActivity getTargetActivity() {
        return this;
    }

    /**
     * 设置标题栏
     *
     * @param text
     */
    public void setToolTitle(String text) {
        TextView toolTitle = findViewById(R.id.toolbar_title);
        View backImageView = findViewById(R.id.toobar_left);
        if (toolTitle == null || backImageView == null) {
            return;
        }
        toolTitle.setText(text);
        // The back button shows only when DataCenter tracks more than one activity; with a single
        // screen (size 1) it is hidden.
        int size = DataCenter.getInstance().getmTaskActivitys().size();
        if (size > 1) {
            backImageView.setVisibility(View.VISIBLE);
        } else {
            backImageView.setVisibility(View.GONE);
        }

        backImageView.setOnClickListener(v -> {
            // The back tap is reported to TJManager with the class name before finishing.
            TJManager.onEvent(this, "onAppBackBtnClick", getLocalClassName());
            finish();
        });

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

    /**
     * 返回时处理
     */
    public void back() {
        // Defaults to finish; subclasses can override it for other back behavior.
        finish();
    }
}

/*
 * Shared presenter base that holds its view, a list of request tags and a lazily created loading
 * dialog. Callers take a tag from addHttpTag for each request and may drop it with removeHttpTag.
 * onDestory is called from the activity's onDestroy; it dismisses the dialog and cancels every tag
 * still in the list.
 */
package com.dn.cpyr.yxhj.hlyxc.module.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dn.cpyr.yxhj.hlyxc.common.util.MD5Util;
import com.dn.cpyr.yxhj.hlyxc.common.view.LoadingDialogManager;
import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.net.HttpManager;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BasePresenter<Activity extends BaseView> {
    public Activity baseView;
    public List<String> httpTags;
    public LoadingDialogManager dialogManager;


    public BasePresenter(Activity baseView) {
        httpTags = new ArrayList<>();
        this.baseView = baseView;
    }

    public String addHttpTag() {
        // The long millis and the random int in [0, 1000) are added before string concatenation,
        // so millis 1700000000000 plus 42 gives "1700000000042". Two calls can reach the same sum
        // and so get the same tag.
        String timestamp = System.currentTimeMillis() + new Random().nextInt(1000) + "";
        String httpTag = MD5Util.getMD5String(timestamp);
        httpTags.add(httpTag);
        return httpTag;
    }

    public void removeHttpTag(String httpTag) {
        // Removes only one occurrence; an unknown tag leaves the list unchanged.
        httpTags.remove(httpTag);
    }

    public void showToast(String msg) {
        Context context = DataCenter.getInstance().getContext();
        if (context != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // Posted to the main looper so this can be called from any thread. A message of 9
                // or more characters shows long; one of up to 8 shows short.
                Toast.makeText(context, msg, msg.length() > 8 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            });
        }
    }

    public void showLoadDialog(String text) {
        if (baseView.getTargetActivity() == null) {
            return;
        }
        // Created once against the first target activity, then reused for later messages.
        if (dialogManager == null) {
            dialogManager = new LoadingDialogManager(baseView.getTargetActivity());
        }
        dialogManager.setDialogMsg(text);
        dialogManager.show();
    }

    public void dissmsLoadDialog() {
        if (dialogManager != null)
            dialogManager.dismiss();
    }

    public void onDestory() {
        LogUtils.d("BasePresenter onDestory");
        if (dialogManager != null) {
            dialogManager.dismiss();
            dialogManager = null;
        }
        LogUtils.d("需要关闭的连接1:" + httpTags);
        for (String tag : httpTags) {
            LogUtils.d("需要关闭的连接:" + tag);
            HttpManager.cancelTag(tag);
        }
    }
}

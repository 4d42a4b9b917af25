package com.dn.cpyr.yxhj.hlyxc.module.personal.presenter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dn.cpyr.yxhj.hlyxc.common.okhttpUtil.callback.FileCallBack;
import com.dn.cpyr.yxhj.hlyxc.module.dialog.AppUpdateDialog;

import java.io.File;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Download of the app's own update APK into path. The dialog shows the percentage while it runs
 * and offers the install when the file is complete; on failure a toast explains it and the
 * dialog's button comes back so the user can try again.
 */
public class ApkDownloadCallback extends FileCallBack {
    private final PersonalPresenter presenter;
    private final String path;
    private final int range;
    private final AppUpdateDialog dialog;

    public ApkDownloadCallback(PersonalPresenter presenter, String path, int range, AppUpdateDialog dialog) {
        this.presenter = presenter;
        this.path = path;
        this.range = range;
        this.dialog = dialog;
    }

    @Override
    public File parseNetworkResponse(Response response, String tag) throws Exception {
        ResponseBody body = response.body();
        long start = response.code() == 206 ? range : 0;
        long contentLength = body == null ? -1 : body.contentLength();
        long total = contentLength >= 0 ? start + contentLength : -1;
        File file = new File(path);
        writeBody(body, file, start, total);
        return file;
    }

    @Override
    protected void onProgress(int progress, long written, long total) {
        presenter.runOnMain(dialog, progress);
    }

    @Override
    public void onResponse(String tag, File response) {
        dialog.downComple(response);
    }

    @Override
    public void onFailure(String tag, Exception e, String errorMsg) {
        presenter.showToast("下载失败," + errorMsg);
        // An empty URL fails on the calling (worker) thread, so the view is touched on the main one.
        new Handler(Looper.getMainLooper()).post(() -> dialog.img_btn.setVisibility(View.VISIBLE));
    }
}

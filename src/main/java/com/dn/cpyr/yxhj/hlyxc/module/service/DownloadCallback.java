package com.dn.cpyr.yxhj.hlyxc.module.service;

import android.os.Handler;
import android.os.Looper;

import com.dn.cpyr.yxhj.hlyxc.common.okhttpUtil.OkHttpUtils;
import com.dn.cpyr.yxhj.hlyxc.common.okhttpUtil.callback.FileCallBack;
import com.dn.cpyr.yxhj.hlyxc.common.util.ThreadManager;
import com.dn.cpyr.yxhj.hlyxc.model.net.HttpManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.DBManager;
import com.dn.cpyr.yxhj.hlyxc.model.storage.db.roomdb.entity.GameEntity;
import com.dn.cpyr.yxhj.hlyxc.model.utils.LogUtils;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Download of one game APK for DownService. The body is written into filePath from byte range on
 * (the rest of an interrupted download), and the game row records it: state 101 with the file
 * path when writing starts, breakPosition/apkSize as each percent is reached, 103 when the file is
 * complete and 102 (paused, resumable from breakPosition) when the download stops early.
 * Afterwards the service is told (onResponseNotify / onPauseNotify / onFailureNotify) and goes
 * on with the first game left in its queue. A game that finished or failed leaves the queue; a
 * paused one (cancelTag with its gameId) was already removed by a user stop, or stays queued
 * behind the game that pushed in front of it.
 */
public class DownloadCallback extends FileCallBack {
    private static final int STATE_DOWNLOADING = 101;
    private static final int STATE_PAUSED = 102;
    private static final int STATE_DOWNLOADED = 103;

    private final DownService service;
    private final String filePath;
    private final long range;
    /** [0]: the full file length once known. */
    private final long[] fileLength;
    private final String gameId;
    private final GameEntity entity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadCallback(DownService service, String filePath, long range, long[] fileLength, String gameId, GameEntity entity) {
        this.service = service;
        this.filePath = filePath;
        this.range = range;
        this.fileLength = fileLength;
        this.gameId = gameId;
        this.entity = entity;
        this.written = range;
    }

    @Override
    public File parseNetworkResponse(Response response, String tag) throws Exception {
        ResponseBody body = response.body();
        // A server that ignores the Range header answers 200 with the whole file.
        long start = response.code() == 206 ? range : 0;
        long contentLength = body == null ? -1 : body.contentLength();
        long total = contentLength >= 0 ? start + contentLength : entity.getApkSize();
        fileLength[0] = total;
        written = start;
        recordFilePath();

        File file = new File(filePath);
        writeBody(body, file, start, total);
        if (total <= 0) {
            total = written;
            fileLength[0] = total;
        }
        DBManager.updateGameBreakPosition(gameId, written, total, STATE_DOWNLOADED);
        LogUtils.d("下载完成:" + gameId + " " + filePath + " " + written);
        return file;
    }

    @Override
    protected void onProgress(int progress, long position, long total) {
        DBManager.updateGameBreakPosition(gameId, position, total, STATE_DOWNLOADING);
        notifyProgress(progress, position, total);
    }

    /**
     * Stores the file path (with state 101) and waits for it, so the later writes of this
     * download, which leave the path alone, cannot be overtaken by it.
     */
    private void recordFilePath() throws InterruptedException {
        if (DBManager.getGameForId(gameId) == null) {
            return;
        }
        CountDownLatch latch = new CountDownLatch(1);
        DBManager.updateGameState(gameId, STATE_DOWNLOADING, filePath, obj -> latch.countDown());
        latch.await(5, TimeUnit.SECONDS);
    }

    /**
     * Starts the first queued game unless it is already downloading (it may have been started
     * again while this callback was on its way).
     */
    private void startNext() {
        if (service.gameList.isEmpty() || !HttpManager.hasTag(service.gameList.get(0))) {
            service.startDown();
        }
    }

    private void notifyProgress(int progress, long position, long total) {
        mainHandler.post(() -> service.onProgressNotify(gameId, progress, entity.getAppName(), entity.getIconUrl(),
                position, total, entity.getAppSort()));
    }

    @Override
    public void onResponse(String tag, File response) {
        service.gameList.remove(gameId);
        service.onResponseNotify(gameId, entity.getAppName(), entity.getIconUrl(), entity.getAppSort());
        startNext();
    }

    @Override
    public void onFailure(String tag, Exception e, String errorMsg) {
        final boolean paused = OkHttpUtils.CANCELED.equals(errorMsg);
        LogUtils.d((paused ? "下载暂停:" : "下载失败:") + gameId + " " + errorMsg + " position:" + written);
        final long position = written;
        final long total = fileLength[0] > 0 ? fileLength[0] : entity.getApkSize();
        // The database is written off the main thread; the service hears about it afterwards.
        ThreadManager.getSinglePool().execute(() -> {
            DBManager.updateGameBreakPosition(gameId, position, total, STATE_PAUSED);
            mainHandler.post(() -> {
                if (paused) {
                    service.onPauseNotify(gameId, entity.getAppName(), entity.getIconUrl(), "已暂停", entity.getAppSort());
                } else {
                    service.gameList.remove(gameId);
                    service.onFailureNotify(gameId, entity.getAppName(), entity.getIconUrl(), errorMsg, entity.getAppSort());
                }
                startNext();
            });
        });
        if (!paused) {
            // Connectivity probe for the statistics; it blocks, so it gets its own thread.
            ThreadManager.getmLoogPool().execute(() -> service.netWorkFail(entity.getAppName()));
        }
    }
}

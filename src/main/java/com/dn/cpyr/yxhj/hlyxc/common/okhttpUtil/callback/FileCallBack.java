package com.dn.cpyr.yxhj.hlyxc.common.okhttpUtil.callback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.ResponseBody;

/**
 * 文件下载回调: subclasses write the response body themselves in parseNetworkResponse (on the
 * worker thread, with writeBody) and return the written file, which then reaches onResponse.
 */
public abstract class FileCallBack extends Callback<File> {

    /** Bytes of the file on disk so far. */
    protected volatile long written;

    /**
     * Writes body into file from byte start on (a start of 0 empties the file first), calling
     * onProgress each time the percentage of total reached changes.
     */
    protected void writeBody(ResponseBody body, File file, long start, long total) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        written = start;
        int lastProgress = -1;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            if (start == 0) {
                out.setLength(0);
            }
            out.seek(start);
            if (body != null) {
                InputStream in = body.byteStream();
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    written += len;
                    int progress = total > 0 ? (int) (written * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        onProgress(progress, written, total);
                    }
                }
            }
        }
    }

    protected void onProgress(int progress, long written, long total) {
    }
}

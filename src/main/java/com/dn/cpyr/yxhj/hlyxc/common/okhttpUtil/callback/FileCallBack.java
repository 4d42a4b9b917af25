package com.dn.cpyr.yxhj.hlyxc.common.okhttpUtil.callback;

import java.io.File;

/**
 * 文件下载回调: subclasses write the response body themselves in parseNetworkResponse (on the
 * worker thread) and return the written file, which then reaches onResponse.
 */
public abstract class FileCallBack extends Callback<File> {
}

/*
 * The static builders create a RequestBuilder, build wraps it in a RequestCall, and
 * RequestCall.execute hands it to the single shared instance. That instance's private execute
 * builds the OkHttp Request, records the Call under its tag and enqueues it. parseNetworkResponse
 * runs on the OkHttp worker thread. onBefore, onResponse and onFailure go through deliver, which
 * either posts them to the main looper or runs them in place. runningCalls is the only state
 * shared between requests.
 */
package com.dn.cpyr.yxhj.hlyxc.common.okhttpUtil;

import android.os.Handler;
import android.os.Looper;

import com.dn.cpyr.yxhj.hlyxc.common.okhttpUtil.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp 请求封装. Calls are asynchronous and remembered by tag while they run: hasTag is true
 * from execute until the call has finished (for downloads, until the body is written), and
 * cancelTag cancels the call, which then ends in onFailure with the message {@link #CANCELED}.
 * Any 2xx status (206 Partial Content included) is a success; other codes and IO errors go to
 * onFailure.
 */
public class OkHttpUtils {
    /** errorMsg given to onFailure when the call was cancelled through cancelTag. */
    public static final String CANCELED = "Canceled";

    /**
     * The charset parameter makes OkHttp encode the json string as UTF-8 in the post body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Content type of each uploaded file part.
     */
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Volatile so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private static volatile OkHttpUtils instance;

    private final OkHttpClient client;
    /**
     * Callbacks are posted here when a request keeps the default onMainThread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps each tag to the Call of a request that is still running. Entries are added on the
     * calling thread and removed on OkHttp worker threads, hence the concurrent map. A second
     * request with the same tag replaces the first entry.
     */
    private final Map<String, Call> runningCalls = new ConcurrentHashMap<>();

    /**
     * Connect timeout is 15 s and read and write timeouts are 30 s each; a timeout reaches
     * onFailure as an IOException.
     */
    private OkHttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public static RequestBuilder get() {
        return new RequestBuilder(RequestBuilder.GET);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(RequestBuilder.POST);
    }

    public static RequestBuilder downFile() {
        return new RequestBuilder(RequestBuilder.DOWN_FILE);
    }

    public static RequestBuilder uploadFile() {
        return new RequestBuilder(RequestBuilder.UPLOAD_FILE);
    }

    public boolean hasTag(String tag) {
        // A null tag is never recorded, so it always reports false.
        return tag != null && runningCalls.containsKey(tag);
    }

    public void cancelTag(String tag) {
        if (tag == null) {
            return;
        }
        // Removing the entry before cancelling makes hasTag false at once, and the later finish
        // finds nothing to remove.
        Call call = runningCalls.remove(tag);
        if (call != null) {
            call.cancel();
        }
    }

    private <T> void execute(final RequestBuilder builder, final Callback<T> callback) {
        final String tag = builder.tag;
        final Request request;
        try {
            // A missing or unparsable url throws here; that failure is delivered like any other,
            // but without onBefore and without a tag entry.
            request = builder.buildRequest();
        } catch (Exception e) {
            deliverFailure(builder, callback, tag, e, "请求创建失败: " + errorMessage(e));
            return;
        }
        final Call call = client.newCall(request);
        // Untagged requests are not tracked, so cancelTag cannot reach them.
        if (tag != null) {
            runningCalls.put(tag, call);
        }
        // With main-thread delivery, onBefore is posted before the call is enqueued, so it runs
        // before the result, which is posted later to the same looper.
        deliver(builder, () -> callback.onBefore(tag));
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(tag, c);
                // isCanceled separates a cancelTag call from a network error: a cancelled download
                // reports CANCELED, while a timeout reports its exception message.
                deliverFailure(builder, callback, tag, e, c.isCanceled() ? CANCELED : errorMessage(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    // isSuccessful accepts codes 200 to 299, so a 206 for a ranged download
                    // passes.
                    if (!response.isSuccessful()) {
                        finish(tag, c);
                        String msg = "HTTP " + response.code() + " " + response.message();
                        deliverFailure(builder, callback, tag, new IOException(msg), msg);
                        return;
                    }
                    // Parsing, which for downloads means writing the whole body to disk, happens
                    // before finish, so hasTag stays true until the data has been handled.
                    final T result = callback.parseNetworkResponse(response, tag);
                    finish(tag, c);
                    deliver(builder, () -> callback.onResponse(tag, result));
                } catch (Exception e) {
                    finish(tag, c);
                    // An exception thrown after cancelTag, such as a read failing mid-body, is
                    // also reported as CANCELED.
                    deliverFailure(builder, callback, tag, e, c.isCanceled() ? CANCELED : errorMessage(e));
                } finally {
                    // The response is closed on every path right after parsing, so the body has to
                    // be consumed inside parseNetworkResponse and cannot be read in onResponse.
                    response.close();
                }
            }
        });
    }

    private void finish(String tag, Call call) {
        if (tag != null) {
            // The two-argument remove deletes the entry only if it still maps to this call, so a
            // newer request reusing the tag is not dropped when the older one finishes.
            runningCalls.remove(tag, call);
        }
    }

    private <T> void deliverFailure(RequestBuilder builder, final Callback<T> callback, final String tag, final Exception e, final String msg) {
        deliver(builder, () -> callback.onFailure(tag, e, msg));
    }

    private void deliver(RequestBuilder builder, Runnable runnable) {
        // onMainThread is taken from the builder of this request, so each request picks its own
        // callback thread.
        if (builder.onMainThread) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    private static String errorMessage(Exception e) {
        // Falls back to toString when the exception has no message, so errorMsg is never null.
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    /**
     * 请求参数: get sends params as query parameters, post sends json as the body, downFile is a
     * GET with headers, uploadFile a multipart form holding the files and params.
     */
    public static class RequestBuilder {
        static final int GET = 0;
        static final int POST = 1;
        static final int DOWN_FILE = 2;
        static final int UPLOAD_FILE = 3;

        private final int type;
        private String url;
        private String tag;
        private String json;
        private boolean onMainThread = true;
        /**
         * LinkedHashMap keeps insertion order for headers and query parameters; adding a key again
         * overwrites its earlier value.
         */
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> params = new LinkedHashMap<>();
        /**
         * Each entry is {form field name, file path}, kept in the order added.
         */
        private final List<String[]> files = new ArrayList<>();

        RequestBuilder(int type) {
            this.type = type;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public RequestBuilder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public RequestBuilder addParams(Map<String, String> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        /**
         * type is the form field name the file is sent under.
         */
        public RequestBuilder addFile(String type, String filePath) {
            files.add(new String[]{type, filePath});
            return this;
        }

        public RequestBuilder json(String json) {
            this.json = json;
            return this;
        }

        /**
         * Whether onBefore / onFailure / onResponse run on the main thread (default true) or on
         * the OkHttp worker thread.
         */
        public RequestBuilder isOnMainThread(boolean onMainThread) {
            this.onMainThread = onMainThread;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(this);
        }

        Request buildRequest() {
            // HttpUrl.parse returns null for anything but a well-formed http or https URL, such as
            // a relative path, and that null becomes the exception caught in execute.
            HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
            if (httpUrl == null) {
                throw new IllegalArgumentException("bad url: " + url);
            }
            Request.Builder builder = new Request.Builder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            switch (type) {
                case POST:
                    // Params are ignored for post, and a null json sends an empty body.
                    builder.url(httpUrl).post(RequestBody.create(JSON, json == null ? "" : json));
                    break;
                case UPLOAD_FILE:
                    MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        // A null param value is sent as an empty form field.
                        body.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
                    }
                    for (String[] file : files) {
                        // The file is read only when the body is written, so a missing file fails
                        // the call at that point and ends in onFailure.
                        File f = new File(file[1]);
                        body.addFormDataPart(file[0], f.getName(), RequestBody.create(OCTET_STREAM, f));
                    }
                    builder.url(httpUrl).post(body.build());
                    break;
                case GET:
                    HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        urlBuilder.addQueryParameter(param.getKey(), param.getValue());
                    }
                    builder.url(urlBuilder.build()).get();
                    break;
                default:
                    // DOWN_FILE ends up here: its headers are kept, but params and json are
                    // ignored.
                    builder.url(httpUrl).get();
                    break;
            }
            return builder.build();
        }
    }

    /**
     * A built request, started by execute.
     */
    public static class RequestCall {
        private final RequestBuilder builder;

        RequestCall(RequestBuilder builder) {
            this.builder = builder;
        }

        /**
         * Each execute builds a fresh Request from the same builder, so one RequestCall can be
         * executed more than once.
         */
        public <T> void execute(Callback<T> callback) {
            getInstance().execute(builder, callback);
        }
    }
}

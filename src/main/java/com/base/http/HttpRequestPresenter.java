/*
 * Sends form POSTs through OkHttp on its background threads and hands each outcome back to one
 * IHttpRequest callback on the main thread. The caller's type and tag travel untouched into
 * responseSucceed, so one callback can tell its requests apart.
 */
package com.base.http;

import android.os.Handler;
import android.os.Looper;

import com.common.Constant;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 发送网络请求，结果在主线程回调
 */
public class HttpRequestPresenter {

    private final IHttpRequest mCallback;
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Bound to the main looper, so both callbacks can update views directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public HttpRequestPresenter(IHttpRequest callback) {
        mCallback = callback;
    }

    /**
     * POST表单到 APP_BASE_URL + method
     */
    public void httpPostRequset(String method, FormBody.Builder body, Map<String, String> headers,
                                final Object tag, final int type) {
        Request.Builder builder = new Request.Builder().url(Constant.APP_BASE_URL + method).post(body.build());
        // Headers may be null when none are needed.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        final Request request = builder.build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.requestFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the OkHttp thread, because reading it blocks.
                // onResponse fires for any HTTP status, so error pages also reach responseSucceed
                // as text.
                final String text = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.responseSucceed(type, text, tag);
                    }
                });
            }
        });
    }
}

/*
 * Callback pair that HttpRequestPresenter calls on the main thread.
 */
package com.base.http;

import java.io.IOException;

import okhttp3.Request;

/**
 * 网络请求回调
 */
public interface IHttpRequest {

    void responseSucceed(int type, String response, Object tag);

    void requestFailure(Request request, IOException e);
}

/*
 * Pays for one order. initD posts the token, order id, payment id and type to apps/pay/orderPay,
 * carrying the order id as the request tag and the type as the request type. On a status of 1, the
 * server's payway, trade number and hint go to GoToActivity.payResult, together with those two
 * values and the source flag. Any other status only shows the hint.
 */
package com.common;

import android.content.Context;

import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单支付：请求支付，成功后按GoToActivity.payResult跳转
 */
public class PayUtils implements IHttpRequest {

    private final Context mContext;
    private final String mFlag;
    private final HttpRequestPresenter mHttpRequest;

    /**
     * @param flag 支付的来源页面，交给payResult
     */
    public PayUtils(Context context, String flag) {
        mContext = context;
        mFlag = flag;
        mHttpRequest = new HttpRequestPresenter(this);
    }

    /**
     * @param type      类型值，作为leixingzhi交给payResult
     * @param paymentId 支付单id
     * @param orderId   订单id
     */
    public void initD(int type, String paymentId, String orderId) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("token", UserUntil.getToken(mContext));
        formBody.add("id", orderId);
        formBody.add("payment_id", paymentId);
        formBody.add("type", String.valueOf(type));
        mHttpRequest.httpPostRequset("apps/pay/orderPay", formBody, null, orderId, type);
    }

    @Override
    public void responseSucceed(int type, String response, Object tag) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optInt gives 0 for a missing status, so a malformed reply takes the toast branch. A
            // reply that is not JSON at all is only logged.
            if (jsonObject.optInt("status") == 1) {
                GoToActivity.payResult(mContext, jsonObject.optString("payway"), String.valueOf(type),
                        jsonObject.optString("out_trade_no"), (String) tag, false, jsonObject.optString("hint"), mFlag);
            } else {
                CommonUntil.Toast(mContext, jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        CommonUntil.Toast(mContext, e.getMessage());
    }
}

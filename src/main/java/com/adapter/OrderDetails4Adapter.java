/*
 * Renders the action buttons of an order-details screen and runs the action behind each one. Each
 * item is a button label; convert colours it and attaches a click handler that matches the label
 * against resource strings. The handler then starts another screen, opens the payment flow, or
 * posts a form to an order endpoint through the shared HttpRequestPresenter. Order data is read
 * from static fields of ActivityOrderDetails, so that activity must have filled them before a
 * button is tapped. Every POST uses request type 0, so each successful reply goes through
 * responseSucceed, which shows the server's hint and closes the hosting activity.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityApplySubmit;
import com.activity.ActivityComment;
import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDetails;
import com.activity.ActivityOrderLookReason;
import com.activity.CustomerServiceWebActivity;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.PayUtils;
import com.common.UserUntil;
import com.custom.CustomDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.hnn.R;

/**
 * 订单详情-操作按钮列表适配器
 */

public class OrderDetails4Adapter extends BaseQuickAdapter<String> implements IHttpRequest {


    /**
     * Created in the constructor with this adapter as its callback, so replies to every request
     * posted below arrive in responseSucceed or requestFailure.
     */
    private HttpRequestPresenter mHttpRequest = null;
    private Context mContext;
    /**
     * Same object as mContext, held as an Activity so responseSucceed can finish it after a
     * successful request.
     */
    private Activity mActivity;
    private PayUtils mPayUtils;

    public OrderDetails4Adapter(Context context, List<String> data) {
        super(R.layout.recycleview_orderdetails4_item, data);
        mContext = context;
        // The cast requires the context passed in to be an Activity; any other Context throws
        // ClassCastException here.
        mActivity= (Activity) context;

        mHttpRequest = new HttpRequestPresenter(this);
        mPayUtils = new PayUtils(mContext, "");
    }

    /**
     * Called for every bound row, and view holders are recycled. Both the text colour and the
     * click listener are therefore set on each bind, and the else branch resets any colour a
     * reused button may still carry.
     */
    @Override
    protected void convert(BaseViewHolder helper, final String s) {
        TextView button = helper.getView(R.id.tv_other_left);
        button.setText(s);

        // Only these six labels get the app_btn colour; every other label gets app_text.
        if (s.equals(mContext.getString(R.string.tips_pay_money))) {    //提醒打款
            button.setTextColor(ContextCompat.getColor(mContext,R.color.app_btn));
        } else if (s.equals(mContext.getString(R.string.tips_delivery))) {  //提醒发货
            button.setTextColor(ContextCompat.getColor(mContext,R.color.app_btn));
        } else if (s.equals(mContext.getString(R.string.tips_confirm_get_money))) { //确认收到退款
            button.setTextColor(ContextCompat.getColor(mContext,R.color.app_btn));
        }  else if (s.equals(mContext.getString(R.string.tips_comment))) {   //去评论
            button.setTextColor(ContextCompat.getColor(mContext,R.color.app_btn));
        }  else if (s.equals(mContext.getString(R.string.tips_pay))) {   //去支付
            button.setTextColor(ContextCompat.getColor(mContext,R.color.app_btn));
        }  else if (s.equals(mContext.getString(R.string.tips_confirm_receipt))) {   //确认收货
            button.setTextColor(ContextCompat.getColor(mContext,R.color.app_btn));
        } else {
            button.setTextColor(ContextCompat.getColor(mContext,R.color.app_text));
        }

        //处理按钮点击事件
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A fresh Bundle is made per click and only the branches that start a screen fill
                // it. A label matching none of the branches does nothing on tap.
                Bundle mBundle = new Bundle();

                // Labels are compared with strings loaded from resources, so the data list must be
                // built from the same resources; a label with different wording matches no branch.
                if (s.equals(mContext.getString(R.string.tips_look_reason))) { //查看拒绝原因
                    // The rejection reason comes from the static field on ActivityOrderDetails,
                    // not from this adapter's data.
                    mBundle.putString("reason", ActivityOrderDetails.mReason);
                    CommonUntil.StartActivity(mContext, ActivityOrderLookReason.class, mBundle);
                } else if (s.equals(mContext.getString(R.string.Contact_the_merchant))) {//联系商家
                    mBundle.putString("url", ActivityOrderDetails.mUserServiceUrl);
                    CommonUntil.StartActivity(mContext, CustomerServiceWebActivity.class, mBundle);
                } else if (s.equals(mContext.getString(R.string.tips_delete_order))) {   //删除订单
                    // Deletion asks first. Only the confirm button, wired as the dialog's negative
                    // button, posts to apps/order/del; cancel only dismisses.
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage(mContext.getString(R.string.tips_confirm_delete_order))
                            .setNegativeButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //请求
                                    FormBody.Builder formBody = new FormBody.Builder();
                                    formBody.add("token", UserUntil.getToken(mContext));
                                    formBody.add("id", ActivityOrderDetails.mId);
                                    // Type 0 routes the reply to responseSucceed, which toasts the
                                    // hint and finishes the activity.
                                    mHttpRequest.httpPostRequset("apps/order/del", formBody, null, null, 0);

                                    dialog.dismiss();
                                }
                            }).setPositiveButton(mContext.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    CustomDialog dialog = builder.create();
                    dialog.show();
                } else if(s.equals(mContext.getString(R.string.tips_pay))){  //去支付
                    // Payment is handed to PayUtils with the order's payment_id and id from
                    // ActivityOrderDetails; this adapter posts nothing for it.
                    mPayUtils.initD(4, ActivityOrderDetails.payment_id,ActivityOrderDetails.mId);
                } else if (s.equals(mContext.getString(R.string.tips_refund))) { //申请退款
                    // The refund screen receives the order id plus a type entry whose value is the
                    // literal string type.
                    mBundle.putString("id", ActivityOrderDetails.mId);
                    mBundle.putString("type", "type");
                    CommonUntil.StartActivity(mContext, ActivityApplySubmit.class, mBundle);
                } else if (s.equals(mContext.getString(R.string.tips_delivery))) {  //提醒发货
                    // The reminder is sent straight away with no confirmation dialog; like the
                    // remittance reminder, it also carries company_id.
                    FormBody.Builder formBody = new FormBody.Builder();
                    formBody.add("token", UserUntil.getToken(mContext));
                    formBody.add("id", ActivityOrderDetails.mId);
                    formBody.add("company_id", ActivityOrderDetails.mCompanyId);
                    mHttpRequest.httpPostRequset("apps/order/remind", formBody, null, null, 0);
                } else if (s.equals(mContext.getString(R.string.tips_logistics))) { //查看物流
                    mBundle.putString("id", ActivityOrderDetails.mId);
                    CommonUntil.StartActivity(mContext, ActivityLogistics.class, mBundle);
                } else if (s.equals(mContext.getString(R.string.tips_confirm_receipt))) {   //确认收货
                    // Receipt is confirmed immediately on tap, without a dialog, and a successful
                    // reply closes the screen.
                    FormBody.Builder formBody = new FormBody.Builder();
                    formBody.add("token", UserUntil.getToken(mContext));
                    formBody.add("id", ActivityOrderDetails.mId);
                    mHttpRequest.httpPostRequset("apps/order/receive", formBody, null, null, 0);
                } else if (s.equals(mContext.getString(R.string.tips_comment))) {  //去评论
                    // Collects the goodid of every product in the order, in list order; a
                    // two-product order yields a two-element list passed as productid. mEntity and
                    // each nested getter result must be non-null here.
                    ArrayList<String> liststring = new ArrayList<>();
                    for (int i = 0; i < ActivityOrderDetails.mEntity.getList().getOrder_detail().getProduct_list().size(); i++) {
                        liststring.add(ActivityOrderDetails.mEntity.getList().getOrder_detail().getProduct_list().get(i).getGoodid());
                    }
                    // A separate Bundle is built on this branch, so mBundle stays empty.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ActivityOrderDetails.mId);
                    bundle.putString("type", "type");
                    bundle.putString("companyid", ActivityOrderDetails.mCompanyId);
                    bundle.putStringArrayList("productid", liststring);
                    CommonUntil.StartActivity(mContext, ActivityComment.class, bundle);
                } else if (s.equals(mContext.getString(R.string.tips_refund_cancle))) {  //取消退款
                    // Cancelling the refund posts at once with only token and id, without a
                    // confirmation dialog.
                    FormBody.Builder formBody = new FormBody.Builder();
                    formBody.add("token", UserUntil.getToken(mContext));
                    formBody.add("id", ActivityOrderDetails.mId);
                    mHttpRequest.httpPostRequset("apps/order/refundCancle", formBody, null, null, 0);
                } else if (s.equals(mContext.getString(R.string.tips_confirm_get_money))) {  //确认收到退款
                    // As with deletion, confirming that the refund arrived goes through a dialog,
                    // and only its confirm button posts to apps/order/refundConfirm.
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage(mContext.getString(R.string.tips_confirm_refund_received))
                            .setNegativeButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //请求
                                    FormBody.Builder formBody = new FormBody.Builder();
                                    formBody.add("token", UserUntil.getToken(mContext));
                                    formBody.add("id", ActivityOrderDetails.mId);
                                    mHttpRequest.httpPostRequset("apps/order/refundConfirm", formBody, null, null, 0);

                                    dialog.dismiss();
                                }
                            }).setPositiveButton(mContext.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    CustomDialog dialog = builder.create();
                    dialog.show();
                } else if (s.equals(mContext.getString(R.string.tips_pay_money))) {  //提醒打款
                    // Posts company_id, id and token without any confirmation.
                    FormBody.Builder formBody = new FormBody.Builder();
                    formBody.add("company_id", ActivityOrderDetails.mCompanyId);
                    formBody.add("id", ActivityOrderDetails.mId);
                    formBody.add("token", UserUntil.getToken(mContext));
                    mHttpRequest.httpPostRequset("apps/order/remindRemittance", formBody, null, null, 0);
                }
            }
        });
    }

    /**
     * Handles every successful reply, since all requests here use type 0. It shows the hint field,
     * where optString gives an empty string if the field is absent, and finishes the activity
     * whichever action was taken. If the body is not valid JSON, the stack trace is printed and
     * the activity stays open.
     */
    @Override
    public void responseSucceed(int type, final String response, Object tag) {  //网络请求执行成功
        if (type == 0) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                CommonUntil.Toast(mContext, jsonObject.optString("hint"));
                mActivity.finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {    //网络请求执行失败

    }
}

/*
 * Seller actions for the order management screen. Each show method builds an AlertDialog around
 * its own input view and calls post only on confirm; post sends the token, the order id and the
 * action's fields to one endpoint. tips posts without asking. Every success reply shows its hint
 * and calls loadOrder on the activity, so the screen refetches the order and rebuilds its buttons.
 * A network failure only shows the exception message. All dialogs and callbacks run on the main
 * thread.
 */
package com.mvp.presenter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.activity.ActivityOrderManageDetail;
import com.adapter.OrderManageCloseReasonSelectAdapter;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.hnn.R;

/**
 * 订单管理详情：卖家操作的对话框和请求；请求成功后提示并重新加载订单
 */
public class OrderManageDetailPresenter implements IHttpRequest {

    private final ActivityOrderManageDetail mActivity;
    private final HttpRequestPresenter mHttpRequest;

    public OrderManageDetailPresenter(ActivityOrderManageDetail activity) {
        mActivity = activity;
        mHttpRequest = new HttpRequestPresenter(this);
    }

    /**
     * 改价：商品价格和运费
     */
    public void showDialogChangePrice(final int type, int position, final String id, String price,
                                      String freight_price, String pay_price) {
        // Fields are prefilled with the current values, so confirming without edits sends the old
        // price and freight back.
        final EditText etPrice = editText(price, R.string.goods_price);
        final EditText etFreight = editText(freight_price, R.string.freight_price);
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(etPrice);
        layout.addView(etFreight);
        show(R.string.tips_changeprice, layout, null, new Runnable() {
            @Override
            public void run() {
                // The text is read when the confirm button is pressed, not when the dialog is
                // built, so edits are included.
                post(type, "apps/order/changePrice", id, "price", etPrice.getText().toString(),
                        "freight_price", etFreight.getText().toString());
            }
        });
    }

    /**
     * 关闭订单：单选关闭原因
     */
    public void showDialogClose(final int type, int position, final String id, List<String> list) {
        RecyclerView recyclerView = new RecyclerView(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        final OrderManageCloseReasonSelectAdapter adapter = new OrderManageCloseReasonSelectAdapter(mActivity, list);
        recyclerView.setAdapter(adapter);
        show(R.string.tips_close, recyclerView, null, new Runnable() {
            @Override
            public void run() {
                // Sends the first entry of the adapter's list as the reason, or an empty string
                // when that list is empty.
                post(type, "apps/order/close", id, "reason", adapter.list.isEmpty() ? "" : adapter.list.get(0));
            }
        });
    }

    /**
     * 编辑备注
     */
    public void showDialogEdit(final int type, int position, final String id, String remark) {
        final EditText etRemark = editText(remark, R.string.tips);
        show(R.string.tips, etRemark, null, new Runnable() {
            @Override
            public void run() {
                post(type, "apps/order/remark", id, "remark", etRemark.getText().toString());
            }
        });
    }

    /**
     * 提醒买家
     */
    public void tips(int type, int position, String id) {
        // There is no confirmation step: the reminder is sent at once.
        post(type, "apps/order/remindBuyer", id);
    }

    /**
     * 打款：退款金额
     */
    public void showDialogEditRefund(final int type, int position, final String id, Double price) {
        // The pattern gives two decimals with no grouping; for example, 12.5 becomes 12.50 and 3
        // becomes 3.00.
        final EditText etPrice = editText(new DecimalFormat("######0.00").format(price), R.string.tips_agree_dakuang);
        show(R.string.tips_agree_dakuang, etPrice, null, new Runnable() {
            @Override
            public void run() {
                post(type, "apps/order/remittance", id, "price", etPrice.getText().toString());
            }
        });
    }

    /**
     * 同意退款前确认；message为空时用默认提示
     */
    public void showDialogTips(final int type, int position, final String id, String message) {
        // With a null view and the message passed in, this dialog is a plain confirmation. A null
        // or empty message falls back to tips_confirm_operation.
        show(R.string.tips_agree_refund, null,
                CommonUntil.isEmpty(message) ? mActivity.getString(R.string.tips_confirm_operation) : message,
                new Runnable() {
                    @Override
                    public void run() {
                        post(type, "apps/order/agreeRefund", id);
                    }
                });
    }

    private EditText editText(String text, int hint) {
        EditText editText = new EditText(mActivity);
        editText.setHint(hint);
        editText.setText(text);
        return editText;
    }

    /**
     * Shared dialog shape. The negative button has no listener, so it only closes the dialog and
     * nothing is sent. The positive button runs onConfirm, and the dialog then closes on its own.
     */
    private void show(int title, View view, String message, final Runnable onConfirm) {
        new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setView(view)
                .setMessage(message)
                .setNegativeButton(R.string.cancle, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm.run();
                    }
                })
                .show();
    }

    /**
     * 发送请求：token、订单id和成对的参数
     */
    private void post(int type, String method, String id, String... params) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("token", UserUntil.getToken(mActivity));
        formBody.add("id", id);
        // params must alternate key and value. For example, post(t, "apps/order/remark", "5",
        // "remark", "hi") sends token, id=5 and remark=hi.
        for (int i = 0; i < params.length; i += 2) {
            formBody.add(params[i], params[i + 1]);
        }
        mHttpRequest.httpPostRequset(method, formBody, null, null, type);
    }

    @Override
    public void responseSucceed(int type, String response, Object tag) {
        try {
            CommonUntil.Toast(mActivity, new JSONObject(response).optString("hint"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reloads whatever the reply's status and whether or not the hint could be read, so the
        // screen always shows the server's current order after an action.
        mActivity.loadOrder();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        CommonUntil.Toast(mActivity, e.getMessage());
    }
}

/*
 * Buyer order screen. onCreate reads the order id extra and posts it with the stored token to
 * apps/order/detail. The reply arrives on the main thread and fills the summary text and a
 * horizontal row of action buttons. The parsed order is also copied into public static fields, so
 * other classes can read it without a reference to this screen. showButtons is the hook a subclass
 * overrides to list different actions, and loadOrder is public so the whole screen can be reloaded
 * after an action.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.adapter.OrderDetails4Adapter;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.OrderDetailsEntity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.obvaren.hnn.R;

/**
 * 订单详情(买家)：按extra "id"加载订单，列出可执行的操作
 */
public class ActivityOrderDetails extends AppCompatActivity implements IHttpRequest {

    // 当前订单，供操作按钮适配器读取
    public static String mId = "";
    public static String mCompanyId = "";
    public static String mReason = "";
    public static String mUserServiceUrl = "";
    public static String payment_id = "";
    /**
     * mEntity and the statics above are written only on a status-1 reply. Being static, they hold
     * the most recently loaded order across screens.
     */
    public static OrderDetailsEntity mEntity;

    protected String id;
    protected RecyclerView rvView;
    private TextView tvOrder;
    private HttpRequestPresenter mHttpRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        tvOrder = (TextView) findViewById(R.id.tv_order);
        rvView = (RecyclerView) findViewById(R.id.rv_view);
        // Horizontal, so the action buttons sit in one row.
        rvView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHttpRequest = new HttpRequestPresenter(this);
        id = getIntent().getStringExtra("id");
        loadOrder();
    }

    /**
     * 请求订单详情
     */
    public void loadOrder() {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("token", UserUntil.getToken(this));
        formBody.add("id", id);
        mHttpRequest.httpPostRequset("apps/order/detail", formBody, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String response, Object tag) {
        OrderDetailsEntity entity = new Gson().fromJson(response, OrderDetailsEntity.class);
        // Any status other than 1 shows the server's hint and returns before the adapter is set,
        // so the button row stays empty.
        if (entity.getStatus() != 1) {
            CommonUntil.Toast(this, entity.getHint());
            return;
        }
        OrderDetailsEntity.ListBean.OrderDetailBean detail = entity.getList().getOrder_detail();
        mEntity = entity;
        mId = detail.getId();
        mCompanyId = detail.getCompany_id();
        mReason = detail.getReason();
        mUserServiceUrl = entity.getList().getUser_service_url();
        payment_id = detail.getPayment_id();
        tvOrder.setText(getString(R.string.order_summary, detail.getStatus_text(), detail.getPay_price()));
        showButtons(entity);
    }

    /**
     * 列出买家的操作按钮
     */
    protected void showButtons(OrderDetailsEntity entity) {
        rvView.setAdapter(new OrderDetails4Adapter(this, entity.getList().getButton()));
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        CommonUntil.Toast(this, e.getMessage());
    }
}

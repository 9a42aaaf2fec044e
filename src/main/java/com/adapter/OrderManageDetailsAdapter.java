/*
 * Renders merchant-side order action buttons, pairing each label with an icon and routing its tap
 * either to a screen or to OrderManageDetailPresenter. The order id, close-reason list, order
 * detail and prices are handed in through the constructor and kept per adapter. Each presenter
 * call receives a fixed numeric code for its action, the row's layout position and the order id.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDelivery;
import com.activity.ActivityOrderLookReason;
import com.activity.ActivityRefuseRefund;
import com.activity.CustomerServiceWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.entity.OrderDetailsEntity;
import com.mvp.presenter.OrderManageDetailPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.obvaren.hnn.R;

public class OrderManageDetailsAdapter extends BaseQuickAdapter<String> {
    /**
     * The default instance is replaced by the constructor argument. It supplies the remark for the
     * edit dialog and the reason for the look-reason screen.
     */
    private OrderDetailsEntity.ListBean.OrderDetailBean mEntity = new OrderDetailsEntity.ListBean.OrderDetailBean();
    private OrderManageDetailPresenter mPresenter;
    private Context mContext;
    private String id = "";
    private List<String> list = new ArrayList<>();
    /**
     * Prices are kept as strings and parsed only on tap. Both must hold decimal text such as
     * 25.00, because Double.valueOf throws on anything else.
     */
    private String freight_price = "", pay_price = "";


    public OrderManageDetailsAdapter(Context mContext, List<String> data,
                                     OrderManageDetailPresenter mPresenter,
                                     OrderDetailsEntity.ListBean.OrderDetailBean
                                             mEntity, String id, List<String> list,
                                     String freight_price, String pay_price) {

        super(R.layout.item_bottom, data);
        this.mContext = mContext;
        this.mPresenter = mPresenter;
        this.mEntity = mEntity;
        this.id = id;
        this.list = list;
        this.freight_price = freight_price;
        this.pay_price = pay_price;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String s) {
        // The layout position is captured at bind time and passed to the presenter with each
        // action.
        final int position = helper.getLayoutPosition();
        ImageView img = helper.getView(R.id.img);
        TextView tv = helper.getView(R.id.tv);
        LinearLayout lin = helper.getView(R.id.lin);
        tv.setText(s);

        // Icons are chosen by comparing the label with resource strings. The look-reason label
        // reuses the contact-buyer icon, and both refund-agreement labels share one icon.
        if (s.equals(mContext.getString(R.string.tips_changeprice))) {
            img.setImageResource(R.mipmap.gaijia);
        } else if (s.equals(mContext.getString(R.string.tips_close))) {
            img.setImageResource(R.mipmap.guanbi);
        } else if (s.equals(mContext.getString(R.string.tips))) {
            img.setImageResource(R.mipmap.bianji);
        } else if (s.equals(mContext.getString(R.string.tips_contact_buyer))) {
            img.setImageResource(R.mipmap.lianximaijia);
        } else if (s.equals(mContext.getString(R.string.delivery))) {
            img.setImageResource(R.mipmap.fahuo);
        } else if (s.equals(mContext.getString(R.string.tips_logistics))) {
            img.setImageResource(R.mipmap.chakanwuliu);
        } else if (s.equals(mContext.getString(R.string.tips_remind_buyer))) {
            img.setImageResource(R.mipmap.tixingmaijia);
        } else if (s.equals(mContext.getString(R.string.tips_look_reason))) {
            img.setImageResource(R.mipmap.lianximaijia);
        } else if (s.equals(mContext.getString(R.string.tips_agree_dakuang))) {
            img.setImageResource(R.mipmap.tongyituikuan);
        } else if (s.equals(mContext.getString(R.string.tips_agree_refund))) {
            img.setImageResource(R.mipmap.tongyituikuan);
        } else if (s.equals(mContext.getString(R.string.tips_refuse_refund))) {
            img.setImageResource(R.mipmap.jujuetuikuan);
        }

        //点击
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (s.equals(mContext.getString(R.string.tips_changeprice))) {//改价
                    // The editable price excludes freight: pay_price 25.00 and freight_price 5.00
                    // give 20.0, formatted as 20.00. The pattern always keeps two decimals and at
                    // least one integer digit, so 0.5 becomes 0.50.
                    DecimalFormat df = new DecimalFormat("######0.00");
                    Double price = (Double.valueOf(pay_price) - Double.valueOf(freight_price));
                    mPresenter.showDialogChangePrice(1, position, id, df.format(price), freight_price, pay_price);
                } else if (s.equals(mContext.getString(R.string.tips_close))) {//关闭
                    // The close dialog gets the reason list supplied to the constructor.
                    mPresenter.showDialogClose(2, position, id, list);
                } else if (s.equals(mContext.getString(R.string.tips))) {//编辑
                    // The current remark comes from the order detail given to the constructor.
                    mPresenter.showDialogEdit(3, position, id, mEntity.getRemark());
                } else if (s.equals(mContext.getString(R.string.tips_contact_buyer))) {//联系买家
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", "");
                    CommonUntil.StartActivity(mContext, CustomerServiceWebActivity.class, mBundle);
                } else if (s.equals(mContext.getString(R.string.delivery))) {//发货
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", "type");
                    StartActivity(ActivityOrderDelivery.class, bundle);
                } else if (s.equals(mContext.getString(R.string.tips_logistics))) {//查看物流
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    StartActivity(ActivityLogistics.class, bundle);
                } else if (s.equals(mContext.getString(R.string.tips_remind_buyer))) {//提醒买家
                    mPresenter.tips(7, position, id);
                } else if (s.equals(mContext.getString(R.string.tips_agree_dakuang))) {//打款
                    // The payout dialog receives the full pay_price with no freight subtracted, so
                    // 25.00 is passed as 25.0.
                    Double price = Double.valueOf(pay_price);
                    mPresenter.showDialogEditRefund(8, position, id, price);
                } else if (s.equals(mContext.getString(R.string.tips_agree_refund))) {//同意退款
                    // Agreeing to a refund goes through the presenter with code 5 and an empty
                    // string as the last argument.
                    mPresenter.showDialogTips(5, position, id, "");
                } else if (s.equals(mContext.getString(R.string.tips_refuse_refund))) {//拒绝退款
                    // Refusing a refund opens a separate screen instead of a dialog, passing the
                    // order id and a type entry.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", "type");
                    StartActivity(ActivityRefuseRefund.class, bundle);
                } else if (s.equals(mContext.getString(R.string.tips_look_reason))) {//查看原因
                    Bundle bundle = new Bundle();
                    bundle.putString("reason", mEntity.getReason());
                    CommonUntil.StartActivity(mContext, ActivityOrderLookReason.class, bundle);
                }

            }
        });
    }

    /**
     * 跳转页面
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        // The bundle's entries are copied into the intent extras. No FLAG_ACTIVITY_NEW_TASK is
        // added, so this relies on mContext being an Activity.
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}

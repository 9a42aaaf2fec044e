/*
 * Seller version of the order screen. It reuses the parent's loading and only replaces
 * showButtons, giving the seller actions a presenter that shows dialogs, sends the requests and
 * reloads this screen.
 */
package com.activity;

import com.adapter.OrderManageDetailsAdapter;
import com.entity.OrderDetailsEntity;
import com.mvp.presenter.OrderManageDetailPresenter;

/**
 * 订单管理详情(卖家)：与买家详情同样加载订单，列出卖家的操作
 */
public class ActivityOrderManageDetail extends ActivityOrderDetails {

    private final OrderManageDetailPresenter mPresenter = new OrderManageDetailPresenter(this);

    @Override
    protected void showButtons(OrderDetailsEntity entity) {
        OrderDetailsEntity.ListBean.OrderDetailBean detail = entity.getList().getOrder_detail();
        rvView.setAdapter(new OrderManageDetailsAdapter(this, entity.getList().getManage_button(), mPresenter,
                detail, id, entity.getList().getClose_reason(), detail.getFreight_price(), detail.getPay_price()));
    }
}

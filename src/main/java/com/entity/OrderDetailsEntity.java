/*
 * Gson model of the order detail reply. It holds a status, which its readers treat as success when
 * it is 1, a hint text, and a list object. That list object holds the order itself, the service
 * link, and string lists of close reasons and of button labels for buyer and seller. Field names
 * double as JSON keys, so renaming one silently stops it being filled.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情接口(apps/order/detail)的返回
 */
public class OrderDetailsEntity {

    private int status;
    private String hint;
    private ListBean list;

    public int getStatus() {
        return status;
    }

    public String getHint() {
        return hint;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private OrderDetailBean order_detail;
        private String user_service_url;
        /**
         * Starting as empty lists means a key missing from the reply leaves an empty list rather
         * than null, since Gson only overwrites fields it finds.
         */
        private List<String> close_reason = new ArrayList<>();
        private List<String> button = new ArrayList<>();
        private List<String> manage_button = new ArrayList<>();

        public OrderDetailBean getOrder_detail() {
            return order_detail;
        }

        public String getUser_service_url() {
            return user_service_url;
        }

        public List<String> getClose_reason() {
            return close_reason;
        }

        public List<String> getButton() {
            return button;
        }

        public List<String> getManage_button() {
            return manage_button;
        }

        public static class OrderDetailBean {
            private String id;
            private String status_text;
            /**
             * Prices stay strings exactly as the server sends them; the seller screen passes them
             * on unparsed.
             */
            private String pay_price;
            private String freight_price;
            private String company_id;
            private String payment_id;
            private String remark;
            private String reason;
            private List<ProductListBean> product_list = new ArrayList<>();

            public String getId() {
                return id;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getFreight_price() {
                return freight_price;
            }

            public String getCompany_id() {
                return company_id;
            }

            public String getPayment_id() {
                return payment_id;
            }

            public String getRemark() {
                return remark;
            }

            public String getReason() {
                return reason;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public static class ProductListBean {
                /**
                 * Only the product id is mapped; Gson ignores any other product keys in the reply.
                 */
                private String goodid;

                public String getGoodid() {
                    return goodid;
                }
            }
        }
    }
}

/*
 * Stand-in for the shop's API server, which can't be had here: a plain JDK HttpServer on loopback that keeps a
 * few orders in memory, one in each state, and answers the app's form POSTs with {"status":1|0,"hint":"..."}.
 * Paying stands in for a billing service: it answers unpaid unless a test has called setPayEnabled(true).
 */
package com.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ApiServer {

    /** Each state with its text, the buyer's labels and the seller's labels, equal to the app's strings. */
    enum State {
        UNPAID("待付款", "联系商家,删除订单,去支付", "改价,关闭,编辑,提醒买家"),
        PAID("待发货", "联系商家,申请退款,提醒发货", "联系买家,编辑,发货"),
        SHIPPED("待收货", "申请退款,查看物流,确认收货", "查看物流,编辑,提醒买家"),
        RECEIVED("已完成", "删除订单,查看物流,去评论", "查看物流,编辑"),
        REFUNDING("退款中", "联系商家,取消退款", "联系买家,拒绝退款,同意退款"),
        REFUND_AGREED("已同意退款", "联系商家,提醒打款", "联系买家,打款"),
        REMITTED("已打款", "确认收到退款", "编辑"),
        REFUSED("已拒绝退款", "联系商家,查看拒绝原因", "查看拒绝原因,编辑"),
        CLOSED("已关闭", "删除订单", "查看拒绝原因,编辑");

        final String text;
        final List<String> button, manageButton;

        State(String text, String button, String manageButton) {
            this.text = text;
            this.button = Arrays.asList(button.split(","));
            this.manageButton = Arrays.asList(manageButton.split(","));
        }
    }

    static class Order {
        String id, payPrice = "105.00", freightPrice = "5.00", remark = "", reason = "";
        String companyId = "12", paymentId;
        State state, refundFrom = State.PAID;
        final Set<String> reminded = new HashSet<>();
    }

    private static final List<String> CLOSE_REASONS = Arrays.asList("买家不想买了", "信息填写错误，重新下单", "缺货");

    private final HttpServer server;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private volatile boolean payEnabled;

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        for (State state : State.values()) {
            Order order = new Order();
            order.id = String.valueOf(state.ordinal() + 1);
            order.paymentId = "P10" + order.id;
            order.state = state;
            orders.put(order.id, order);
        }
        orders.get("8").reason = "商品已使用，不支持退款";
        orders.get("9").reason = CLOSE_REASONS.get(0);
    }

    public static void main(String[] args) throws IOException {
        int port = new ApiServer(Integer.parseInt(args[0])).start();
        System.out.println("API stand-in on http://127.0.0.1:" + port + "/");
    }

    /** Starts serving and returns the port. */
    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void setPayEnabled(boolean payEnabled) {
        this.payEnabled = payEnabled;
    }

    /** The order's state, or null once it is deleted. */
    public synchronized String state(String id) {
        Order order = orders.get(id);
        return order == null ? null : order.state.name();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        Map<String, Object> reply;
        synchronized (this) {
            reply = answer(exchange.getRequestURI().getPath().substring(1), form);
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> form) {
        if (form.getOrDefault("token", "").isEmpty()) {
            return reply(0, "请先登录");
        }
        Order o = orders.get(form.get("id"));
        if (o == null) {
            return reply(0, "订单不存在");
        }
        switch (path) {
            case "apps/order/detail":
                return detail(o);
            case "apps/order/del":
                return act(o, "订单已删除", () -> orders.remove(o.id), State.UNPAID, State.RECEIVED, State.CLOSED);
            case "apps/order/remind":
                return act(o, "已提醒商家发货", () -> o.reminded.add("delivery"), State.PAID);
            case "apps/order/receive":
                return act(o, "已确认收货", () -> o.state = State.RECEIVED, State.SHIPPED);
            case "apps/order/refundCancle":
                return act(o, "已取消退款", () -> o.state = o.refundFrom, State.REFUNDING);
            case "apps/order/refundConfirm":
                return act(o, "已确认收到退款", () -> o.state = State.CLOSED, State.REMITTED);
            case "apps/order/remindRemittance":
                return act(o, "已提醒商家打款", () -> o.reminded.add("remittance"), State.REFUND_AGREED);
            case "apps/order/changePrice": {
                BigDecimal price = amount(form.get("price")), freight = amount(form.get("freight_price"));
                if (price == null || freight == null) {
                    return reply(0, "价格不正确");
                }
                return act(o, "改价成功", () -> {
                    o.payPrice = price.add(freight).toPlainString();
                    o.freightPrice = freight.toPlainString();
                }, State.UNPAID);
            }
            case "apps/order/close": {
                String reason = form.getOrDefault("reason", "");
                if (reason.isEmpty()) {
                    return reply(0, "请选择关闭原因");
                }
                return act(o, "订单已关闭", () -> {
                    o.state = State.CLOSED;
                    o.reason = reason;
                }, State.UNPAID);
            }
            case "apps/order/remark":
                return act(o, "备注已修改", () -> o.remark = form.getOrDefault("remark", ""), State.values());
            case "apps/order/remindBuyer":
                return act(o, "已提醒买家", () -> o.reminded.add("buyer"), State.UNPAID, State.SHIPPED);
            case "apps/order/remittance": {
                BigDecimal price = amount(form.get("price"));
                if (price == null || price.signum() == 0 || price.compareTo(new BigDecimal(o.payPrice)) > 0) {
                    return reply(0, "打款金额不正确");
                }
                return act(o, "已打款" + price.toPlainString(), () -> o.state = State.REMITTED, State.REFUND_AGREED);
            }
            case "apps/order/agreeRefund":
                return act(o, "已同意退款", () -> o.state = State.REFUND_AGREED, State.REFUNDING);
            case "apps/pay/orderPay":
                return pay(o, form);
            default:
                return reply(0, "未知接口");
        }
    }

    private Map<String, Object> act(Order o, String hint, Runnable change, State... allowed) {
        if (!Arrays.asList(allowed).contains(o.state)) {
            return reply(0, "订单" + o.state.text + "，不能执行该操作");
        }
        change.run();
        return reply(1, hint);
    }

    private Map<String, Object> pay(Order o, Map<String, String> form) {
        if (!o.paymentId.equals(form.get("payment_id")) || o.state != State.UNPAID) {
            return reply(0, "订单不能支付");
        }
        if (!payEnabled) {
            return reply(0, "支付未完成");
        }
        o.state = State.PAID;
        Map<String, Object> reply = reply(1, "支付成功");
        reply.put("payway", "101");
        reply.put("out_trade_no", "T" + System.currentTimeMillis() + o.id);
        return reply;
    }

    private Map<String, Object> detail(Order o) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("id", o.id);
        detail.put("status_text", o.state.text);
        detail.put("pay_price", o.payPrice);
        detail.put("freight_price", o.freightPrice);
        detail.put("company_id", o.companyId);
        detail.put("payment_id", o.paymentId);
        detail.put("remark", o.remark);
        detail.put("reason", o.reason);
        detail.put("product_list", Arrays.asList(Map.of("goodid", "g1"), Map.of("goodid", "g2")));
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("order_detail", detail);
        list.put("user_service_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/service?company_id=" + o.companyId);
        list.put("close_reason", CLOSE_REASONS);
        list.put("button", o.state.button);
        list.put("manage_button", o.state.manageButton);
        Map<String, Object> reply = reply(1, "");
        reply.put("list", list);
        return reply;
    }

    private static Map<String, Object> reply(int status, String hint) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("hint", hint);
        return reply;
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal value = new BigDecimal(text).setScale(2, RoundingMode.HALF_UP);
            return value.signum() < 0 ? null : value;
        } catch (RuntimeException e) {
            return null;
        }
    }
}

/*
 * Part of the backend stand-in (see Backend): payments. Every payment request records an order
 * (a trade in "trades", a phone top-up in "charges", an upgrade in "upgrades") in state INIT and
 * answers with the address of a pay page on the stand-in; opening /qr/pay/confirm?orderNo=...
 * pays it: a trade becomes SUCCESS and its amount less fee goes to the balance, a top-up
 * SUCCESS, an upgrade SUCCESS and the merchant's GRADE its grade.
 */
package com.torbezo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class PayApi {
    /** QR pay OPT codes and the PAY_METHOD their trades get. */
    private static final Map<Integer, String> QR_METHODS = new HashMap<>();

    static {
        QR_METHODS.put(1103, "qrcode");
        QR_METHODS.put(1104, "alipay");
        QR_METHODS.put(1109, "qqpay");
        QR_METHODS.put(1110, "jdpay");
        QR_METHODS.put(1116, "unipay");
    }

    static void register(Backend b) {
        final Store store = b.store;
        // The merchant's two receiving codes: codeUrl settled D0 (MyPayActivity's D0 page) and
        // codeUrl_d1 settled T1 (its T1 page).
        b.opt(1101, req -> {
            if (store.merchant(req.param("merchantNo")) == null) {
                return Backend.fail("商户不存在");
            }
            String code = b.baseUrl() + "/qr/pay/code?merchantNo=" + req.param("merchantNo") + "&settleType=";
            Map<String, Object> answer = Backend.ok();
            answer.put("codeUrl", code + "D0");
            answer.put("codeUrl_d1", code + "T1");
            return answer;
        });
        // QR pay limits, from data "qrLimits".
        b.opt(1102, req -> {
            Map<String, Object> answer = Backend.ok();
            for (Map.Entry<String, JsonElement> e : store.obj("qrLimits").entrySet()) {
                answer.put(e.getKey(), e.getValue().getAsInt());
            }
            return answer;
        });
        // QR pay of an amount: a trade and its pay page as qrUrl.
        for (final Map.Entry<Integer, String> qr : QR_METHODS.entrySet()) {
            b.opt(qr.getKey(), req -> {
                BigDecimal amount = Util.money(req.param("amount"));
                JsonObject limits = store.obj("qrLimits");
                int max = qr.getValue().equals("unipay") ? limits.get("bankPayLimitAmount").getAsInt() : limits.get("wxPayMaxAmount").getAsInt();
                if (store.merchant(req.param("merchantNo")) == null) {
                    return Backend.fail("商户不存在");
                } else if (amount == null) {
                    return Backend.fail("请输入正确的金额");
                } else if (amount.compareTo(BigDecimal.valueOf(max)) > 0) {
                    return Backend.fail("单笔最大额度为：" + max);
                }
                JsonObject trade = trade(store, req.param("merchantNo"), amount, qr.getValue(), "T1", BigDecimal.ZERO);
                Map<String, Object> answer = Backend.ok();
                answer.put("qrUrl", payPage(b, Util.str(trade, "ORDER_NO")));
                answer.put("amount", Util.text(amount));
                return answer;
            });
        }
        // Quick pay channels (data "channels").
        b.opt(1111, req -> {
            return Backend.ok("channels", store.list("channels"));
        });
        // Quick pay channels for an amount, each with its limits and whether it takes the amount.
        b.path("/qr/channel/quickpay", req -> {
            BigDecimal amount = Util.money(req.param("amount"));
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("channels")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject channel = new JsonObject();
                for (String field : new String[]{"ID", "SUPPLIER_NAME", "SUPPLIER_CODE", "IS_RECOMMEND", "SORT", "AIIAS", "SETTLE_TYPE"}) {
                    channel.add(field, c.get(field));
                }
                JsonObject row = new JsonObject();
                row.add("channel", channel);
                row.addProperty("fee", Util.decimal(c, "FAST_FEE").doubleValue());
                row.addProperty("settleSingleFee", Util.str(c, "ANOTHER_FEE"));
                row.add("singleMinLimit", c.get("MIN_AMOUNT"));
                row.add("singleMaxLimit", c.get("MAX_AMOUNT"));
                row.add("hintMessage", c.get("HINT"));
                row.add("specialSuggestion", c.get("SUGGESTION"));
                row.addProperty("isSupport", amount != null && inLimits(c, amount));
                list.add(row);
            }
            return Backend.ok("quickpayChannels", list);
        });
        // Quick pay: merchantNo, amount, cardNo (a bound card), supplierCode (a channel).
        b.opt(1105, req -> {
            BigDecimal amount = Util.money(req.param("amount"));
            JsonObject channel = store.find("channels", "SUPPLIER_CODE", req.param("supplierCode"));
            if (store.merchant(req.param("merchantNo")) == null) {
                return Backend.fail("商户不存在");
            } else if (amount == null) {
                return Backend.fail("请输入正确的金额");
            } else if (channel == null) {
                return Backend.fail("请选择支付渠道");
            } else if (!inLimits(channel, amount)) {
                return Backend.fail("单笔额度为" + Util.str(channel, "MIN_AMOUNT") + "-" + Util.str(channel, "MAX_AMOUNT") + "元");
            } else if (CardApi.card(store, req.param("merchantNo"), req.param("cardNo")) == null) {
                return Backend.fail("请选择已绑定的银行卡");
            }
            BigDecimal fee = amount.multiply(Util.decimal(channel, "FAST_FEE")).add(Util.decimal(channel, "ANOTHER_FEE"));
            JsonObject trade = trade(store, req.param("merchantNo"), amount, "unipay", Util.str(channel, "SETTLE_TYPE"), fee);
            trade.addProperty("CARD_NO", req.param("cardNo"));
            trade.addProperty("SUPPLIER_CODE", req.param("supplierCode"));
            return Backend.ok("payUrl", payPage(b, Util.str(trade, "ORDER_NO")));
        });
        // Phone top-up: merchantNo, phone, chargeType, chargeAmount (a package of that type),
        // chargeAmountName, payType, cardNo. The price is the package's.
        b.path("/qr/charge", req -> {
            JsonObject pack = null;
            for (JsonObject p : Util.where(store, "chargePackages", "CHARGE_TYPE", req.param("chargeType"))) {
                pack = Util.str(p, "CHARGE_AMOUNT").equals(req.param("chargeAmount")) ? p : pack;
            }
            if (store.merchant(req.param("merchantNo")) == null) {
                return Backend.fail("商户不存在");
            } else if (carrier(store, req.param("phone")).isEmpty()) {
                return Backend.fail("暂不支持此手机号充值");
            } else if (pack == null) {
                return Backend.fail("请选择充值套餐");
            }
            JsonObject charge = new JsonObject();
            String orderNo = store.nextOrderNo();
            charge.addProperty("ID", store.nextId("charges"));
            charge.addProperty("MERCHANT_NO", req.param("merchantNo"));
            charge.addProperty("ORDER_ID", orderNo);
            charge.addProperty("LIFE_CHARGE_ORDER_ID", "L" + orderNo);
            charge.add("CHARGE_TYPE", pack.get("CHARGE_TYPE"));
            charge.add("CHARGE_AMOUNT", pack.get("CHARGE_AMOUNT"));
            charge.add("CHARGE_AMOUNT_NAME", pack.get("CHARGE_AMOUNT_NAME"));
            charge.addProperty("PRICE", Util.decimal(pack, "PRICE").doubleValue());
            charge.addProperty("PHONE", req.param("phone"));
            charge.addProperty("PAY_TYPE", req.param("payType"));
            charge.addProperty("CARD_NO", req.param("cardNo"));
            charge.addProperty("ORDER_STATUS", "INIT");
            charge.addProperty("MSG", "待支付");
            charge.addProperty("CREATE_TIME", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            store.list("charges").add(charge);
            return payAnswer(b, orderNo, Util.decimal(pack, "PRICE"));
        });
        // Top-up records of the merchant, newest first; an unknown merchant fails.
        b.path("/qr/charge/records", req -> store.merchant(req.param("merchantNo")) == null ? Backend.fail("商户不存在")
                : Util.page(Backend.ok(), "chargeRecords", Util.where(store, "charges", "MERCHANT_NO", req.param("merchantNo")), req));
        // Carrier of a phone number, from its first three digits (data "phoneSegments"); "" when
        // not served.
        b.path("/qr/charge/phone/info", req -> {
            if (!Util.isPhone(req.param("phone"))) {
                return Backend.fail("请输入正确的手机号");
            }
            return Backend.ok("phoneInfo", carrier(store, req.param("phone")));
        });
        // Top-up packages of a chargeType (0 money, 1 data).
        b.path("/qr/charge/packages", req -> {
            JsonArray packages = new JsonArray();
            for (JsonElement e : store.list("chargePackages")) {
                if (Util.str(e.getAsJsonObject(), "CHARGE_TYPE").equals(req.param("chargeType"))) {
                    packages.add(e);
                }
            }
            return Backend.ok("packages", packages);
        });
        // Upgrade descriptions (upgradeType, 0 by default).
        b.path("/qr/fee/upgrade", req -> {
            String type = req.param("upgradeType").isEmpty() ? "0" : req.param("upgradeType");
            JsonArray infos = new JsonArray();
            for (JsonElement e : store.list("upgradeFeeInfos")) {
                if (Util.str(e.getAsJsonObject(), "UPGRADE_TYPE").equals(type)) {
                    infos.add(e);
                }
            }
            return Backend.ok("upgradeFeeInfos", infos);
        });
        // Upgrade packages to a grade.
        b.path("/qr/user/upgrade/packages", req -> {
            JsonArray packages = new JsonArray();
            for (JsonElement e : store.list("upgradePackages")) {
                if (Util.str(e.getAsJsonObject(), "GRADE").equals(req.param("grade"))) {
                    packages.add(e);
                }
            }
            return Backend.ok("upgradePackages", packages);
        });
        // Upgrade order: merchantNo, grade, gradeLife (a package), payType, chargeAmount, cardNo.
        b.path("/qr/user/upgrade", req -> {
            JsonObject m = store.merchant(req.param("merchantNo"));
            JsonObject pack = null;
            for (JsonObject p : Util.where(store, "upgradePackages", "GRADE", req.param("grade"))) {
                pack = Util.str(p, "GRAGE_LIFE").equals(req.param("gradeLife")) ? p : pack;
            }
            if (m == null) {
                return Backend.fail("商户不存在");
            } else if (pack == null) {
                return Backend.fail("请先选择套餐");
            } else if (m.get("GRADE").getAsInt() >= pack.get("GRADE").getAsInt()) {
                return Backend.fail("已是该等级");
            }
            JsonObject upgrade = new JsonObject();
            String orderNo = store.nextOrderNo();
            upgrade.addProperty("ID", store.nextId("upgrades"));
            upgrade.addProperty("ORDER_NO", orderNo);
            upgrade.addProperty("MERCHANT_NO", req.param("merchantNo"));
            upgrade.add("GRADE", pack.get("GRADE"));
            upgrade.add("GRAGE_LIFE", pack.get("GRAGE_LIFE"));
            upgrade.addProperty("AMOUNT", Util.decimal(pack, "CHARGE").doubleValue());
            upgrade.addProperty("PAY_TYPE", req.param("payType"));
            upgrade.addProperty("CARD_NO", req.param("cardNo"));
            upgrade.addProperty("STATUS", "INIT");
            upgrade.addProperty("CREATE_TIME", System.currentTimeMillis());
            store.list("upgrades").add(upgrade);
            return payAnswer(b, orderNo, Util.decimal(pack, "CHARGE"));
        });
        // Pay page of an order, and its confirmation.
        b.path("/qr/pay/page", req -> {
            JsonObject order = order(store, req.param("orderNo"));
            if (order == null) {
                return Util.html("支付", "<p>订单不存在</p>");
            }
            boolean paid = Util.str(order, "STATUS").equals("SUCCESS") || Util.str(order, "ORDER_STATUS").equals("SUCCESS");
            return Util.html("支付", "<p>订单编号：" + Util.escape(req.param("orderNo")) + "</p><p>金额：" + Util.text(amount(order)) + "元</p>"
                    + (paid ? "<p>已支付</p>" : "<p><a href=\"/qr/pay/confirm?orderNo=" + Util.escape(req.param("orderNo")) + "\">确认支付</a></p>"));
        });
        b.path("/qr/pay/confirm", req -> {
            JsonObject order = order(store, req.param("orderNo"));
            if (order == null) {
                return Util.html("支付", "<p>订单不存在</p>");
            }
            if (order.has("ORDER_STATUS")) {
                order.addProperty("ORDER_STATUS", "SUCCESS");
                order.addProperty("MSG", "充值成功");
            } else if (!Util.str(order, "STATUS").equals("SUCCESS")) {
                order.addProperty("STATUS", "SUCCESS");
                JsonObject m = store.merchant(Util.str(order, "MERCHANT_NO"));
                if (order.has("TRANS_AMOUNT")) {
                    BigDecimal balance = Util.decimal(m, "BALANCE").add(amount(order)).subtract(Util.decimal(order, "FEE"));
                    m.addProperty("BALANCE", Util.text(balance));
                    JsonObject turn = new JsonObject();
                    turn.addProperty("MOBILE_NO", Util.maskPhone(Util.str(m, "MOBILE_NO")));
                    turn.add("TRANS_AMOUNT", order.get("TRANS_AMOUNT"));
                    JsonArray turns = new JsonArray();
                    turns.add(turn);
                    turns.addAll(store.list("turns"));
                    store.data.add("turns", turns);
                } else {
                    m.add("GRADE", order.get("GRADE"));
                }
            }
            return Util.html("支付", "<p>支付成功</p>");
        });
        // Receiving code page (OPT 1101): the payer types an amount, which makes a trade to pay.
        b.path("/qr/pay/code", req -> {
            JsonObject m = store.merchant(req.param("merchantNo"));
            if (m == null) {
                return Util.html("收款", "<p>商户不存在</p>");
            }
            return Util.html("向 " + Util.str(m, "MERCHANT_NAME") + " 付款", "<form action=\"/qr/pay/scan\">"
                    + "<input type=\"hidden\" name=\"merchantNo\" value=\"" + Util.escape(req.param("merchantNo")) + "\">"
                    + "<input type=\"hidden\" name=\"settleType\" value=\"" + Util.escape(req.param("settleType")) + "\">"
                    + "金额：<input name=\"amount\"><button type=\"submit\">付款</button></form>");
        });
        b.path("/qr/pay/scan", req -> {
            BigDecimal amount = Util.money(req.param("amount"));
            if (store.merchant(req.param("merchantNo")) == null || amount == null) {
                return Util.html("收款", "<p>请输入正确的金额</p>");
            }
            JsonObject trade = trade(store, req.param("merchantNo"), amount, "qrcode", req.param("settleType").isEmpty() ? "T1" : req.param("settleType"), BigDecimal.ZERO);
            String orderNo = Util.str(trade, "ORDER_NO");
            return Util.html("收款", "<p>订单编号：" + orderNo + "</p><p><a href=\"/qr/pay/confirm?orderNo=" + orderNo + "\">确认支付</a></p>");
        });
    }

    /** Records an unpaid trade of the merchant. */
    static JsonObject trade(Store store, String merchantNo, BigDecimal amount, String payMethod, String settleType, BigDecimal fee) {
        JsonObject trade = new JsonObject();
        trade.addProperty("ID", store.nextId("trades"));
        trade.addProperty("ORDER_NO", store.nextOrderNo());
        trade.addProperty("MERCHANT_NO", merchantNo);
        trade.addProperty("TRANS_AMOUNT", amount.doubleValue());
        trade.addProperty("FEE", fee.setScale(2, RoundingMode.HALF_UP).doubleValue());
        trade.addProperty("PAY_METHOD", payMethod);
        trade.addProperty("SETTLE_TYPE", settleType);
        trade.addProperty("STATUS", "INIT");
        trade.addProperty("CREATE_TIME", System.currentTimeMillis());
        store.list("trades").add(trade);
        return trade;
    }

    /** The answer to an order paid by WeChat (orderJson.mweb_url), Alipay (orderString) or card (payUrl). */
    private static Map<String, Object> payAnswer(Backend b, String orderNo, BigDecimal amount) {
        Map<String, Object> answer = Backend.ok();
        JsonObject wechat = new JsonObject();
        // Real WeChat H5 pay gives an mweb_url on WeChat's own pay site. Here both mweb_url and
        // payUrl are this server's pay page, where opening the confirm link marks the order paid
        // without any payment provider.
        wechat.addProperty("mweb_url", payPage(b, orderNo));
        answer.put("payUrl", payPage(b, orderNo));
        answer.put("orderJson", wechat);
        // A real Alipay app-pay order string is signed, and it carries out_trade_no and
        // total_amount inside its biz_content parameter. This one has no signature, uses app_id
        // "stub", and puts the order number and amount, for example 30.00, as plain top-level
        // parameters.
        answer.put("orderString", "app_id=stub&out_trade_no=" + orderNo + "&total_amount=" + Util.text(amount));
        return answer;
    }

    private static String payPage(Backend b, String orderNo) {
        return b.baseUrl() + "/qr/pay/page?orderNo=" + orderNo;
    }

    private static boolean inLimits(JsonObject channel, BigDecimal amount) {
        return amount.compareTo(Util.decimal(channel, "MIN_AMOUNT")) >= 0 && amount.compareTo(Util.decimal(channel, "MAX_AMOUNT")) <= 0;
    }

    static String carrier(Store store, String phone) {
        JsonObject segments = store.obj("phoneSegments");
        return Util.isPhone(phone) && segments.has(phone.substring(0, 3)) ? segments.get(phone.substring(0, 3)).getAsString() : "";
    }

    /** The trade, top-up or upgrade with this order number, or null. */
    private static JsonObject order(Store store, String orderNo) {
        JsonObject order = store.find("trades", "ORDER_NO", orderNo);
        order = order != null ? order : store.find("charges", "ORDER_ID", orderNo);
        return order != null ? order : store.find("upgrades", "ORDER_NO", orderNo);
    }

    private static BigDecimal amount(JsonObject order) {
        return Util.decimal(order, order.has("TRANS_AMOUNT") ? "TRANS_AMOUNT" : order.has("PRICE") ? "PRICE" : "AMOUNT");
    }
}

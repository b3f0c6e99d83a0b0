/*
 * Part of the backend stand-in (see Backend): bank cards. A card number's bank and type come from
 * the longest matching prefix in data "bins". The settlement card is the DEBIT card with
 * IS_SETTLE_CARD 0; the first DEBIT card bound becomes it.
 */
package com.torbezo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class CardApi {
    static void register(Backend b) {
        final Store store = b.store;
        // The merchant's cards (cardType CREDIT or DEBIT, all when blank), settlement card first.
        b.opt(1106, req -> {
            JsonObject m = store.merchant(req.param("merchantNo"));
            if (m == null) {
                return Backend.fail("商户不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject card : Util.where(store, "cards", "MERCHANT_NO", req.param("merchantNo"))) {
                if (req.param("cardType").isEmpty() || Util.str(card, "TYPE").equals(req.param("cardType"))) {
                    rows.add(card);
                }
            }
            rows.sort(Comparator.comparingInt(c -> c.get("IS_SETTLE_CARD").getAsInt()));
            JsonArray cards = new JsonArray();
            rows.forEach(cards::add);
            Map<String, Object> answer = Backend.ok();
            answer.put("realName", Util.str(m, "REAL_NAME"));
            answer.put("idCardNo", Util.str(m, "ID_CARD_NO"));
            answer.put("bankList", cards);
            return answer;
        });
        // Card lookup: bankCard gives bankName, bankNo (the number), logo and type.
        b.opt(1112, req -> {
            String number = req.param("bankCard").replace(" ", "");
            JsonObject bin = lookup(store, number);
            if (bin == null) {
                return Backend.fail(number.matches("\\d{12,19}") ? "暂不支持该银行卡" : "请输入正确的银行卡号");
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("bankName", Util.str(bin, "BANK_NAME"));
            answer.put("bankNo", number);
            answer.put("logo", Util.str(bin, "LOGO"));
            answer.put("type", Util.str(bin, "TYPE"));
            return answer;
        });
        // Bind a card: merchantNo, bankNo, phone, then year, month, cvv2 for CREDIT or province,
        // city, area, bankSubName for DEBIT. Bank, logo and type are taken from the lookup.
        b.opt(1113, req -> {
            JsonObject m = store.merchant(req.param("merchantNo"));
            String number = req.param("bankNo").replace(" ", "");
            JsonObject bin = lookup(store, number);
            if (m == null) {
                return Backend.fail("商户不存在");
            } else if (Util.str(m, "REAL_NAME").isEmpty()) {
                return Backend.fail("请先实名认证");
            } else if (bin == null) {
                return Backend.fail("暂不支持该银行卡");
            } else if (!Util.isPhone(req.param("phone"))) {
                return Backend.fail("请输入正确的手机号");
            } else if (card(store, req.param("merchantNo"), number) != null) {
                return Backend.fail("该银行卡已绑定");
            }
            boolean credit = Util.str(bin, "TYPE").equals("CREDIT");
            if (credit && !(req.param("year").matches("\\d{2}") && req.param("month").matches("\\d{2}") && req.param("cvv2").matches("\\d{3}"))) {
                return Backend.fail("请输入正确的有效期和安全码");
            } else if (!credit && (req.param("province").isEmpty() || req.param("bankSubName").isEmpty())) {
                return Backend.fail("请填写开户地区和支行");
            }
            String last4 = number.substring(number.length() - 4);
            JsonObject card = new JsonObject();
            card.addProperty("ID", store.nextId("cards"));
            card.addProperty("MERCHANT_NO", req.param("merchantNo"));
            card.addProperty("BANK_ACCT_NO", number);
            card.addProperty("BANK_ACCT_NO_HIDDEN", number.substring(0, 6) + "******" + last4);
            card.addProperty("HIDDEN_NO", "**** **** **** " + last4);
            card.addProperty("BANK_NAME", Util.str(bin, "BANK_NAME"));
            card.addProperty("LOGO", Util.str(bin, "LOGO"));
            card.addProperty("TYPE", Util.str(bin, "TYPE"));
            card.addProperty("BANK_ACCT_BIND_MOBILE", req.param("phone"));
            if (credit) {
                card.addProperty("YEAR", req.param("year"));
                card.addProperty("MONTH", req.param("month"));
            } else {
                card.addProperty("PROVINCE", req.param("province"));
                card.addProperty("CITY", req.param("city"));
                card.addProperty("AREA", req.param("area"));
                card.addProperty("BANK_SUB_NAME", req.param("bankSubName"));
            }
            card.addProperty("IS_SETTLE_CARD", !credit && settleCard(store, req.param("merchantNo")) == null ? 0 : 1);
            card.addProperty("CREATE_TIME", System.currentTimeMillis());
            store.list("cards").add(card);
            return Backend.ok("msg", "绑卡成功");
        });
        // Remove a card: bindCardId, merchantNo. The settlement card stays.
        b.opt(1114, req -> {
            JsonObject card = null;
            for (JsonObject c : Util.where(store, "cards", "MERCHANT_NO", req.param("merchantNo"))) {
                card = Util.str(c, "ID").equals(req.param("bindCardId")) ? c : card;
            }
            if (card == null) {
                return Backend.fail("银行卡不存在");
            } else if (card.get("IS_SETTLE_CARD").getAsInt() == 0) {
                return Backend.fail("结算卡不能删除");
            }
            store.list("cards").remove(card);
            return Backend.ok("msg", "删除成功");
        });
        // GET merchantNo: the settlement card (settleCard left out when there is none). POST
        // merchantNo, bankCardNo: that DEBIT card becomes the settlement card.
        b.path("/qr/user/settle/card", req -> {
            if (store.merchant(req.param("merchantNo")) == null) {
                return Backend.fail("商户不存在");
            }
            if (req.method.equals("POST")) {
                JsonObject card = card(store, req.param("merchantNo"), req.param("bankCardNo"));
                if (card == null || !Util.str(card, "TYPE").equals("DEBIT")) {
                    return Backend.fail("请选择储蓄卡");
                }
                for (JsonObject c : Util.where(store, "cards", "MERCHANT_NO", req.param("merchantNo"))) {
                    c.addProperty("IS_SETTLE_CARD", c == card ? 0 : 1);
                }
                return Backend.ok("msg", "设置成功");
            }
            Map<String, Object> answer = Backend.ok();
            JsonObject settle = settleCard(store, req.param("merchantNo"));
            if (settle != null) {
                answer.put("settleCard", settle);
            }
            return answer;
        });
    }

    /** The entry of data "bins" with the longest BIN that starts the number, or null. */
    static JsonObject lookup(Store store, String number) {
        JsonObject found = null;
        if (number.matches("\\d{12,19}")) {
            for (JsonElement e : store.list("bins")) {
                String bin = Util.str(e.getAsJsonObject(), "BIN");
                if (number.startsWith(bin) && (found == null || bin.length() > Util.str(found, "BIN").length())) {
                    found = e.getAsJsonObject();
                }
            }
        }
        return found;
    }

    static JsonObject card(Store store, String merchantNo, String number) {
        for (JsonObject c : Util.where(store, "cards", "MERCHANT_NO", merchantNo)) {
            if (Util.str(c, "BANK_ACCT_NO").equals(number)) {
                return c;
            }
        }
        return null;
    }

    static JsonObject settleCard(Store store, String merchantNo) {
        for (JsonObject c : Util.where(store, "cards", "MERCHANT_NO", merchantNo)) {
            if (c.get("IS_SETTLE_CARD").getAsInt() == 0) {
                return c;
            }
        }
        return null;
    }
}

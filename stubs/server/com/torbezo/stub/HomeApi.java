/*
 * Part of the backend stand-in (see Backend): home ticker and totals, announcements and messages,
 * trade list, partners, invitation, referral rewards and rates.
 */
package com.torbezo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class HomeApi {
    static void register(Backend b) {
        final Store store = b.store;
        // Ticker of recent receipts: the ten newest of data "turns" (paid trades are added there).
        b.path("/qr/turns", req -> {
            JsonArray turns = new JsonArray();
            for (JsonElement e : store.list("turns")) {
                if (turns.size() < 10) {
                    turns.add(e);
                }
            }
            return Backend.ok("turns", turns);
        });
        // Totals of the merchant's paid trades: count {PAY_COUNT, AMOUNT_COUNT}.
        b.path("/qr/currentCount", req -> {
            int count = 0;
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject t : Util.where(store, "trades", "MERCHANT_NO", req.param("merchantNo"))) {
                if (Util.str(t, "STATUS").equals("SUCCESS")) {
                    count++;
                    sum = sum.add(Util.decimal(t, "TRANS_AMOUNT"));
                }
            }
            JsonObject total = new JsonObject();
            total.addProperty("PAY_COUNT", String.valueOf(count));
            total.addProperty("AMOUNT_COUNT", Util.text(sum));
            return Backend.ok("count", total);
        });
        b.path("/qr/announcement/pages", req ->
                Util.page(Backend.ok(), "announcements", Util.where(store, "announcements", null, null), req));
        b.path("/qr/message/pages", req ->
                Util.page(Backend.ok(), "messages", Util.where(store, "messages", "MERCHANT_NO", req.param("merchantNo")), req));
        // Trades of the merchant, newest first, with the sum of all their amounts.
        b.opt(1204, req -> {
            List<JsonObject> trades = Util.where(store, "trades", "MERCHANT_NO", req.param("merchantNo"));
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject t : trades) {
                sum = sum.add(Util.decimal(t, "TRANS_AMOUNT"));
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("totalTransAmount", sum.doubleValue());
            return Util.page(answer, "records", trades, req);
        });
        // Partners (merchants whose AGENT_NO is this merchant) counted per grade 0 to 3 (3 takes the
        // higher grades too).
        b.path("/qr/user/partners", req -> {
            if (store.merchant(req.param("merchantNo")) == null) {
                return Backend.fail("商户不存在");
            }
            List<JsonObject> partners = Util.where(store, "merchants", "AGENT_NO", req.param("merchantNo"));
            int[] counts = new int[4];
            for (JsonObject p : partners) {
                counts[Math.max(0, Math.min(3, p.get("GRADE").getAsInt()))]++;
            }
            JsonArray grades = new JsonArray();
            for (int grade = 0; grade <= 3; grade++) {
                JsonObject row = new JsonObject();
                row.addProperty("GRADE", grade);
                row.addProperty("P_COUNT", counts[grade]);
                grades.add(row);
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("totalCount", partners.size());
            answer.put("partners", grades);
            return answer;
        });
        // Partners of one grade (all grades when grade is blank), paged.
        b.path("/qr/user/grade/partners", req -> {
            if (store.merchant(req.param("merchantNo")) == null) {
                return Backend.fail("商户不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : Util.where(store, "merchants", "AGENT_NO", req.param("merchantNo"))) {
                if (req.param("grade").isEmpty() || Util.str(p, "GRADE").equals(req.param("grade"))) {
                    rows.add(Store.shown(p));
                }
            }
            return Util.page(Backend.ok(), "partners", rows, req);
        });
        // Invitation: a link to the stand-in's share page and the number of partners invited.
        b.path("/qr/user/share", req -> {
            if (store.merchant(req.param("merchantNo")) == null) {
                return Backend.fail("商户不存在");
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("shareUrl", b.baseUrl() + "/qr/share/page?merchantNo=" + req.param("merchantNo"));
            answer.put("totalCount", String.valueOf(Util.where(store, "merchants", "AGENT_NO", req.param("merchantNo")).size()));
            return answer;
        });
        b.path("/qr/share/page", req -> {
            JsonObject m = store.merchant(req.param("merchantNo"));
            JsonObject code = null;
            for (JsonObject c : Util.where(store, "activeCodes", "OWNER", req.param("merchantNo"))) {
                code = code == null && !c.get("USED").getAsBoolean() ? c : code;
            }
            return Util.html("邀请注册", m == null ? "<p>商户不存在</p>" : "<p>" + Util.escape(Util.str(m, "MERCHANT_NAME"))
                    + " 邀请您注册</p><p>激活码：" + (code == null ? "暂无" : Util.escape(Util.str(code, "CODE"))) + "</p>");
        });
        // Referral rewards of the three levels, summed from data "awards".
        b.path("/qr/activity/getAwardMoney", req -> {
            BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
            for (JsonObject a : Util.where(store, "awards", "MERCHANT_NO", req.param("merchantNo"))) {
                int level = a.get("LEVEL").getAsInt();
                if (level >= 1 && level <= 3) {
                    sums[level - 1] = sums[level - 1].add(Util.decimal(a, "AMOUNT"));
                }
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("AwardOne", Util.text(sums[0]));
            answer.put("AwardTwo", Util.text(sums[1]));
            answer.put("AwardThree", Util.text(sums[2]));
            return answer;
        });
        // Each partner with the number of quick-pay trades and the sum of all its trades.
        b.path("/qr/activity/getRecommendData", req -> {
            if (store.merchant(req.param("merchantNo")) == null) {
                return Backend.fail("商户不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject p : Util.where(store, "merchants", "AGENT_NO", req.param("merchantNo"))) {
                int quick = 0;
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonObject t : Util.where(store, "trades", "MERCHANT_NO", Util.str(p, "MERCHANT_NO"))) {
                    quick += Util.str(t, "PAY_METHOD").equals("unipay") ? 1 : 0;
                    sum = sum.add(Util.decimal(t, "TRANS_AMOUNT"));
                }
                JsonObject row = new JsonObject();
                row.addProperty("REAL_NAME", Util.str(p, "REAL_NAME"));
                row.addProperty("MOBILE_NO", Util.maskPhone(Util.str(p, "MOBILE_NO")));
                row.addProperty("GRADE", p.get("GRADE").getAsInt());
                row.addProperty("totalCount", quick);
                row.addProperty("sumAmount", sum.doubleValue());
                list.add(row);
            }
            return Backend.ok("list", list);
        });
        // Rates per pay type and grade.
        b.path("/qr/fee/pay", req -> {
            return Backend.ok("payFeeInfos", store.list("payFeeInfos"));
        });
    }
}

/*
 * Part of the backend stand-in (see Backend): withdrawals from the merchant's BALANCE and profit
 * shares (data "profits").
 */
package com.torbezo.stub;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MoneyApi {
    static void register(Backend b) {
        final Store store = b.store;
        // Withdrawal records of the merchant, newest first.
        b.opt(1206, req ->
                Util.page(Backend.ok(), "records", Util.where(store, "withdrawals", "MERCHANT_NO", req.param("merchantNo")), req));
        // Withdraw to the settlement card: merchantNo, amount, payPassword, withDrawalType. The
        // amount plus the merchant's WITHDRAWAL_FEE comes off the balance, and may not pass it.
        b.opt(1208, req -> {
            JsonObject m = store.merchant(req.param("merchantNo"));
            BigDecimal amount = Util.money(req.param("amount"));
            if (m == null) {
                return Backend.fail("商户不存在");
            } else if (Util.str(m, "PAY_PASS").isEmpty()) {
                return Backend.fail("请先设置交易密码");
            } else if (!Util.str(m, "PAY_PASS").equals(req.param("payPassword"))) {
                return Backend.fail("交易密码错误");
            } else if (amount == null) {
                return Backend.fail("请输入正确的提现金额");
            }
            JsonObject card = CardApi.settleCard(store, req.param("merchantNo"));
            BigDecimal fee = Util.decimal(m, "WITHDRAWAL_FEE");
            BigDecimal balance = Util.decimal(m, "BALANCE");
            if (card == null) {
                return Backend.fail("请先设置结算卡");
            } else if (amount.add(fee).compareTo(balance) > 0) {
                return Backend.fail("提现金额不得大于当前余额");
            }
            m.addProperty("BALANCE", Util.text(balance.subtract(amount).subtract(fee)));
            JsonObject record = new JsonObject();
            record.addProperty("ID", store.nextId("withdrawals"));
            record.addProperty("MERCHANT_NO", req.param("merchantNo"));
            record.addProperty("AMOUNT", amount.doubleValue());
            record.addProperty("FEE", fee.doubleValue());
            record.addProperty("WITHDRAWAL_TYPE", req.param("withDrawalType"));
            record.add("BANK_CARD_NO", card.get("BANK_ACCT_NO_HIDDEN"));
            record.add("BANK_NAME", card.get("BANK_NAME"));
            record.add("REAL_NAME", m.get("REAL_NAME"));
            record.addProperty("STATUS", "SUCCESS");
            record.addProperty("CREATE_TIME", System.currentTimeMillis());
            store.list("withdrawals").add(record);
            return Backend.ok("msg", "提现申请成功");
        });
        // Profit shares of the merchant between startTime and endTime (days like 2026-1-5, both
        // included; blank means open), newest first, with their total.
        b.opt(1214, req -> {
            long from = Util.dayStart(req.param("startTime"));
            long to = Util.dayStart(req.param("endTime"));
            List<JsonObject> rows = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject p : Util.where(store, "profits", "MERCHANT_NO", req.param("merchantNo"))) {
                long time = p.get("CREATE_TIME").getAsLong();
                if ((from < 0 || time >= from) && (to < 0 || time < to + 86400000L)) {
                    rows.add(p);
                    sum = sum.add(Util.decimal(p, "PROFIT_AMOUNT"));
                }
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("periodTotalProfitAmount", Util.text(sum));
            return Util.page(answer, "profitDetails", rows, req);
        });
        // Profit totals (all, today, yesterday) and the balance that can be withdrawn.
        b.path("/qr/profitCount", req -> {
            JsonObject m = store.merchant(req.param("merchantNo"));
            if (m == null) {
                return Backend.fail("商户不存在");
            }
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal today = BigDecimal.ZERO;
            BigDecimal yesterday = BigDecimal.ZERO;
            for (JsonObject p : Util.where(store, "profits", "MERCHANT_NO", req.param("merchantNo"))) {
                long time = p.get("CREATE_TIME").getAsLong();
                BigDecimal profit = Util.decimal(p, "PROFIT_AMOUNT");
                total = total.add(profit);
                today = time >= Util.today(0) ? today.add(profit) : today;
                yesterday = time >= Util.today(-1) && time < Util.today(0) ? yesterday.add(profit) : yesterday;
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("totalProfit", Util.text(total));
            answer.put("todayProfit", Util.text(today));
            answer.put("yesterdayProfit", Util.text(yesterday));
            answer.put("balance", Util.text(Util.decimal(m, "BALANCE")));
            return answer;
        });
    }
}

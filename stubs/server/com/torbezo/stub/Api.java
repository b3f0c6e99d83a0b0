/*
 * Part of the backend stand-in (see Backend): the account services, login and merchant details,
 * and the registration of every other area of the API.
 */
package com.torbezo.stub;

import com.google.gson.JsonObject;

import java.util.Map;

class Api {
    static void register(Backend b) {
        final Store store = b.store;
        // Login: the phone and password of a known merchant.
        b.opt(1003, req -> {
            JsonObject m = store.merchantByPhone(req.param("loginName"));
            if (m == null || !m.get("LOGIN_PASS").getAsString().equals(req.param("passWd"))) {
                return Backend.fail("手机号或密码错误");
            }
            return Backend.ok("merchantNo", m.get("MERCHANT_NO").getAsString());
        });
        // The merchant's details, without the passwords, and the help page on the stand-in.
        b.opt(1201, req -> {
            JsonObject m = store.merchant(req.param("merchantNo"));
            if (m == null) {
                return Backend.fail("商户不存在");
            }
            Map<String, Object> answer = Backend.ok();
            answer.put("merchant", Store.shown(m));
            answer.put("helpLink", b.baseUrl() + MerchantApi.HELP_PAGE);
            return answer;
        });
        AccountApi.register(b);
        HomeApi.register(b);
        CardApi.register(b);
        PayApi.register(b);
        MoneyApi.register(b);
        MerchantApi.register(b);
    }
}

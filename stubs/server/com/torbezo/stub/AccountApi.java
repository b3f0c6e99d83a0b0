/*
 * Part of the backend stand-in (see Backend): SMS codes, registration, passwords, real-name check,
 * avatar, version check, about text and customer service.
 */
package com.torbezo.stub;

import com.google.gson.JsonObject;


class AccountApi {
    static void register(Backend b) {
        final Store store = b.store;
        // SMS code for a phone (mobile, type): type 1 registers a new phone, 2 and 3 need a known
        // one. The code is kept in data "smsCodes" under the phone.
        b.opt(1001, req -> {
            String phone = req.param("mobile");
            if (!Util.isPhone(phone)) {
                return Backend.fail("请输入正确的手机号");
            }
            boolean known = store.merchantByPhone(phone) != null;
            String type = req.param("type");
            if (type.equals("1") && known) {
                return Backend.fail("该手机号已注册");
            }
            if ((type.equals("2") || type.equals("3")) && !known) {
                return Backend.fail("该手机号未注册");
            }
            store.obj("smsCodes").addProperty(phone, String.valueOf(100000 + Util.RANDOM.nextInt(900000)));
            return Backend.ok();
        });
        // Register (userUrl): phone, verifyCode, activeCode, password, confirmPassword. The activation
        // code is a seeded code or, as the invite screen shows it, the inviting merchant's number.
        b.path("/qr/user", req -> {
            String phone = req.param("phone");
            String password = req.param("password");
            JsonObject code = store.find("activeCodes", "CODE", req.param("activeCode"));
            JsonObject inviter = store.merchant(req.param("activeCode"));
            if (!Util.isPhone(phone)) {
                return Backend.fail("请输入正确的手机号");
            } else if (!store.smsCodeMatches(phone, req.param("verifyCode"))) {
                return Backend.fail("验证码错误");
            } else if (store.merchantByPhone(phone) != null) {
                return Backend.fail("该手机号已注册");
            } else if (inviter == null && (code == null || code.get("USED").getAsBoolean())) {
                return Backend.fail("激活码无效");
            } else if (password.length() < 6 || !password.equals(req.param("confirmPassword"))) {
                return Backend.fail("两次密码不一致");
            }
            JsonObject m = new JsonObject();
            m.addProperty("ID", store.nextId("merchants"));
            m.addProperty("MERCHANT_NO", "M" + (10000 + store.nextId("merchants")));
            m.addProperty("LOGIN_NAME", phone);
            m.addProperty("LOGIN_PASS", password);
            m.addProperty("PAY_PASS", "");
            m.addProperty("MOBILE_NO", phone);
            m.addProperty("MERCHANT_NAME", phone);
            m.addProperty("NICK_NAME", phone);
            m.addProperty("REAL_NAME", "");
            m.addProperty("ID_CARD_NO", "");
            m.addProperty("GRADE", 0);
            m.addProperty("BALANCE", "0.00");
            m.addProperty("WITHDRAWAL_FEE", 2);
            m.addProperty("FEE", 0.6);
            m.addProperty("STATUS", "1");
            m.addProperty("AVATAR", "");
            m.addProperty("AGENT_NO", inviter != null ? Util.str(inviter, "MERCHANT_NO") : Util.str(code, "OWNER"));
            m.addProperty("SHOP_AUDIT_STATUS", 3);
            m.addProperty("MERCHANT_TYPE", "");
            m.addProperty("CREATE_TIME", System.currentTimeMillis());
            store.list("merchants").add(m);
            if (inviter == null) {
                code.addProperty("USED", true);
                code.addProperty("USED_BY", Util.str(m, "MERCHANT_NO"));
            }
            store.obj("smsCodes").remove(phone);
            return Backend.ok("merchant", Store.shown(m));
        });
        // Phone check before a password screen: phone, verifyCode of a known merchant.
        b.path("/qr/user/checkPhone", req -> {
            if (store.merchantByPhone(req.param("phone")) == null) {
                return Backend.fail("该手机号未注册");
            }
            return store.smsCodeMatches(req.param("phone"), req.param("verifyCode")) ? Backend.ok() : Backend.fail("验证码错误");
        });
        // Reset the login password: loginName, smsCode, newPassA, newPassB.
        b.opt(1005, req -> {
            JsonObject m = store.merchantByPhone(req.param("loginName"));
            String password = req.param("newPassA");
            if (m == null) {
                return Backend.fail("该手机号未注册");
            } else if (!store.smsCodeMatches(req.param("loginName"), req.param("smsCode"))) {
                return Backend.fail("验证码错误");
            } else if (password.length() < 6 || !password.equals(req.param("newPassB"))) {
                return Backend.fail("两次密码不一致");
            }
            m.addProperty("LOGIN_PASS", password);
            store.obj("smsCodes").remove(req.param("loginName"));
            return Backend.ok();
        });
        // Change the login password: merchantNo, oldPwd, newPwd.
        b.opt(1202, req -> {
            JsonObject m = store.merchant(req.param("merchantNo"));
            if (m == null) {
                return Backend.fail("商户不存在");
            } else if (!Util.str(m, "LOGIN_PASS").equals(req.param("oldPwd"))) {
                return Backend.fail("原密码错误");
            } else if (req.param("newPwd").length() < 6) {
                return Backend.fail("请设置6-18位密码");
            }
            m.addProperty("LOGIN_PASS", req.param("newPwd"));
            return Backend.ok();
        });
        // Set the pay password: phone, payPassword, confirmPayPassword.
        b.path("/qr/user/payPassword", req -> {
            JsonObject m = store.merchantByPhone(req.param("phone"));
            String password = req.param("payPassword");
            if (m == null) {
                return Backend.fail("该手机号未注册");
            } else if (password.length() < 6 || !password.equals(req.param("confirmPayPassword"))) {
                return Backend.fail("两次密码不一致");
            }
            m.addProperty("PAY_PASS", password);
            return Backend.ok();
        });
        b.path("/qr/user/hasPayPassword", req -> {
            JsonObject m = store.merchant(req.param("merchantNo"));
            if (m == null) {
                return Backend.fail("商户不存在");
            }
            return Backend.ok("hasPayPassword", !Util.str(m, "PAY_PASS").isEmpty());
        });
        // Real-name check: merchantNo, realName, idCardNo (15 or 18 characters).
        b.path("/qr/user/check", req -> {
            JsonObject m = store.merchant(req.param("merchantNo"));
            String name = req.param("realName").trim();
            String idCard = req.param("idCardNo").trim();
            if (m == null) {
                return Backend.fail("商户不存在");
            } else if (name.isEmpty() || !idCard.matches("^(\\d{15}|\\d{17}[\\dXx])$")) {
                return Backend.fail("请输入正确的姓名和身份证号");
            } else if (!Util.str(m, "ID_CARD_NO").isEmpty() && !Util.str(m, "ID_CARD_NO").equalsIgnoreCase(idCard)) {
                return Backend.fail("该商户已完成实名认证");
            }
            m.addProperty("REAL_NAME", name);
            m.addProperty("ID_CARD_NO", idCard);
            return Backend.ok();
        });
        // New avatar: merchantNo, avatarUrl (an address from fileUploadUrl).
        b.path("/qr/user/avatar", req -> {
            JsonObject m = store.merchant(req.param("merchantNo"));
            if (m == null || req.param("avatarUrl").isEmpty()) {
                return Backend.fail(m == null ? "商户不存在" : "请上传头像");
            }
            m.addProperty("AVATAR", req.param("avatarUrl"));
            return Backend.ok();
        });
        // Version check: OS, VERSION. UPDATE_STATUS "0" offers the update, when the stored version
        // is newer than the one sent.
        b.opt(1115, req -> {
            JsonObject version = store.obj("version").deepCopy();
            boolean newer = compareVersions(Util.str(version, "VERSION"), req.param("VERSION")) > 0;
            version.addProperty("UPDATE_STATUS", newer ? "0" : "1");
            return Backend.ok("appVersion", version);
        });
        b.path("/qr/sys/about", req -> {
            return Backend.ok("aboutInfo", store.obj("about"));
        });
        b.path("/qr/sys/customer/service", req -> {
            return Backend.ok("customerService", store.list("customerService"));
        });
    }

    /** Compares dotted versions part by part as numbers: "1.10" is newer than "1.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

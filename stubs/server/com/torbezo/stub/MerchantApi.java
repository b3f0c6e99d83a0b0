/*
 * Part of the backend stand-in (see Backend): shop details, uploaded files and photos, the shop
 * audit, and the plain pages and files the app only opens (help page, app download, pictures).
 * A merchant's SHOP_AUDIT_STATUS is 3 before anything is sent, 2 once details are saved, 0 in
 * review after shopAuditUrl, and 1 when approved (set in the state, e.g. by a test).
 */
package com.torbezo.stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Map;

class MerchantApi {
    static final String HELP_PAGE = "/qr/page/help";

    /** Photo parameters of uploadInformationUrl and the fields they are kept in. */
    private static final String[][] PHOTOS = {
            {"idcardFront", "IDCARD_FRONT"}, {"idcardBack", "IDCARD_BACK"}, {"idcardHands", "IDCARD_HANDS"},
            {"bankcardFront", "BANKCARD_FRONT"}, {"bankcardBack", "BANKCARD_BACK"}, {"businessLicense", "BUSINESS_LICENSE"},
            {"shopFront", "SHOP_FRONT"}, {"openingCertificate", "OPENING_CERTIFICATE"}};

    static void register(Backend b) {
        final Store store = b.store;
        // GET merchantNo: the saved shop details (merchantDetails left out when none). POST: saves
        // them from merchantType (0 person, 1 company), merchantName, province, city, area,
        // address, businessLicenseNo, contactName, and category, businessDescription, issuingDate
        // (yyyyMMdd) for a person or capital, category, licenseExpired for a company. The person's
        // category is kept in CAPITAL and the description in CATEGORY, which is where the form
        // reads them back from.
        b.path("/qr/user/details", req -> {
            JsonObject m = store.merchant(req.param("merchantNo"));
            if (m == null) {
                return Backend.fail("商户不存在");
            }
            JsonObject details = store.find("merchantDetails", "MERCHANT_NO", req.param("merchantNo"));
            if (!req.method.equals("POST")) {
                Map<String, Object> answer = Backend.ok();
                if (details != null) {
                    answer.put("merchantDetails", details);
                }
                return answer;
            }
            String type = req.param("merchantType");
            if (!type.equals("0") && !type.equals("1")) {
                return Backend.fail("请选择商户类型");
            } else if (req.param("merchantName").trim().isEmpty()) {
                return Backend.fail("请输入商户名称");
            }
            if (details == null) {
                details = new JsonObject();
                details.addProperty("ID", store.nextId("merchantDetails"));
                details.addProperty("MERCHANT_NO", req.param("merchantNo"));
                store.list("merchantDetails").add(details);
            }
            boolean person = type.equals("0");
            details.addProperty("MERCHANT_TYPE", Integer.parseInt(type));
            details.addProperty("MERCHANT_NAME", req.param("merchantName").trim());
            details.addProperty("CONTACT_NAME", req.param("contactName"));
            details.addProperty("PROVINCE", req.param("province"));
            details.addProperty("CITY", req.param("city"));
            details.addProperty("AREA", req.param("area"));
            details.addProperty("ADDRESS", req.param("address"));
            details.addProperty("BUSINESS_LICENSE_NO", req.param("businessLicenseNo"));
            details.addProperty("CAPITAL", person ? req.param("category") : req.param("capital"));
            details.addProperty("CATEGORY", person ? req.param("businessDescription") : req.param("category"));
            String date = day(person ? req.param("issuingDate") : req.param("licenseExpired"));
            details.remove("ISSUING_DATE");
            details.remove("LICENSE_EXPIRED");
            if (date != null) {
                details.addProperty(person ? "ISSUING_DATE" : "LICENSE_EXPIRED", date);
            }
            details.addProperty("UPDATE_TIME", String.valueOf(System.currentTimeMillis()));
            m.addProperty("MERCHANT_TYPE", type);
            if (m.get("SHOP_AUDIT_STATUS").getAsInt() > 1) {
                m.addProperty("SHOP_AUDIT_STATUS", 2);
            }
            return Backend.ok();
        });
        // GET merchantNo: the photos saved so far. POST merchantNo and one or more photo
        // parameters (idcardFront, shopFront, ...; addresses from fileUploadUrl): saves them.
        b.path("/qr/user/uploadInformation", req -> {
            if (store.merchant(req.param("merchantNo")) == null) {
                return Backend.fail("商户不存在");
            }
            JsonObject photos = store.find("uploads", "MERCHANT_NO", req.param("merchantNo"));
            if (photos == null) {
                photos = new JsonObject();
                photos.addProperty("ID", store.nextId("uploads"));
                photos.addProperty("MERCHANT_NO", req.param("merchantNo"));
                for (String[] photo : PHOTOS) {
                    photos.addProperty(photo[1], "");
                }
                store.list("uploads").add(photos);
            }
            Map<String, Object> answer = Backend.ok();
            if (!req.method.equals("POST")) {
                answer.put("uploadInformation", photos);
                return answer;
            }
            boolean saved = false;
            for (String[] photo : PHOTOS) {
                if (!req.param(photo[0]).isEmpty()) {
                    photos.addProperty(photo[1], req.param(photo[0]));
                    saved = true;
                }
            }
            photos.addProperty("UPDATE_TIME", String.valueOf(System.currentTimeMillis()));
            return saved ? answer : Backend.fail("请上传照片");
        });
        // Send the shop for review: needs saved details and the ID card and shop photos.
        b.path("/qr/user/shop/audit", req -> {
            JsonObject m = store.merchant(req.param("merchantNo"));
            JsonObject photos = store.find("uploads", "MERCHANT_NO", req.param("merchantNo"));
            if (m == null) {
                return Backend.fail("商户不存在");
            } else if (store.find("merchantDetails", "MERCHANT_NO", req.param("merchantNo")) == null) {
                return Backend.fail("请先填写商户信息");
            } else if (photos == null || Util.str(photos, "IDCARD_FRONT").isEmpty() || Util.str(photos, "IDCARD_BACK").isEmpty()
                    || Util.str(photos, "IDCARD_HANDS").isEmpty() || Util.str(photos, "SHOP_FRONT").isEmpty()) {
                return Backend.fail("请上传完整资料");
            } else if (m.get("SHOP_AUDIT_STATUS").getAsInt() == 1) {
                return Backend.fail("商户已审核通过");
            }
            m.addProperty("SHOP_AUDIT_STATUS", 0);
            return Backend.ok("msg", "提交成功，请等待审核");
        });
        // Audit state: status, merchantType, merchantName and the shop front picture.
        b.path("/qr/user/shop/audit/status", req -> {
            JsonObject m = store.merchant(req.param("merchantNo"));
            if (m == null) {
                return Backend.fail("商户不存在");
            }
            JsonObject details = store.find("merchantDetails", "MERCHANT_NO", req.param("merchantNo"));
            JsonObject photos = store.find("uploads", "MERCHANT_NO", req.param("merchantNo"));
            Map<String, Object> answer = Backend.ok();
            answer.put("status", m.get("SHOP_AUDIT_STATUS").getAsInt());
            answer.put("merchantType", Util.str(m, "MERCHANT_TYPE"));
            answer.put("merchantName", Util.str(details != null ? details : m, "MERCHANT_NAME"));
            answer.put("shopFront", photos == null ? "" : Util.str(photos, "SHOP_FRONT"));
            return answer;
        });
        // Upload (multipart "file", fileType): keeps the bytes in data "files" and answers the
        // address that serves them.
        b.path("/qr/file/upload", req -> {
            byte[] file = req.files.get("file");
            if (file == null || file.length == 0) {
                return Backend.fail("请选择文件");
            }
            JsonObject stored = new JsonObject();
            String id = String.valueOf(store.obj("files").size() + 1);
            stored.addProperty("fileType", req.param("fileType"));
            stored.addProperty("data", Base64.getEncoder().encodeToString(file));
            store.obj("files").add(id, stored);
            return Backend.ok("filePath", b.baseUrl() + "/qr/file/get?id=" + id);
        });
        b.path("/qr/file/get", req -> {
            JsonObject files = store.obj("files");
            if (!files.has(req.param("id"))) {
                return Backend.fail("文件不存在");
            }
            byte[] file = Base64.getDecoder().decode(Util.str(files.getAsJsonObject(req.param("id")), "data"));
            boolean png = file.length > 3 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
            return new Backend.Raw(file, png ? "image/png" : "image/jpeg");
        });
        // Seeded pictures (bank logos and the like): a small PNG whatever the name.
        b.path("/qr/static/img", req -> new Backend.Raw(Util.PNG, "image/png"));
        b.path(HELP_PAGE, req -> {
            String phone = Util.str(store.obj("about"), "SERVICE_PHONE");
            return Util.html("帮助中心", "<p>" + Util.escape(Util.str(store.obj("about"), "HELP_TEXT")) + "</p><p>客服电话：<a href=\"tel:"
                    + Util.escape(phone) + "\">" + Util.escape(phone) + "</a></p>");
        });
        // The app file that a newer version (OPT 1115) offers for download.
        b.path("/qr/download/app.apk", req ->
                new Backend.Raw("stand-in app package".getBytes(StandardCharsets.UTF_8), "application/vnd.android.package-archive"));
    }

    /** A yyyyMMdd day (also with - / . between) as epoch milliseconds text, or null when it is not one. */
    private static String day(String text) {
        String digits = text.trim().replaceAll("[-/.]", "");
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setLenient(false);
            return digits.matches("\\d{8}") ? String.valueOf(format.parse(digits).getTime()) : null;
        } catch (ParseException e) {
            return null;
        }
    }
}

/*
 * Part of the backend stand-in (see Backend): small helpers shared by the API areas (filtering,
 * paging, money, masking, pages).
 */
package com.torbezo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Util {
    static final Random RANDOM = new Random();

    /** A 1x1 PNG, served for seeded logos and pictures. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    private Util() {
    }

    /** The records of the list whose field equals value, newest (highest ID) first. */
    static List<JsonObject> where(Store store, String key, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (field == null || str(o, field).equals(value)) {
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject o) -> o.has("ID") ? o.get("ID").getAsInt() : 0).reversed());
        return rows;
    }

    /**
     * Adds one page of rows under key, with totalCount, currPage and pageSize, from the request's
     * currPage (1-based; 0 or missing reads as 1) and pageSize (10 by default).
     */
    static Map<String, Object> page(Map<String, Object> answer, String key, List<JsonObject> rows, Backend.Req req) {
        int size = intParam(req, "pageSize", 10);
        if (size <= 0) {
            size = 10;
        }
        int page = Math.max(1, intParam(req, "currPage", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            list.add(rows.get(i));
        }
        answer.put("totalCount", rows.size());
        answer.put("currPage", page);
        answer.put("pageSize", size);
        answer.put(key, list);
        return answer;
    }

    static int intParam(Backend.Req req, String name, int otherwise) {
        try {
            return Integer.parseInt(req.param(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The field as text, "" when missing or null. */
    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** A positive amount of money, or null when the text is not one. */
    static BigDecimal money(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            return amount.signum() > 0 ? amount.setScale(2, RoundingMode.HALF_UP) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static BigDecimal decimal(JsonObject o, String field) {
        String text = str(o, field);
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    /** Two decimals, e.g. 12.5 gives "12.50". */
    static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static boolean isPhone(String phone) {
        return phone.matches("^1[3-9]\\d{9}$");
    }

    /** 13800138000 gives 138****8000. */
    static String maskPhone(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** Start of the day "2026-1-5" (or 2026-01-05) in milliseconds, or -1 when blank or unreadable. */
    static long dayStart(String day) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
            format.setLenient(false);
            return day.trim().isEmpty() ? -1 : format.parse(day.trim()).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** Start of today, moved by the given number of days. */
    static long today(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    static Backend.Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h3>"
                + escape(title) + "</h3>" + body + "</body></html>";
        return new Backend.Raw(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

/*
 * Part of the backend stand-in (see Backend): its state, held in memory as JSON, seeded from
 * seed.json. "{base}" in the seed stands for the stand-in's own address, so seeded links (logos,
 * download) point back at it.
 */
package com.torbezo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Store {
    /** The whole state; each part of the API keeps its records under its own key. */
    public JsonObject data;
    private final String seed;

    Store(InputStream seed, String baseUrl) throws IOException {
        this.seed = new String(Backend.readAll(seed), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        reset();
    }

    /** Puts the state back as the seed has it. */
    public void reset() {
        data = new JsonParser().parse(seed).getAsJsonObject();
    }

    /** The object kept under key (e.g. "smsCodes", phone to code), made empty if missing. */
    public JsonObject obj(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonObject());
        }
        return data.getAsJsonObject(key);
    }

    /** One more than the largest ID in the list. */
    int nextId(String key) {
        int max = 0;
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("ID")) {
                max = Math.max(max, o.get("ID").getAsInt());
            }
        }
        return max + 1;
    }

    /** A new order number, unique within this state. */
    String nextOrderNo() {
        int seq = data.has("seq") ? data.get("seq").getAsInt() + 1 : 1;
        data.addProperty("seq", seq);
        return "P" + System.currentTimeMillis() + String.format("%04d", seq);
    }

    /** Whether code is the SMS code last issued to phone (OPT 1001). */
    boolean smsCodeMatches(String phone, String code) {
        JsonObject codes = obj("smsCodes");
        return codes.has(phone) && codes.get(phone).getAsString().equals(code);
    }

    /** The merchant as the app may see it: without the login and pay passwords. */
    static JsonObject shown(JsonObject merchant) {
        JsonObject copy = merchant.deepCopy();
        copy.remove("LOGIN_PASS");
        copy.remove("PAY_PASS");
        return copy;
    }

    public JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** The merchant with this merchant number, or null. */
    public JsonObject merchant(String merchantNo) {
        return find("merchants", "MERCHANT_NO", merchantNo);
    }

    /** The merchant who logs in with this phone number, or null. */
    public JsonObject merchantByPhone(String phone) {
        return find("merchants", "LOGIN_NAME", phone);
    }

    /** The first record of the list whose field has the value, or null. */
    public JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }
}

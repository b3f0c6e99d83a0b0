/*
 * Writes a map into a named private SharedPreferences file in a single commit. Each value goes
 * through the typed put for its class, so readers can use the matching getters. put is only an
 * alias of save.
 */
package com.torbezo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 登录信息的本地保存：把一组键值写入指定名字的 SharedPreferences 文件（如 "isLogin"），
 * MyApplication 的各个 getter 再从同一文件读取。
 */
public class LoginInfoStore {
    private Context context;

    public LoginInfoStore(Context context) {
        // Keeping the application context means the store does not hold an activity alive; the
        // given context is used only when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Adds the entries to the file named name; keys not in the map keep their stored values.
     * Integer, Long, Float and Boolean values keep their type, so getInt("GRADE") can read an int
     * GRADE back. Any other value is stored as its string form, and a null value removes the key.
     */
    public void save(String name, Map<String, ?> values) {
        // A null map writes nothing and leaves the file unchanged.
        if (values == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // The checks run in order: null removes the key, then come the four typed puts.
            // Anything else, such as a Double 1.5, is stored as the string "1.5" and must be read
            // with getString.
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                editor.putString(key, value.toString());
            }
        }
        // commit writes synchronously and reports success, so the values are on disk when save
        // returns; on the main thread it blocks for the write.
        editor.commit();
    }

    /** 同 {@link #save(String, Map)} */
    public void put(String name, Map<String, ?> values) {
        save(name, values);
    }
}

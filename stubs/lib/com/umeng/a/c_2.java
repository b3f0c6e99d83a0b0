// A small stand-in for the Umeng analytics SDK (com.umeng.analytics) written for this project, under the short name its caller uses: not the real library.
package com.umeng.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage analytics, never sent: a(String) starts and b(String) ends a page (as MainActivity calls
 * them); the page starts are counted in memory.
 */
public class c_2 {

    /** Scenario type given at start-up. */
    public enum a {
        E_UM_NORMAL
    }

    private static final Map<String, Integer> pageStarts = new HashMap<String, Integer>();

    public static void e(boolean on) {
    }

    public static void d(boolean on) {
    }

    public static void a(Context context, a type) {
    }

    public static synchronized void a(String page) {
        pageStarts.put(page, getPageStartCount(page) + 1);
    }

    public static void b(String page) {
    }

    public static void b(Context context) {
    }

    public static void a(Context context) {
    }

    public static synchronized int getPageStartCount(String page) {
        Integer n = pageStarts.get(page);
        return n == null ? 0 : n;
    }
}

// A small stand-in for the Umeng analytics SDK (com.umeng.analytics) written for this project, under the short name its caller uses: not the real library.
package com.umeng.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage analytics, counted in memory and never sent: a(String) starts and b(String) ends a page,
 * b(Context) marks an activity resumed and a(Context) paused (as MainActivity calls them).
 */
public class c_2 {

    /** Scenario type given at start-up. */
    public enum a {
        E_UM_NORMAL
    }

    private static boolean switchE;
    private static boolean switchD;
    private static a scenario;
    private static final Map<String, Integer> pageStarts = new HashMap<String, Integer>();
    private static final Map<String, Integer> pageEnds = new HashMap<String, Integer>();
    private static int resumes;
    private static int pauses;

    /** A start-up switch; only its value is kept. */
    public static synchronized void e(boolean on) {
        switchE = on;
    }

    /** A start-up switch; only its value is kept. */
    public static synchronized void d(boolean on) {
        switchD = on;
    }

    public static synchronized void a(Context context, a type) {
        scenario = type;
    }

    public static synchronized void a(String page) {
        add(pageStarts, page);
    }

    public static synchronized void b(String page) {
        add(pageEnds, page);
    }

    public static synchronized void b(Context context) {
        resumes++;
    }

    public static synchronized void a(Context context) {
        pauses++;
    }

    private static void add(Map<String, Integer> counts, String page) {
        Integer n = counts.get(page);
        counts.put(page, n == null ? 1 : n + 1);
    }

    // ---- counts, for tests ----

    public static synchronized int getPageStartCount(String page) {
        Integer n = pageStarts.get(page);
        return n == null ? 0 : n;
    }

    public static synchronized int getPageEndCount(String page) {
        Integer n = pageEnds.get(page);
        return n == null ? 0 : n;
    }

    public static synchronized int getResumeCount() {
        return resumes;
    }

    public static synchronized int getPauseCount() {
        return pauses;
    }

    public static synchronized a getScenario() {
        return scenario;
    }

    public static synchronized boolean getSwitchE() {
        return switchE;
    }

    public static synchronized boolean getSwitchD() {
        return switchD;
    }
}

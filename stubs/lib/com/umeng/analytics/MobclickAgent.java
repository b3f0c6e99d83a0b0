// A small stand-in for the Umeng analytics SDK (com.umeng.analytics) written for this project: not the real library.
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage analytics, never sent: onPageStart(String) starts and onPageEnd(String) ends a page (as
 * MainActivity calls them); the page starts are counted in memory.
 */
public class MobclickAgent {

    /** Scenario type given at start-up. */
    public enum EScenarioType {
        E_UM_NORMAL
    }

    private static final Map<String, Integer> pageStarts = new HashMap<String, Integer>();

    public static void setDebugMode(boolean on) {
    }

    public static void openActivityDurationTrack(boolean on) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static synchronized void onPageStart(String page) {
        pageStarts.put(page, getPageStartCount(page) + 1);
    }

    public static void onPageEnd(String page) {
    }

    /**
     * Empty here; in the Umeng SDK onResume and onPause record when a session starts and ends for
     * its statistics.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static synchronized int getPageStartCount(String page) {
        Integer n = pageStarts.get(page);
        return n == null ? 0 : n;
    }
}

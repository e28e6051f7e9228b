// Stand-in for UMeng analytics, counting events and page views in memory: the served com.umeng.umsdk:common
// 9.8.9 holds MobclickAgent, but its classes fail JVM verification and, run unverified, need Android natives.
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    /** How often each event id, and each page name (as "page:" + name), was reported. */
    public static final Map<String, Integer> COUNTS = new HashMap<>();

    public static synchronized void onEvent(Context context, String eventId) {
        count(eventId);
    }

    public static synchronized void onPageStart(String page) {
        count("page:" + page);
    }

    public static void onPageEnd(String page) {
    }

    private static void count(String key) {
        Integer n = COUNTS.get(key);
        COUNTS.put(key, n == null ? 1 : n + 1);
    }
}

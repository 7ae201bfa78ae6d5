/*
 * Keeps a static map of countdown timers keyed by a string, with at most one timer per key. init
 * must run before getTimer or startTimer, because the map stays null until then.
 */
package com.misaza.supercleaner.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CountDownManager {
    private static Map<String, EventCountDownTimer> timers;
    private static CountDownManager instance;

    public static CountDownManager getInstance() {
        if (instance == null) {
            instance = new CountDownManager();
        }
        return instance;
    }

    public static void init(Context context) {
        timers = new HashMap<>();
    }

    /**
     * Returns null for a tag that has no timer yet.
     */
    public EventCountDownTimer getTimer(String tag) {
        return timers.get(tag);
    }

    /**
     * Only a new key creates and stores a timer; a repeated key keeps the existing timer and
     * ignores the new time and interval.
     */
    public void startTimer(long countDownTime, long interval, String key) {
        EventCountDownTimer timer = timers.get(key);
        if (timer == null) {
            timer = new EventCountDownTimer(countDownTime, interval, key);
            timers.put(key, timer);
        }
    }
}

package com.misaza.supercleaner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Test clock for screens that animate: frames come only as the clock moves on, one frame at a
 * time, so a run can be seen before its end and endless animations do not hang the test.
 */
public final class Frames {
    private Frames() {
    }

    public static void pause() {
        ShadowChoreographer.setPaused(true);
    }

    public static void advance(long millis) {
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}

package com.quasarix.androidqushuiyin.util;

import android.os.SystemClock;

/**
 * Guards against a double tap: a tap counts only when it comes at least MIN_DELAY_TIME after the
 * last one that counted.
 */
public class PreventDoubleClickUtil {

    private static final long MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean noDoubleClick() {
        long currentClickTime = SystemClock.elapsedRealtime();
        if (currentClickTime - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = currentClickTime;
        return true;
    }
}

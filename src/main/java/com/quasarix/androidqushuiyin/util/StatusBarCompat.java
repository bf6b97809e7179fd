package com.quasarix.androidqushuiyin.util;

import android.app.Activity;

/**
 * Colours the status bar of a screen.
 */
public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int statusColor) {
        activity.getWindow().setStatusBarColor(statusColor);
    }
}

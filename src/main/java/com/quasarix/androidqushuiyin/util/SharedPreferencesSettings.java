package com.quasarix.androidqushuiyin.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads values, such as the login and VIP state, from the app's preferences file.
 */
public class SharedPreferencesSettings {

    private final SharedPreferences sp;

    public SharedPreferencesSettings(Context context) {
        sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getPreferenceValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}

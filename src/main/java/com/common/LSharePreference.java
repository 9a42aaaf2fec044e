/*
 * Thin wrapper over the default SharedPreferences; getInstance builds a new wrapper on each call
 * rather than caching one.
 */
package com.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 读取应用的SharedPreferences
 */
public class LSharePreference {

    private final SharedPreferences mPreferences;

    private LSharePreference(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static LSharePreference getInstance(Context context) {
        return new LSharePreference(context);
    }

    public String getString(String key) {
        // A missing key yields an empty string instead of null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }
}

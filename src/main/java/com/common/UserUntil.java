/*
 * Reads the saved login token, which is empty when none is stored.
 */
package com.common;

import android.content.Context;

/**
 * 当前用户信息
 */
public class UserUntil {

    public static String getToken(Context context) {
        return LSharePreference.getInstance(context).getString("token");
    }
}

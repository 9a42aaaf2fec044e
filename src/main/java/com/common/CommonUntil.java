/*
 * Static helpers for starting activities with or without extras, showing a short toast, and
 * testing a string for null or empty.
 */
package com.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 通用工具
 */
public class CommonUntil {

    /**
     * 跳转页面
     */
    public static void StartActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 带参数跳转页面
     */
    public static void StartActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // Copies the bundle's entries into the intent's extras, which the started activity reads
        // back by key.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void Toast(Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}

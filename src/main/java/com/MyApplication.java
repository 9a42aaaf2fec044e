/*
 * Application subclass that stores itself in a static field on creation, so getInstance returns
 * null until onCreate has run. It also offers a helper that finishes an activity unless it is
 * already finishing.
 */
package com;

import android.app.Activity;
import android.app.Application;

/**
 * 应用入口，持有全局实例
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}

/*
 * Stores the running Application in a static field during onCreate, and sends debug logs to Log.d,
 * under the tag UserApp when no tag is given.
 */
package com.weltaria.common;

import android.app.Application;
import android.util.Log;

/**
 * The app's Application class. It keeps itself for code that has no Context at hand.
 */
public class UserApp extends Application {
    /**
     * Package-private and set only in onCreate, so it is null before then; BaseActivityHelper
     * reads it where it has no Context.
     */
    static UserApp app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static void LogD(String msg) {
        LogD("UserApp", msg);
    }

    public static void LogD(String tag, String msg) {
        Log.d(tag, msg);
    }
}

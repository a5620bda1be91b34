/*
 * Thin wrappers over android.util.Log: debug, info, error with the throwable's stack trace, and
 * log at the verbose level.
 */
package com.founder.common.utils;

import android.util.Log;

public class LogUtils {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static void log(String tag, String msg) {
        Log.v(tag, msg);
    }
}

/*
 * Forwards info and debug messages to LogUtils, which writes them to the Android log under the
 * given tag.
 */
package com.founder.common.util;

import com.founder.common.utils.LogUtils;

public class AppUtils {

    public static void logInfo(String tag, String msg) {
        LogUtils.info(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        LogUtils.debug(tag, msg);
    }
}

/*
 * Gives a storage path and Android version checks. Each version check compares the running SDK
 * level with a release and is true on that release and later; the two feature checks reuse the
 * Lollipop one.
 */
package com.founder.common.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class DeviceUtils {

    /** The app's external files folder, or its internal one when no external storage is there. */
    public static String getStoragePath(Context context) {
        // getExternalFilesDir answers null when shared storage is not available, so the internal
        // folder takes over and the result is never null.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static boolean isKitKatOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isOreoOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Heads-up notifications came with Lollipop. */
    public static boolean supportsHeadsUp() {
        return isLollipopOrAbove();
    }

    /** Layouts under a transparent status bar came with Lollipop. */
    public static boolean canSetSystemUiVisibility() {
        return isLollipopOrAbove();
    }
}

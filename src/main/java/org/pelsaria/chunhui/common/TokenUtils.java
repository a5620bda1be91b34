/*
 * Reads the stored token on every call, so a token saved by a new login is returned at once.
 */
package org.pelsaria.chunhui.common;

import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.core.cache.CacheManager;

public class TokenUtils {

    /** The token the login stored, or null before any login. */
    public static String getToken() {
        return CacheManager.getInstance(ReaderApplication.applicationContext).getAsString("token");
    }
}

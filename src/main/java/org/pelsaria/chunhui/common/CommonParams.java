/*
 * Builds the device parameters sent with requests and page loads from the cached device id and the
 * logged-in account.
 */
package org.pelsaria.chunhui.common;

import java.util.HashMap;
import java.util.UUID;

import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.core.cache.CacheManager;
import org.pelsaria.chunhui.memberCenter.beans.Account;

public class CommonParams {

    /**
     * This install's "deviceID" (made once and kept) and the logged-in member's "uid", "0" when
     * nobody is logged in.
     */
    public static HashMap<String, String> getDeviceParams() {
        CacheManager cache = CacheManager.getInstance(ReaderApplication.applicationContext);
        String deviceID = cache.getAsString("deviceID");
        // Only the first call on an install makes the id; later calls read the stored one.
        if (deviceID == null) {
            deviceID = UUID.randomUUID().toString();
            cache.put("deviceID", deviceID);
        }
        Account account = ReaderApplication.getInstace().getAccountInfo();
        // A new map on each call, so callers such as WebViewUtils can add to it.
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceID", deviceID);
        params.put("uid", account == null ? "0" : String.valueOf(account.getUid()));
        return params;
    }
}

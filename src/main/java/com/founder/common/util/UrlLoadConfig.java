/*
 * A fixed setting: isLoadInWebView always returns true.
 */
package com.founder.common.util;

public class UrlLoadConfig {

    /** http(s) links in a page load in the app's own web view. */
    public static boolean isLoadInWebView() {
        return true;
    }
}

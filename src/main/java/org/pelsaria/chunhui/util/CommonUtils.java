/*
 * Small helpers shared across the app: an emptiness check, and the header map for RequestService's
 * posts.
 */
package org.pelsaria.chunhui.util;

import java.util.HashMap;

public class CommonUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The request's headers: the given ones, with the site id that the params carry. */
    public static HashMap<String, String> buildHeader(HashMap<String, String> headers, HashMap<String, String> params) {
        // Always returns a new map, so the caller's headers are left untouched. For example, null
        // headers with params {sid=5} give {sid=5}.
        HashMap<String, String> header = headers == null ? new HashMap<String, String>() : new HashMap<String, String>(headers);
        if (params != null && params.get("sid") != null) {
            header.put("sid", params.get("sid"));
        }
        return header;
    }
}

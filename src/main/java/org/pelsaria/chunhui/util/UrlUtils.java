/*
 * Decides from a url's file suffix whether the url should open outside the web view.
 */
package org.pelsaria.chunhui.util;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

public class UrlUtils {

    /** Documents and packages: they open in another app, not in the web view. */
    private static final List<String> EXTERNAL_TYPES = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "apk", "zip", "rar");

    /** The file suffix of the url's path, lower case, "" when it has none. */
    public static String getUrlSuffix(String url) {
        // The query and fragment are not part of the path, so "a/b.PDF?x=1" gives "pdf".
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        // The dot must come after the last slash, so "/v1.2/page" gives "" rather than "2/page".
        return dot > path.lastIndexOf('/') ? path.substring(dot + 1).toLowerCase() : "";
    }

    public static boolean isExternalType(String suffix) {
        // Exact match only, so the suffix must already be lower case, as getUrlSuffix returns it.
        return EXTERNAL_TYPES.contains(suffix);
    }
}

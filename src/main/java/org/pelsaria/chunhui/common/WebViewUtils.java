/*
 * Builds page-load headers from CommonParams; when CommonUtils.isEmpty judges the url empty, the
 * result holds only deviceID and uid.
 */
package org.pelsaria.chunhui.common;

import java.util.HashMap;

import org.pelsaria.chunhui.util.CommonUtils;

public class WebViewUtils {

    /** The headers of a page load: the device's params, and the page it comes from as Referer. */
    public static HashMap<String, String> getHeaders(String url) {
        HashMap<String, String> headers = CommonParams.getDeviceParams();
        if (!CommonUtils.isEmpty(url)) {
            headers.put("Referer", url);
        }
        return headers;
    }
}

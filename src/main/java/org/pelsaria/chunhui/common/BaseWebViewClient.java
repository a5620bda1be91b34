/*
 * Holds the context for subclasses; every page event keeps the base WebViewClient's handling.
 */
package org.pelsaria.chunhui.common;

import android.content.Context;

import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web view client; the screens add their own handling of the page's events.
 */
public class BaseWebViewClient extends WebViewClient {

    protected Context context;

    public BaseWebViewClient(Context context) {
        this.context = context;
    }
}

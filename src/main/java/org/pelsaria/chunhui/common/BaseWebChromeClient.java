/*
 * Holds the activity the subclasses work with; the chrome callbacks stay as the WebChromeClient
 * base class has them.
 */
package org.pelsaria.chunhui.common;

import android.app.Activity;

import com.tencent.smtt.sdk.WebChromeClient;

/**
 * The app's web chrome client; the screens add their own handling of the page's progress.
 */
public class BaseWebChromeClient extends WebChromeClient {

    protected Activity activity;

    public BaseWebChromeClient(Activity activity) {
        this.activity = activity;
    }
}

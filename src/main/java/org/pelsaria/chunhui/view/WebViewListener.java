/*
 * Callbacks for page events of a Tencent X5 WebView: start, finish, visibility changes, clearing
 * and errors. A separate callback carries page metadata as url, title, description and logo.
 */
package org.pelsaria.chunhui.view;

import com.tencent.smtt.sdk.WebView;

public interface WebViewListener {
    void onPageStarted(WebView webView);

    void onWebParams(String url, String title, String desc, String logo);

    void onPageVisibility(WebView webView, boolean isVisible);

    void onPageFinished(WebView webView);

    void onReceivedError(WebView webView, boolean isWebView, String errorType);

    void onPageCleared(WebView webView);
}

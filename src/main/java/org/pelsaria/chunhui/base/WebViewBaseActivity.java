/*
 * Starts a web screen in this order: arguments, theme, the base class's setup, layout and bound
 * views, a web view, the toolbar views, toolbar and swipe settings, then the default page. Back
 * walks the page's history when allowed, and a sideways swipe reports to leftMoveEvent or
 * rightMoveEvent before the base class may close the screen.
 */
package org.pelsaria.chunhui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;

import org.pelsaria.chunhui.R;

/**
 * A screen around a web view: the layout holds a "toolbar" and its "view_toolbar_bottom_line".
 */
public abstract class WebViewBaseActivity extends BaseAppCompatActivity {

    protected WebView webView;
    protected View mToolbar;
    protected View mLineV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            // Arguments are read before super.onCreate, so getThemeStyle can depend on them; at
            // this point mContext and readApp are still null.
            readArguments(getIntent().getExtras());
        }
        setTheme(getThemeStyle());
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        webView = new WebView(this);
        mToolbar = findViewById(R.id.toolbar);
        mLineV = findViewById(R.id.view_toolbar_bottom_line);
        applyThemeAndViews();
        initData();
    }

    protected void applyThemeAndViews() {
        // Shown only when enabled and not hidden; either condition failing gives GONE.
        mToolbar.setVisibility(isToolbarEnabled() && !isToolbarHidden() ? View.VISIBLE : View.GONE);
        setSwipeBackEnable(isSwipeEnabled());
    }

    /** Loads the default url, if the screen has one. */
    protected void initData() {
        if (getDefaultUrl() != null) {
            webView.loadUrl(getDefaultUrl());
        }
    }

    @Override
    public void onBackPressed() {
        // With history, back goes a page back; on the first page, or when disabled, the usual back
        // handling runs.
        if (isDefaultBackEnabled() && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onHorizontalSwipe(boolean toRight) {
        if (toRight) {
            rightMoveEvent();
        } else {
            leftMoveEvent();
        }
        // The swipe callbacks run first; the base call then closes the screen on a right swipe if
        // swipe back is enabled.
        super.onHorizontalSwipe(toRight);
    }

    protected void onDestroyWebView(FrameLayout container, WebView view) {
        // Null views are skipped; the view leaves its container before it is destroyed.
        if (view != null) {
            container.removeView(view);
            view.destroy();
        }
    }

    protected abstract int getLayoutId();

    protected abstract int getThemeStyle();

    protected abstract void readArguments(Bundle bundle);

    protected abstract boolean isToolbarEnabled();

    protected abstract boolean isToolbarHidden();

    /** Whether back goes back in the page's history first. */
    protected abstract boolean isDefaultBackEnabled();

    protected abstract String getDefaultUrl();

    protected abstract boolean isSwipeEnabled();

    public abstract void leftMoveEvent();

    public abstract void rightMoveEvent();
}

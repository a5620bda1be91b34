/*
 * Fixes the order of a screen's start-up so subclasses can rely on it: theme, then the base
 * class's setup, then layout and bound views, extras, view setup and data.
 */
package org.pelsaria.chunhui.base;

import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * A screen with its own theme and layout: it binds the layout, reads the intent's extras, then sets
 * itself up and loads its data.
 */
public abstract class BaseActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme goes in before super.onCreate, while the window has not yet been built from
        // it.
        setTheme(getThemeStyleId());
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutID());
        // Binding needs the layout in place, so it follows setContentView.
        ButterKnife.bind(this);
        // Without extras getBundleExtras is not called, so the fields it would set keep their
        // defaults.
        if (getIntent().getExtras() != null) {
            getBundleExtras(getIntent().getExtras());
        }
        initViewsAndEvents();
        initData();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract int getThemeStyleId();

    protected abstract void getBundleExtras(Bundle bundle);

    /** Whether the layout runs under a transparent status bar. */
    protected abstract boolean isStatusBarImmersive();

    /** Whether the screen goes without a toolbar. */
    protected abstract boolean isHideToolbar();

    /** Whether the screen shows a loading view while it loads. */
    protected abstract boolean isShowLoading();

    protected abstract String getToolbarTitle();

    protected abstract void initViewsAndEvents();

    protected abstract void initData();
}

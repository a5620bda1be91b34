/*
 * Sets up a column's fragment when its view is made and frees the bound views when it goes. It
 * turns the visible hint into three callbacks: a one-time first-visible call, then visible and
 * invisible on later changes.
 */
package org.pelsaria.chunhui.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import org.pelsaria.chunhui.ReaderApplication;

/**
 * A column's fragment: it inflates its layout, binds it, reads its arguments, then sets itself up.
 */
public abstract class BaseFragment extends Fragment {

    protected ReaderApplication readApp;
    protected Context context;
    protected Activity activity;
    private boolean firstVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        readApp = ReaderApplication.getInstace();
        activity = getActivity();
        // context is the host activity itself, taken when the view is made.
        context = activity;
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        // Bound to the inflated view, since the fragment's own view is not set yet; unbound in
        // onDestroyView.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            getBundleExtras(getArguments());
        }
        initViewsAndEvents();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound references to the old views; the next onCreateView binds again.
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            onUserInvisible();
        } else if (firstVisible) {
            firstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void getBundleExtras(Bundle bundle);

    protected abstract void initViewsAndEvents();

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    /** Whether the column shows a loading view while it loads. */
    protected abstract boolean isShowLoading();

    /** Whether the column can be pulled to refresh. */
    protected abstract boolean isRefreshEnabled();
}

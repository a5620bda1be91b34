/*
 * Binds the views of a LinkWebViewActivity after its layout is inflated. bind looks up each view
 * by resource id through the Finder, casts it into the activity's matching field, and gives the
 * four clickable image views and the error layout a debouncing listener that forwards to the
 * activity's single onClick handler. unbind sets those same fields back to null. bind must run
 * before any bound field is used.
 */
package org.pelsaria.chunhui.newsdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.pelsaria.chunhui.R;

public class LinkWebViewActivity$$ViewBinder<T extends LinkWebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails at bind time when an id is
        // missing from the source, so a layout without one of these ids breaks here rather than
        // later as a null field; the description string names the field and method for that
        // failure.
        View view;
        view = finder.findRequiredView(source, R.id.fl_web_view, "field 'flWebView'");
        target.flWebView = finder.castView(view, R.id.fl_web_view, "field 'flWebView'");
        view = finder.findRequiredView(source, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
        target.contentInitProgressbar = finder.castView(view, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // DebouncingOnClickListener drops further clicks until the current one has been
        // dispatched, so rapid taps reach onClick once. Every listener calls the same
        // target.onClick(v), which tells the views apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
        target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The whole error layout takes clicks, which is what lets a tap anywhere on it retry the
        // page load in the activity's onClick.
        view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError' and method 'onClick'");
        target.layoutError = finder.castView(view, R.id.layout_error, "field 'layoutError'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // errorIv, tv_home_title, layout_content and toorbar_back_lay get no listener; the
        // activity only changes their visibility, text or colours.
        view = finder.findRequiredView(source, R.id.error_iv, "field 'errorIv'");
        target.errorIv = finder.castView(view, R.id.error_iv, "field 'errorIv'");
        view = finder.findRequiredView(source, R.id.img_left_navagation_back, "field 'img_left_navagation_back' and method 'onClick'");
        target.img_left_navagation_back = finder.castView(view, R.id.img_left_navagation_back, "field 'img_left_navagation_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_home_title, "field 'tv_home_title'");
        target.tv_home_title = finder.castView(view, R.id.tv_home_title, "field 'tv_home_title'");
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
        target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
        view = finder.findRequiredView(source, R.id.toorbar_back_lay, "field 'toorbar_back_lay'");
        target.toorbar_back_lay = finder.castView(view, R.id.toorbar_back_lay, "field 'toorbar_back_lay'");
    }

    /**
     * Clears every field bound above. The click listeners stay attached to the views, so this only
     * drops the activity's references to them.
     */
    @Override
    public void unbind(T target) {
        target.flWebView = null;
        target.contentInitProgressbar = null;
        target.imgBack = null;
        target.imgClose = null;
        target.imgShare = null;
        target.layoutError = null;
        target.errorIv = null;
        target.img_left_navagation_back = null;
        target.tv_home_title = null;
        target.layout_content = null;
        target.toorbar_back_lay = null;
    }
}

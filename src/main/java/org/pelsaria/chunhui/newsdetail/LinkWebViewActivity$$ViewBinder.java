package org.pelsaria.chunhui.newsdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wang.avi.AVLoadingIndicatorView;

import org.pelsaria.chunhui.R;

public class LinkWebViewActivity$$ViewBinder<T extends LinkWebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.fl_web_view, "field 'flWebView'");
        target.flWebView = (FrameLayout) finder.castView(view, R.id.fl_web_view, "field 'flWebView'");
        view = (View) finder.findRequiredView(source, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
        target.contentInitProgressbar = (AVLoadingIndicatorView) finder.castView(view, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = (ImageView) finder.castView(view, R.id.img_close, "field 'imgClose'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
        target.imgShare = (ImageView) finder.castView(view, R.id.img_share, "field 'imgShare'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.layout_error, "field 'layoutError' and method 'onClick'");
        target.layoutError = (LinearLayout) finder.castView(view, R.id.layout_error, "field 'layoutError'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.error_iv, "field 'errorIv'");
        target.errorIv = (ImageView) finder.castView(view, R.id.error_iv, "field 'errorIv'");
        view = (View) finder.findRequiredView(source, R.id.img_left_navagation_back, "field 'img_left_navagation_back' and method 'onClick'");
        target.img_left_navagation_back = (ImageView) finder.castView(view, R.id.img_left_navagation_back, "field 'img_left_navagation_back'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_home_title, "field 'tv_home_title'");
        target.tv_home_title = (TextView) finder.castView(view, R.id.tv_home_title, "field 'tv_home_title'");
        view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
        target.layout_content = (RelativeLayout) finder.castView(view, R.id.layout_content, "field 'layout_content'");
        view = (View) finder.findRequiredView(source, R.id.toorbar_back_lay, "field 'toorbar_back_lay'");
        target.toorbar_back_lay = (RelativeLayout) finder.castView(view, R.id.toorbar_back_lay, "field 'toorbar_back_lay'");
    }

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

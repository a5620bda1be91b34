/*
 * ButterKnife binder that looks up the required frame_layout view in the source and assigns it to
 * the fragment's frameLayout field, then clears that field again on unbind.
 */
package org.pelsaria.chunhui.political.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import org.pelsaria.chunhui.R;

public class FlutterPoliticalFragment$$ViewBinder<T extends FlutterPoliticalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frame_layout, "field \'frameLayout\'");
    target.frameLayout = finder.castView(view, R.id.frame_layout, "field \'frameLayout\'");
  }

  @Override
  public void unbind(T target) {
    target.frameLayout = null;
  }
}

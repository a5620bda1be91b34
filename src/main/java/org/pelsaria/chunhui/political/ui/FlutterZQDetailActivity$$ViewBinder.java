/*
 * ButterKnife binder for the detail activity. It looks up four required views by id (the two
 * Flutter frames, the loading indicator and the parent layout), casts each to its field's type and
 * assigns it, and clears all four fields on unbind.
 */
package org.pelsaria.chunhui.political.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import org.pelsaria.chunhui.R;

public class FlutterZQDetailActivity$$ViewBinder<T extends FlutterZQDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // the layout must contain all four views.
    view = finder.findRequiredView(source, R.id.flutter_details_view, "field \'flutter_details_view\'");
    target.flutter_details_view = finder.castView(view, R.id.flutter_details_view, "field \'flutter_details_view\'");
    view = finder.findRequiredView(source, R.id.flutter_details_view2, "field \'flutter_details_view2\'");
    target.flutter_details_view2 = finder.castView(view, R.id.flutter_details_view2, "field \'flutter_details_view2\'");
    view = finder.findRequiredView(source, R.id.nfProgressBar, "field \'nfProgressBar\'");
    target.nfProgressBar = finder.castView(view, R.id.nfProgressBar, "field \'nfProgressBar\'");
    view = finder.findRequiredView(source, R.id.parent_layout, "field \'parent_layout\'");
    target.parent_layout = finder.castView(view, R.id.parent_layout, "field \'parent_layout\'");
  }

  @Override
  public void unbind(T target) {
    target.flutter_details_view = null;
    target.flutter_details_view2 = null;
    target.nfProgressBar = null;
    target.parent_layout = null;
  }
}

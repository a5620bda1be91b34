/*
 * Copies views from an inflated item layout into the fields of a
 * TvCastRvGonggeListAdapter.ViewHolder and clears them again. bind looks up five ids with
 * findRequiredView. splite_line is stored as a plain View, and the other four are cast to each
 * field's declared type. unbind sets the same five fields back to null, so the holder stops
 * holding those views until bind runs again.
 */
package org.pelsaria.chunhui.tvcast.adapter;

import android.view.View;

import butterknife.ButterKnife;

import org.pelsaria.chunhui.R;

public class TvCastRvGonggeListAdapter$ViewHolder$$ViewBinder<T extends TvCastRvGonggeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup passes a field description in quotes. ButterKnife uses that text in the
    // exception it throws when a required id is not found under source, so a layout without one of
    // these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.splite_line, "field 'splite_line'");
    target.splite_line = view;
    view = finder.findRequiredView(source, R.id.three_column_layout, "field 'three_column_layout'");
    target.three_column_layout = finder.castView(view, R.id.three_column_layout, "field 'three_column_layout'");
    view = finder.findRequiredView(source, R.id.tv_two_column_name, "field 'tv_two_column_name'");
    target.tv_two_column_name = finder.castView(view, R.id.tv_two_column_name, "field 'tv_two_column_name'");
    view = finder.findRequiredView(source, R.id.live_Grid, "field 'liveGrid'");
    target.liveGrid = finder.castView(view, R.id.live_Grid, "field 'liveGrid'");
    view = finder.findRequiredView(source, R.id.three_recyclerview, "field 'three_recyclerview'");
    target.three_recyclerview = finder.castView(view, R.id.three_recyclerview, "field 'three_recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.splite_line = null;
    target.three_column_layout = null;
    target.tv_two_column_name = null;
    target.liveGrid = null;
    target.three_recyclerview = null;
  }
}

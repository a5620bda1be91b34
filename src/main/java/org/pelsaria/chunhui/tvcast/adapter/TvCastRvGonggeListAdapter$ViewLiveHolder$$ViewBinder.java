/*
 * Fills the view fields of a TvCastRvGonggeListAdapter.ViewLiveHolder from an inflated item
 * layout, and clears them afterwards. bind resolves eleven ids in a fixed order with
 * findRequiredView and then castView. Only splite_line keeps the plain View type. unbind nulls
 * exactly those eleven fields. The holder's lineView and liveStateDetail have no binding, so this
 * class never sets or clears them; the holder's own constructor assigns them. The first four
 * lookups use the same ids as the ViewHolder binder, because both holders share one item layout.
 */
package org.pelsaria.chunhui.tvcast.adapter;

import android.view.View;

import butterknife.ButterKnife;

import org.pelsaria.chunhui.R;

public class TvCastRvGonggeListAdapter$ViewLiveHolder$$ViewBinder<T extends TvCastRvGonggeListAdapter.ViewLiveHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Ids are resolved against source, the inflated row. If any of them is absent, bind throws
    // before the later fields are assigned, so nothing after the failing lookup is set.
    view = finder.findRequiredView(source, R.id.splite_line, "field 'splite_line'");
    target.splite_line = view;
    view = finder.findRequiredView(source, R.id.three_column_layout, "field 'three_column_layout'");
    target.three_column_layout = finder.castView(view, R.id.three_column_layout, "field 'three_column_layout'");
    view = finder.findRequiredView(source, R.id.tv_two_column_name, "field 'tv_two_column_name'");
    target.tv_two_column_name = finder.castView(view, R.id.tv_two_column_name, "field 'tv_two_column_name'");
    view = finder.findRequiredView(source, R.id.live_Grid, "field 'liveGrid'");
    target.liveGrid = finder.castView(view, R.id.live_Grid, "field 'liveGrid'");
    // From here on the lookups are the live-only views: the poster frame and image, name, state,
    // the time text and the two layouts that show or hide the state and time rows.
    view = finder.findRequiredView(source, R.id.ratio_framelayout, "field 'ratioFramelayout'");
    target.ratioFramelayout = finder.castView(view, R.id.ratio_framelayout, "field 'ratioFramelayout'");
    view = finder.findRequiredView(source, R.id.live_img, "field 'liveImg'");
    target.liveImg = finder.castView(view, R.id.live_img, "field 'liveImg'");
    view = finder.findRequiredView(source, R.id.live_name, "field 'liveName'");
    target.liveName = finder.castView(view, R.id.live_name, "field 'liveName'");
    view = finder.findRequiredView(source, R.id.live_state, "field 'liveState'");
    target.liveState = finder.castView(view, R.id.live_state, "field 'liveState'");
    view = finder.findRequiredView(source, R.id.live_time, "field 'liveTime'");
    target.liveTime = finder.castView(view, R.id.live_time, "field 'liveTime'");
    view = finder.findRequiredView(source, R.id.live_time_layout, "field 'live_time_layout'");
    target.live_time_layout = finder.castView(view, R.id.live_time_layout, "field 'live_time_layout'");
    view = finder.findRequiredView(source, R.id.live_state_layout, "field 'live_state_layout'");
    target.live_state_layout = finder.castView(view, R.id.live_state_layout, "field 'live_state_layout'");
  }

  @Override
  public void unbind(T target) {
    // unbind must clear the same set of fields that bind assigned. Adding a binding above without
    // adding its null here leaves that view referenced after unbind.
    target.splite_line = null;
    target.three_column_layout = null;
    target.tv_two_column_name = null;
    target.liveGrid = null;
    target.ratioFramelayout = null;
    target.liveImg = null;
    target.liveName = null;
    target.liveState = null;
    target.liveTime = null;
    target.live_time_layout = null;
    target.live_state_layout = null;
  }
}

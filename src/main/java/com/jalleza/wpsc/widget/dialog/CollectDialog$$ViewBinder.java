/*
 * Binds and releases CollectDialog's four TextView fields. bind looks up each view by resource id
 * in the source and casts it into the target's field. unbind sets the same four fields back to
 * null, so the dialog no longer holds the views.
 */
package com.jalleza.wpsc.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class CollectDialog$$ViewBinder<T extends com.jalleza.wpsc.widget.dialog.CollectDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so every id here must exist in the dialog's inflated layout.
    view = finder.findRequiredView(source, R.id.collect_anytime_tv, "field 'collectAnytimeTv'");
    target.collectAnytimeTv = finder.castView(view, R.id.collect_anytime_tv, "field 'collectAnytimeTv'");
    view = finder.findRequiredView(source, R.id.collect_weekday_tv, "field 'collectWeekdayTv'");
    target.collectWeekdayTv = finder.castView(view, R.id.collect_weekday_tv, "field 'collectWeekdayTv'");
    view = finder.findRequiredView(source, R.id.collect_holiday_tv, "field 'collectHolidayTv'");
    target.collectHolidayTv = finder.castView(view, R.id.collect_holiday_tv, "field 'collectHolidayTv'");
    view = finder.findRequiredView(source, R.id.collect_cancle_tv, "field 'collectCancleTv'");
    target.collectCancleTv = finder.castView(view, R.id.collect_cancle_tv, "field 'collectCancleTv'");
  }

  @Override
  public void unbind(T target) {
    target.collectAnytimeTv = null;
    target.collectWeekdayTv = null;
    target.collectHolidayTv = null;
    target.collectCancleTv = null;
  }
}

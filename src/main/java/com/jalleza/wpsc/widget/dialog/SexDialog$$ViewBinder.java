/*
 * Fills SexDialog's three TextView fields from the source by resource id and fails through
 * findRequiredView if any id is missing; unbind clears them back to null.
 */
package com.jalleza.wpsc.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class SexDialog$$ViewBinder<T extends com.jalleza.wpsc.widget.dialog.SexDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sex_man_tv, "field 'sexManTv'");
    target.sexManTv = finder.castView(view, R.id.sex_man_tv, "field 'sexManTv'");
    view = finder.findRequiredView(source, R.id.sex_woman_tv, "field 'sexWomanTv'");
    target.sexWomanTv = finder.castView(view, R.id.sex_woman_tv, "field 'sexWomanTv'");
    view = finder.findRequiredView(source, R.id.sex_cancle_tv, "field 'sexCancleTv'");
    target.sexCancleTv = finder.castView(view, R.id.sex_cancle_tv, "field 'sexCancleTv'");
  }

  /**
   * After this runs, the dialog's click and color methods would hit null fields until it is bound
   * again.
   */
  @Override
  public void unbind(T target) {
    target.sexManTv = null;
    target.sexWomanTv = null;
    target.sexCancleTv = null;
  }
}

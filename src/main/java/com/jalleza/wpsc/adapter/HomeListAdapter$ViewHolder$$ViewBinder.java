/*
 * Fills a HomeListAdapter.ViewHolder's five view fields from its row: bind looks up each id in the
 * source and casts the view into the matching field, and unbind sets those fields back to null.
 * ButterKnife.bind in the holder's constructor is what calls bind.
 */
package com.jalleza.wpsc.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class HomeListAdapter$ViewHolder$$ViewBinder<T extends HomeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws with the quoted field text if the id is absent, so the home_item
   * layout must contain all five ids; castView then fits each view to its field's type, e.g.
   * home_item_line to AutoLinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_item_line, "field 'homeItemLine'");
    target.homeItemLine = finder.castView(view, R.id.home_item_line, "field 'homeItemLine'");
    view = finder.findRequiredView(source, R.id.wp_brief_tv, "field 'wpBriefTv'");
    target.wpBriefTv = finder.castView(view, R.id.wp_brief_tv, "field 'wpBriefTv'");
    view = finder.findRequiredView(source, R.id.wp_type_tv, "field 'wpTypeTv'");
    target.wpTypeTv = finder.castView(view, R.id.wp_type_tv, "field 'wpTypeTv'");
    view = finder.findRequiredView(source, R.id.wp_name_tv, "field 'wpNameTv'");
    target.wpNameTv = finder.castView(view, R.id.wp_name_tv, "field 'wpNameTv'");
    view = finder.findRequiredView(source, R.id.home_item_img, "field 'wpItemImg'");
    target.wpItemImg = finder.castView(view, R.id.home_item_img, "field 'wpItemImg'");
  }

  /**
   * Drops every view reference; the holder must be bound again before its fields are used.
   */
  @Override public void unbind(T target) {
    target.homeItemLine = null;
    target.wpBriefTv = null;
    target.wpTypeTv = null;
    target.wpNameTv = null;
    target.wpItemImg = null;
  }
}

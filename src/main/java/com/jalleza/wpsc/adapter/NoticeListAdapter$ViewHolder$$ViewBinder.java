/*
 * Fills a NoticeListAdapter.ViewHolder's six view fields from its row: bind finds each id in the
 * source and casts the view into the matching field, and unbind sets them back to null.
 * ButterKnife.bind in the holder's constructor calls bind before the constructor adds its
 * listeners, which rely on these fields.
 */
package com.jalleza.wpsc.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class NoticeListAdapter$ViewHolder$$ViewBinder<T extends NoticeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted field text when an id is absent, so notice_item_layout
   * must contain all six ids. castView must match each field's type; for example,
   * notidce_expandablelayout must be an ExpandableFramLayout and notice_title_view a LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_title_tv, "field 'noticeTitleTv'");
    target.noticeTitleTv = finder.castView(view, R.id.notice_title_tv, "field 'noticeTitleTv'");
    view = finder.findRequiredView(source, R.id.notice_title_view, "field 'noticeTitleView'");
    target.noticeTitleView = finder.castView(view, R.id.notice_title_view, "field 'noticeTitleView'");
    view = finder.findRequiredView(source, R.id.notice_detail_tv, "field 'noticeDetailTv'");
    target.noticeDetailTv = finder.castView(view, R.id.notice_detail_tv, "field 'noticeDetailTv'");
    view = finder.findRequiredView(source, R.id.notice_time_tv, "field 'noticeTimeTv'");
    target.noticeTimeTv = finder.castView(view, R.id.notice_time_tv, "field 'noticeTimeTv'");
    view = finder.findRequiredView(source, R.id.notice_detail_view, "field 'noticeDetailView'");
    target.noticeDetailView = finder.castView(view, R.id.notice_detail_view, "field 'noticeDetailView'");
    view = finder.findRequiredView(source, R.id.notidce_expandablelayout, "field 'notidceExpandablelayout'");
    target.notidceExpandablelayout = finder.castView(view, R.id.notidce_expandablelayout, "field 'notidceExpandablelayout'");
  }

  /**
   * Clears all six references; the holder needs a fresh bind before its fields or listeners are
   * used again.
   */
  @Override public void unbind(T target) {
    target.noticeTitleTv = null;
    target.noticeTitleView = null;
    target.noticeDetailTv = null;
    target.noticeTimeTv = null;
    target.noticeDetailView = null;
    target.notidceExpandablelayout = null;
  }
}

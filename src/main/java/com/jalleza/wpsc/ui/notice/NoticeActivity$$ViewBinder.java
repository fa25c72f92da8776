/*
 * Binds the notice screen's toolbar, list and pull-to-refresh frame from the layout into
 * NoticeActivity fields, and clears them again on unbind.
 */
package com.jalleza.wpsc.ui.notice;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class NoticeActivity$$ViewBinder<T extends com.jalleza.wpsc.ui.notice.NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the ID is absent from the
    // layout, and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.notice_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.notice_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.notice_recycler, "field 'noticeRecycler'");
    target.noticeRecycler = finder.castView(view, R.id.notice_recycler, "field 'noticeRecycler'");
    view = finder.findRequiredView(source, R.id.notice_ptr_frame, "field 'noticePtrFrame'");
    target.noticePtrFrame = finder.castView(view, R.id.notice_ptr_frame, "field 'noticePtrFrame'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.noticeRecycler = null;
    target.noticePtrFrame = null;
  }
}

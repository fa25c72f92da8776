/*
 * Butter Knife view binder for ScanLoginActivity. bind looks up the toolbar, avatar image, confirm
 * text and cancel text by id and casts each into its field, while unbind nulls the same four
 * fields.
 */
package com.jalleza.wpsc.ui.login.scan;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class ScanLoginActivity$$ViewBinder<T extends com.jalleza.wpsc.ui.login.scan.ScanLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // all four ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.scan_login_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.scan_login_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.user_head_icon, "field 'userHeadIcon'");
    target.userHeadIcon = finder.castView(view, R.id.user_head_icon, "field 'userHeadIcon'");
    view = finder.findRequiredView(source, R.id.confirm_login_tv, "field 'confirmLoginTv'");
    target.confirmLoginTv = finder.castView(view, R.id.confirm_login_tv, "field 'confirmLoginTv'");
    view = finder.findRequiredView(source, R.id.cancle_tv, "field 'cancleTv'");
    target.cancleTv = finder.castView(view, R.id.cancle_tv, "field 'cancleTv'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.userHeadIcon = null;
    target.confirmLoginTv = null;
    target.cancleTv = null;
  }
}

/*
 * Binds the password-change screen's toolbar, confirm button and three password fields to
 * ChangeActivity's fields by view ID, and clears them again on unbind.
 */
package com.jalleza.wpsc.ui.login.change;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class ChangeActivity$$ViewBinder<T extends ChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the ID,
    // so every ID here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.change_toolbar, "field 'mToolbar'");
    // castView converts to the field's declared type, here MyToolbar, and reports the same field
    // name if the type does not match.
    target.mToolbar = finder.castView(view, R.id.change_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.change_confirm, "field 'change_confirm'");
    target.change_confirm = finder.castView(view, R.id.change_confirm, "field 'change_confirm'");
    view = finder.findRequiredView(source, R.id.change_old_pwd, "field 'change_old_pwd'");
    target.change_old_pwd = finder.castView(view, R.id.change_old_pwd, "field 'change_old_pwd'");
    view = finder.findRequiredView(source, R.id.change_new_pwd, "field 'change_new_pwd'");
    target.change_new_pwd = finder.castView(view, R.id.change_new_pwd, "field 'change_new_pwd'");
    view = finder.findRequiredView(source, R.id.change_renew_pwd, "field 'change_renew_pwd'");
    target.change_renew_pwd = finder.castView(view, R.id.change_renew_pwd, "field 'change_renew_pwd'");
  }

  @Override public void unbind(T target) {
    // Nulling each field stops the activity from holding views after unbind.
    target.mToolbar = null;
    target.change_confirm = null;
    target.change_old_pwd = null;
    target.change_new_pwd = null;
    target.change_renew_pwd = null;
  }
}

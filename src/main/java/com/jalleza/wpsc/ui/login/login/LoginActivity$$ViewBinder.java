/*
 * Binds the login screen's toolbar, cloud-ID field, password field and login text to LoginActivity
 * by view ID, and nulls them on unbind.
 */
package com.jalleza.wpsc.ui.login.login;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the ID is absent; castView checks
    // that the view matches the field type, ClearEditText for the two inputs.
    view = finder.findRequiredView(source, R.id.login_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.login_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.login_clouldid_et, "field 'loginClouldidEt'");
    target.loginClouldidEt = finder.castView(view, R.id.login_clouldid_et, "field 'loginClouldidEt'");
    view = finder.findRequiredView(source, R.id.login_pwd_et, "field 'loginPwdEt'");
    target.loginPwdEt = finder.castView(view, R.id.login_pwd_et, "field 'loginPwdEt'");
    view = finder.findRequiredView(source, R.id.login_tv, "field 'loginTv'");
    target.loginTv = finder.castView(view, R.id.login_tv, "field 'loginTv'");
  }

  @Override public void unbind(T target) {
    // Cleared so the activity keeps no views after unbind.
    target.mToolbar = null;
    target.loginClouldidEt = null;
    target.loginPwdEt = null;
    target.loginTv = null;
  }
}

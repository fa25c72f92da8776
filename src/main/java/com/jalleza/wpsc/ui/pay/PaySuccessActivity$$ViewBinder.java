/*
 * Connects PaySuccessActivity's two view fields to the inflated layout and clears them again on
 * unbind. The untyped bind and unbind overrides cast the target to T and forward to the typed
 * versions.
 */
package com.jalleza.wpsc.ui.pay;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import butterknife.ButterKnife;

import com.ali.fixHelper;
import com.jalleza.wpsc.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder {
  static {
    fixHelper.fixfunc(new int[]{309, 310, 311, 312, 313});
    if (Build.VERSION.SDK_INT <= 0) {
      Exists2.class.toString();
    }
  }

  public PaySuccessActivity$$ViewBinder() {
  }

  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so a layout
    // lacking either view cannot bind silently.
    view = finder.findRequiredView(source, R.id.pay_success_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.pay_success_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.paysuccess_tv, "field 'paysuccessTv'");
    target.paysuccessTv = finder.castView(view, R.id.paysuccess_tv, "field 'paysuccessTv'");
  }

  public void unbind(T target) {
    target.mToolbar = null;
    target.paysuccessTv = null;
  }

  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    bind(finder, (T) target, source);
  }

  @Override
  public void unbind(Object target) {
    unbind((T) target);
  }
}

/*
 * Butter Knife view binder that looks up the find_qr_toolbar view in the source, casts it into the
 * activity's mToolbar field, and clears that field again on unbind.
 */
package com.jalleza.wpsc.ui.login.scan;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.widget.view.MyToolbar;

public class FindQRCode$$ViewBinder<T extends com.jalleza.wpsc.ui.login.scan.FindQRCode> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_qr_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.find_qr_toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}

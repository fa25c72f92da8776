/*
 * Looks up DealActivity's toolbar and web view by resource id and assigns them to its fields.
 * unbind sets both fields back to null.
 */
package com.jalleza.wpsc.ui.register;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class DealActivity$$ViewBinder<T extends DealActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when an id is absent from the layout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deal_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.deal_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.deal_webview, "field 'deal_webview'");
    target.deal_webview = finder.castView(view, R.id.deal_webview, "field 'deal_webview'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.deal_webview = null;
  }
}

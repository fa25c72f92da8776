/*
 * Binds the payment-mode screen's toolbar, the three payment option rows and their checkboxes, the
 * price and purpose labels and the next button into PayModeActivity fields, and sets them all to
 * null on unbind.
 */
package com.jalleza.wpsc.ui.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class PayModeActivity$$ViewBinder<T extends com.jalleza.wpsc.ui.pay.PayModeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup pairs findRequiredView, which fails with an error naming the quoted field if the
    // ID is missing from the layout, with castView to the field's declared type.
    view = finder.findRequiredView(source, R.id.pay_mode_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.pay_mode_toolbar, "field 'mToolbar'");
    // The rows and their checkboxes are separate views: the activity takes clicks on the rows and
    // sets the checked state on the boxes.
    view = finder.findRequiredView(source, R.id.pay_wlt_view, "field 'pay_wlt_view'");
    target.pay_wlt_view = finder.castView(view, R.id.pay_wlt_view, "field 'pay_wlt_view'");
    view = finder.findRequiredView(source, R.id.pay_unionpay_view, "field 'pay_unionpay_view'");
    target.pay_unionpay_view = finder.castView(view, R.id.pay_unionpay_view, "field 'pay_unionpay_view'");
    view = finder.findRequiredView(source, R.id.pay_jh_view, "field 'pay_jh_view'");
    target.pay_jh_view = finder.castView(view, R.id.pay_jh_view, "field 'pay_jh_view'");
    view = finder.findRequiredView(source, R.id.pay_wlt_cb, "field 'pay_wlt_cb'");
    target.pay_wlt_cb = finder.castView(view, R.id.pay_wlt_cb, "field 'pay_wlt_cb'");
    view = finder.findRequiredView(source, R.id.pay_unionpay_cb, "field 'pay_unionpay_cb'");
    target.pay_unionpay_cb = finder.castView(view, R.id.pay_unionpay_cb, "field 'pay_unionpay_cb'");
    view = finder.findRequiredView(source, R.id.pay_jh_cb, "field 'pay_jh_cb'");
    target.pay_jh_cb = finder.castView(view, R.id.pay_jh_cb, "field 'pay_jh_cb'");
    view = finder.findRequiredView(source, R.id.pay_mode_price, "field 'pay_mode_price'");
    target.pay_mode_price = finder.castView(view, R.id.pay_mode_price, "field 'pay_mode_price'");
    view = finder.findRequiredView(source, R.id.pay_mode_next_btn, "field 'pay_mode_next_btn'");
    target.pay_mode_next_btn = finder.castView(view, R.id.pay_mode_next_btn, "field 'pay_mode_next_btn'");
    view = finder.findRequiredView(source, R.id.pay_purpose, "field 'payPurpose'");
    target.payPurpose = finder.castView(view, R.id.pay_purpose, "field 'payPurpose'");
  }

  /**
   * Once this runs, every bound field is null, so any access after unbind sees null rather than a
   * stale view.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.pay_wlt_view = null;
    target.pay_unionpay_view = null;
    target.pay_jh_view = null;
    target.pay_wlt_cb = null;
    target.pay_unionpay_cb = null;
    target.pay_jh_cb = null;
    target.pay_mode_price = null;
    target.pay_mode_next_btn = null;
    target.payPurpose = null;
  }
}

/*
 * Looks up the six views of the wallet payment layout by resource id and stores them in the
 * activity's package-visible fields. unbind clears the same six fields again.
 */
package com.jalleza.wpsc.ui.pay.wlt;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class WltPayActivity$$ViewBinder<T extends com.jalleza.wpsc.ui.pay.wlt.WltPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails binding, and the quoted field name is used in
    // that failure's message. castView then casts the view to the field's declared type, such as
    // MyToolbar or ClearEditText.
    view = finder.findRequiredView(source, R.id.wlt_pay_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.wlt_pay_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.wlt_balance_tv, "field 'wltBalanceTv'");
    target.wltBalanceTv = finder.castView(view, R.id.wlt_balance_tv, "field 'wltBalanceTv'");
    view = finder.findRequiredView(source, R.id.wlt_recharge_tv, "field 'wltRechargeTv'");
    target.wltRechargeTv = finder.castView(view, R.id.wlt_recharge_tv, "field 'wltRechargeTv'");
    view = finder.findRequiredView(source, R.id.wlt_price_tv, "field 'wltPriceTv'");
    target.wltPriceTv = finder.castView(view, R.id.wlt_price_tv, "field 'wltPriceTv'");
    view = finder.findRequiredView(source, R.id.wlt_password_et, "field 'wltPasswordEt'");
    target.wltPasswordEt = finder.castView(view, R.id.wlt_password_et, "field 'wltPasswordEt'");
    view = finder.findRequiredView(source, R.id.wlt_pay_tv, "field 'wltPayTv'");
    target.wltPayTv = finder.castView(view, R.id.wlt_pay_tv, "field 'wltPayTv'");
  }

  /**
   * Nulling every bound field drops the activity's references to its views once binding is
   * released.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.wltBalanceTv = null;
    target.wltRechargeTv = null;
    target.wltPriceTv = null;
    target.wltPasswordEt = null;
    target.wltPayTv = null;
  }
}

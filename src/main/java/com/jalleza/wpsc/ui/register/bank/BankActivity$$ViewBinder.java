/*
 * Binds BankActivity's toolbar, card-number field, account-name label and branch field from the
 * inflated layout into its package-visible fields, and clears them again on unbind.
 */
package com.jalleza.wpsc.ui.register.bank;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.widget.edittext.ClearEditText;
import com.jalleza.wpsc.widget.view.MyToolbar;

/**
 * 自动生成
 */

public class BankActivity$$ViewBinder<T extends BankActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout missing one of these ids fails here with the
   * quoted field name in the error, before the activity uses that view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.bank_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.bank_num_et, "field 'bankNumEt'");
    target.bankNumEt = finder.castView(view, R.id.bank_num_et, "field 'bankNumEt'");
    view = finder.findRequiredView(source, R.id.bank_account_tv, "field 'bankAccountTv'");
    target.bankAccountTv = finder.castView(view, R.id.bank_account_tv, "field 'bankAccountTv'");
    view = finder.findRequiredView(source, R.id.bank_address_et, "field 'bankAddressEt'");
    target.bankAddressEt = finder.castView(view, R.id.bank_address_et, "field 'bankAddressEt'");
  }

  /**
   * Nulling the fields drops the activity's references to the views so they are not held after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.bankNumEt = null;
    target.bankAccountTv = null;
    target.bankAddressEt = null;
  }
}

/*
 * Looks up the toolbar and five text views of the bank-transfer screen by resource id and stores
 * them in TransferPayActivity's fields. Unbind sets the same six fields to null. It implements the
 * typed ViewBinder<T>, so it needs no casting overrides.
 */
package com.jalleza.wpsc.ui.pay.transferpay;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class TransferPayActivity$$ViewBinder<T extends TransferPayActivity> implements ButterKnife.ViewBinder<T> {
  public TransferPayActivity$$ViewBinder() {
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one: if an id is missing from the inflated layout, binding stops
    // with an error naming the field from the description string rather than leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.trasferpay_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.trasferpay_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.transferpay_bank_tv, "field 'transferpayBankTv'");
    target.transferpayBankTv = finder.castView(view, R.id.transferpay_bank_tv, "field 'transferpayBankTv'");
    view = finder.findRequiredView(source, R.id.transferpay_branchbank_tv, "field 'transferpayBranchbankTv'");
    target.transferpayBranchbankTv = finder.castView(view, R.id.transferpay_branchbank_tv, "field 'transferpayBranchbankTv'");
    view = finder.findRequiredView(source, R.id.transferpay_branchcardnum_tv, "field 'transferpayBranchcardnumTv'");
    target.transferpayBranchcardnumTv = finder.castView(view, R.id.transferpay_branchcardnum_tv, "field 'transferpayBranchcardnumTv'");
    view = finder.findRequiredView(source, R.id.transferpay_cardname_tv, "field 'transferpayCardnameTv'");
    target.transferpayCardnameTv = finder.castView(view, R.id.transferpay_cardname_tv, "field 'transferpayCardnameTv'");
    view = finder.findRequiredView(source, R.id.transfer_pay_call_tv, "field 'transferPayCallTv'");
    target.transferPayCallTv = finder.castView(view, R.id.transfer_pay_call_tv, "field 'transferPayCallTv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the activity drop its view references once it is unbound.
    target.mToolbar = null;
    target.transferpayBankTv = null;
    target.transferpayBranchbankTv = null;
    target.transferpayBranchcardnumTv = null;
    target.transferpayCardnameTv = null;
    target.transferPayCallTv = null;
  }
}

package com.jalleza.wpsc.ui.pay.transferpay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.widget.view.MyToolbar;

public class TransferPayActivity$$ViewBinder<T extends TransferPayActivity> implements ButterKnife.ViewBinder<T> {
  public TransferPayActivity$$ViewBinder() {
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.trasferpay_toolbar, "field \'mToolbar\'");
    target.mToolbar = (MyToolbar)finder.castView(view, R.id.trasferpay_toolbar, "field \'mToolbar\'");
    view = (View)finder.findRequiredView(source, R.id.transferpay_bank_tv, "field \'transferpayBankTv\'");
    target.transferpayBankTv = (TextView)finder.castView(view, R.id.transferpay_bank_tv, "field \'transferpayBankTv\'");
    view = (View)finder.findRequiredView(source, R.id.transferpay_branchbank_tv, "field \'transferpayBranchbankTv\'");
    target.transferpayBranchbankTv = (TextView)finder.castView(view, R.id.transferpay_branchbank_tv, "field \'transferpayBranchbankTv\'");
    view = (View)finder.findRequiredView(source, R.id.transferpay_branchcardnum_tv, "field \'transferpayBranchcardnumTv\'");
    target.transferpayBranchcardnumTv = (TextView)finder.castView(view, R.id.transferpay_branchcardnum_tv, "field \'transferpayBranchcardnumTv\'");
    view = (View)finder.findRequiredView(source, R.id.transferpay_cardname_tv, "field \'transferpayCardnameTv\'");
    target.transferpayCardnameTv = (TextView)finder.castView(view, R.id.transferpay_cardname_tv, "field \'transferpayCardnameTv\'");
    view = (View)finder.findRequiredView(source, R.id.transfer_pay_call_tv, "field \'transferPayCallTv\'");
    target.transferPayCallTv = (TextView)finder.castView(view, R.id.transfer_pay_call_tv, "field \'transferPayCallTv\'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.transferpayBankTv = null;
    target.transferpayBranchbankTv = null;
    target.transferpayBranchcardnumTv = null;
    target.transferpayCardnameTv = null;
    target.transferPayCallTv = null;
  }
}

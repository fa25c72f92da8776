/*
 * Shows the bank account details for paying an order by transfer. On creation it makes a
 * TransferPayPresenter, attaches itself as the view and requests the data at once. The presenter
 * calls back showDataSuccess, which fills four labelled text views. A separate text view opens the
 * phone dialer.
 */
package com.jalleza.wpsc.ui.pay.transferpay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.TransferPayInfoBean;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.widget.view.MyToolbar;

public class TransferPayActivity extends BaseActivity<TransferPayPresenter, TransferPayInfoBean> implements TransferContract.View {

    @Bind(R.id.trasferpay_toolbar)
    MyToolbar mToolbar;
    @Bind(R.id.transferpay_bank_tv)
    TextView transferpayBankTv;
    @Bind(R.id.transferpay_branchbank_tv)
    TextView transferpayBranchbankTv;
    @Bind(R.id.transferpay_branchcardnum_tv)
    TextView transferpayBranchcardnumTv;
    @Bind(R.id.transferpay_cardname_tv)
    TextView transferpayCardnameTv;
    @Bind(R.id.transfer_pay_call_tv)
    TextView transferPayCallTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter uses mView as soon as the request starts, so attachView must come before
        // getTransferInfos.
        mPresenter = new TransferPayPresenter();
        mPresenter.attachView(this, this);
        mPresenter.getTransferInfos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.transfer_pay_layout;
    }

    @Override
    protected void initToolbar() {
        new MyToolbar.Builder(mToolbar).setTitle("支付订单-汇款转账")
                .setLeftImg(R.mipmap.back)
                .setLeftImgListerner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initView() {
        transferPayCallTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the application context with a fixed tel: URI handed to
                // GeneralUtil.gotoPhone.
                GeneralUtil.gotoPhone(getApplicationContext(), "tel:4001234567");
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showDataSuccess(TransferPayInfoBean datas) {
        super.showDataSuccess(datas);
        // Null data keeps the previous text. The two-character labels carry two tabs so they line
        // up with the three-character card-holder label.
        if (datas != null) {
            transferpayBankTv.setText("银\t\t行：" + datas.getBank());
            transferpayBranchbankTv.setText("分\t\t行：" + datas.getBranch());
            transferpayBranchcardnumTv.setText("卡\t\t号：" + datas.getCardNumber());
            transferpayCardnameTv.setText("持卡人：" + datas.getCardName());
        }
    }
}

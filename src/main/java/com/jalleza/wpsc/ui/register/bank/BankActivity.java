/*
 * Collects a registrant's bank branch and card number, prefilled from a registration bean passed
 * in by intent, and sends them for server validation before handing them back. initView reads the
 * bean and a flag from the intent, initData copies the bean into the fields, and the toolbar's
 * save button runs getData and then asks the presenter to check. On a successful check the
 * presenter calls showDataSuccess, which returns the updated bean and the unchanged flag to the
 * caller as the result and closes the screen. The account name is shown in a plain TextView from
 * the bean and is not edited here.
 */
package com.jalleza.wpsc.ui.register.bank;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.RegisterDateBean;
import com.jalleza.wpsc.ui.register.RegisterActivity;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.widget.edittext.ClearEditText;
import com.jalleza.wpsc.widget.view.MyToolbar;

public class BankActivity extends BaseActivity<BankPresenter, M_Base> implements BankContract.View {
    @Bind(R.id.bank_toolbar)
    MyToolbar mToolbar;//标题栏
    @Bind(R.id.bank_num_et)
    ClearEditText bankNumEt;//银行卡号
    @Bind(R.id.bank_account_tv)
    TextView bankAccountTv;//开户名
    @Bind(R.id.bank_address_et)
    ClearEditText bankAddressEt;//开户支行

    /**
     * Registration bean received from the caller; getData writes the edited values into this same
     * object, which is then returned in the result.
     */
    private RegisterDateBean mRegisterData;//注册信息
    /**
     * Passed through untouched from the incoming intent to the result intent.
     */
    private boolean mIsHaveCloulds = false;

    @Override
    public BankPresenter getPresenter() {
        // A new presenter is built each time this is called and attached to this activity before
        // being returned.
        mPresenter = new BankPresenter();
        mPresenter.attachView(this, this);
        return mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bank_layout;
    }

    @Override
    protected void initToolbar() {
        new MyToolbar.Builder(mToolbar)
                .setTitle("银行信息")
                .setLeftImg(R.mipmap.back)
                .setLeftImgListerner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightTv("保存")
                .setRightTvColor(getResources().getColor(R.color.check_color))
                .setRightTvListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check request is sent only when getData accepted both fields, so an
                        // empty entry never reaches the server.
                        if (getData()) {
                            mPresenter.checkBankInfo(mRegisterData);
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        // getSerializableExtra gives null when the caller put no bean under "RegisterBean";
        // initData then leaves the fields as inflated.
        mRegisterData = (RegisterDateBean) getIntent().getSerializableExtra("RegisterBean");
        mIsHaveCloulds = getIntent().getBooleanExtra("isHaveClouldId", false);
    }

    @Override
    protected void initData() {
        if (mRegisterData != null) {
            bankAccountTv.setText(mRegisterData.getName());
            // Values that GeneralUtil.isEmpty rejects are stored back on the bean as an empty
            // string, so the field and the bean agree before editing starts.
            if (GeneralUtil.isEmpty(mRegisterData.getBankAddress())) {
                mRegisterData.setBankAddress("");
            }
            bankAddressEt.setText("" + mRegisterData.getBankAddress());
            if (GeneralUtil.isEmpty(mRegisterData.getBankCardnum())) {
                mRegisterData.setBankCardnum("");
            }
            bankNumEt.setText("" + mRegisterData.getBankCardnum());
        }
    }

    /**
     * Checks the branch first, then the card number, stopping at the first empty one: it focuses
     * that field, shows a hint toast and returns false without touching the bean. Only when both
     * trimmed values are non-empty are they written into mRegisterData and true returned; for
     * example a branch of "  " trims to "" and fails.
     */
    private boolean getData() {
        boolean isFilled = false;
        String address = bankAddressEt.getText().toString().trim();
        if (GeneralUtil.isEmpty(address)) {
            bankAddressEt.requestFocus();
            ToastShow.getInstance(getApplicationContext()).toastShow("请输入开户支行。", ToastShow.INFO_FLAG);
        } else {
            String bankNum = bankNumEt.getText().toString().trim();
            if (GeneralUtil.isEmpty(bankNum)) {
                bankNumEt.requestFocus();
                ToastShow.getInstance(getApplicationContext()).toastShow("请输入卡号。", ToastShow.INFO_FLAG);
            } else {
                mRegisterData.setBankAddress(address);
                mRegisterData.setBankCardnum(bankNum);
                isFilled = true;
            }
        }
        return isFilled;
    }

    @Override
    public void showDataSuccess(M_Base datas) {
        super.showDataSuccess(datas);
        Intent intent = new Intent();
        // Returns the same bean, now carrying the trimmed branch and card number, along with the
        // flag exactly as it was received.
        intent.putExtra("RegisterBean", mRegisterData);
        intent.putExtra("isHaveClouldId", mIsHaveCloulds);
        // BANK_RESULT_CODE tells the caller the bank info was checked and the bean carries the new
        // values.
        setResult(RegisterActivity.BANK_RESULT_CODE, intent);
        finish();
    }
}

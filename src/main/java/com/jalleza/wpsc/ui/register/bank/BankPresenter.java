/*
 * Turns the registration bean into a validation request and translates the response into view
 * calls. checkBankInfo shows progress, subscribes to BankModel's request and records the
 * subscription with addSubscription; the callbacks then hide progress and report success or an
 * error.
 */
package com.jalleza.wpsc.ui.register.bank;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.RegisterDateBean;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class BankPresenter extends BasePresenter<BankContract.View> implements BankContract.Presenter {
    private BankModel mModel;

    public BankPresenter() {
        this.mModel = new BankModel();
    }

    @Override
    public void checkBankInfo(RegisterDateBean registerDateBean) {
        Map<String, String> map = new HashMap<>();
        // The bank name is a fixed value; only branch, card number and account holder come from
        // the bean.
        map.put("Bank", "中国建设银行");
        map.put("BankInfo", registerDateBean.getBankAddress());
        map.put("BankCard", registerDateBean.getBankCardnum());
        map.put("BankCardName", registerDateBean.getName());
        mView.showProgress();
        addSubscription(mModel.checkBankInfo(map).subscribe(new Subscriber<M_Base>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                mView.showDataError("加载失败", 0);
            }

            @Override
            public void onNext(M_Base response) {
                mView.hideProgress();
                // A status of 1 counts as success; any other status goes to showDataError with the
                // server's message and that status, while failures reaching onError report code 0.
                if (response.getStatus() == 1) {
                    mView.showDataSuccess(response);
                } else {
                    mView.showDataError(response.getMssage(), response.getStatus());
                }
            }
        }));
    }
}

/*
 * Fetches the bank transfer details through PayModel.getBankCardInfo and hands them to the
 * transfer view. Progress is shown before subscribing and hidden on either outcome. Status 1 with
 * data goes to showDataSuccess, other statuses go to showDataError with the server message, and a
 * transport error goes to showDataError with status 0.
 */
package com.jalleza.wpsc.ui.pay.transferpay;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.TransferPayInfoBean;
import com.jalleza.wpsc.ui.pay.PayModel;
import com.jalleza.wpsc.util.MLog;

import rx.Subscriber;

public class TransferPayPresenter extends BasePresenter<TransferContract.View> implements TransferContract.Presenter {
    private PayModel model;

    public TransferPayPresenter() {
        model = new PayModel();
    }

    @Override
    public void getTransferInfos() {
        mView.showProgress();
        addSubscription(model.getBankCardInfo().subscribe(new Subscriber<M_Base<TransferPayInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                mView.showDataError("加载失败", 0);
            }

            @Override
            public void onNext(M_Base<TransferPayInfoBean> response) {
                // Logs status and message before any branching, so failed responses are recorded
                // too.
                MLog.i("mus", "汇款信息： " + response.getStatus() + "    message: " + response.getMssage());
                mView.hideProgress();
                if (response.getStatus() == 1) {
                    TransferPayInfoBean data = response.getData();
                    // With status 1 but null data, the view gets no callback beyond hideProgress.
                    if (data != null) {
                        mView.showDataSuccess(data);
                    }
                } else {
                    mView.showDataError(response.getMssage(), response.getStatus());
                }
            }
        }));
    }
}

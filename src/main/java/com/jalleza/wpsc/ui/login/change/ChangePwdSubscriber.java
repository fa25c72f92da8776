/*
 * Turns the password-change reply into view calls, hiding the progress indicator in every
 * callback.
 */
package com.jalleza.wpsc.ui.login.change;

import com.jalleza.wpsc.bean.M_Base;

import rx.Subscriber;

class ChangePwdSubscriber extends Subscriber<M_Base> {
    ChangePresenter presenter;

    ChangePwdSubscriber(ChangePresenter changePresenter) {
        presenter = changePresenter;
    }

    @Override
    public void onCompleted() {
        presenter.mView.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.hideProgress();
        // Request failures use tag 0 with a fixed network-error text.
        presenter.mView.showDataError("网络异常", 0);
    }

    @Override
    public void onNext(M_Base result) {
        presenter.mView.hideProgress();
        // Status 1 means success; any other status is passed as the error tag, which
        // ChangeActivity checks for 8.
        if (result.getStatus() == 1) {
            presenter.mView.showDataSuccess(result);
        } else presenter.mView.showDataError(result.getMssage(), result.getStatus());
    }
}

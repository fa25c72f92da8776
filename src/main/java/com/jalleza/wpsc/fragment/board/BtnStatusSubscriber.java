/*
 * Handles the button-status response for BoardPresenter and passes the outcome to its view.
 */
package com.jalleza.wpsc.fragment.board;

import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.util.MLog;

import rx.Subscriber;

class BtnStatusSubscriber extends Subscriber<M_Base> {
    final BoardPresenter presenter;

    BtnStatusSubscriber(BoardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        MLog.v("AlexLee", e.getLocalizedMessage());
        // A failure with no network goes to onNetworkError; any other failure shows a generic load
        // error with tag 0.
        if (!this.presenter.checkNetWork(this.presenter.context)) {
            this.presenter.mView.onNetworkError();
        } else {
            this.presenter.mView.showDataError("加载失败", 0);
        }
    }

    @Override
    public void onNext(M_Base m_base) {
        MLog.i("SamWu", String.valueOf(m_base.getData()));
        // Only status 1 counts as success; for any other status, the server's message is shown
        // with the status as its tag.
        if (m_base.getStatus() == 1) {
            // Matches on a substring of the data's text, so a Boolean true or the string "true"
            // enables the button, and anything else disables it.
            if (m_base.getData().toString().contains("true")) {
                this.presenter.mView.showBtnStatus(true);
            } else {
                this.presenter.mView.showBtnStatus(false);
            }
        } else {
            this.presenter.mView.showDataError(m_base.getMssage(), m_base.getStatus());
        }
    }
}

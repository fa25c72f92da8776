/*
 * Handles the positions response for BoardPresenter, shows the markers or an error, and then
 * chains the button-status request.
 */
package com.jalleza.wpsc.fragment.board;

import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.WPLocationBean;
import com.jalleza.wpsc.util.MLog;

import java.util.List;

import rx.Subscriber;

class PositionsSubscriber extends Subscriber<M_Base<List<WPLocationBean>>> {
    final BoardPresenter presenter;

    PositionsSubscriber(BoardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        MLog.v("AlexLee", e.getLocalizedMessage());
        if (!this.presenter.checkNetWork(this.presenter.context)) {
            this.presenter.mView.onNetworkError();
        } else {
            this.presenter.mView.showDataError("加载失败", 0);
        }
        // The button status is still requested after a failed positions call, so the button gets
        // set either way.
        this.presenter.getBtnStatus();
    }

    @Override
    public void onNext(M_Base<List<WPLocationBean>> listM_base) {
        // Status 1 passes the list to showDataSuccess; any other status shows the server's message
        // with the status as its tag.
        if (listM_base.getStatus() == 1) {
            this.presenter.mView.showDataSuccess(listM_base.getData());
        } else {
            this.presenter.mView.showDataError(listM_base.getMssage(), listM_base.getStatus());
        }
        // Every outcome except status 30 goes on to request the button status; with status 30 no
        // button request is made.
        if (listM_base.getStatus() != 30) {
            this.presenter.getBtnStatus();
        }
    }
}

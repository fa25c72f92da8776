package com.jalleza.wpsc.ui.video.presenter;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.NewsDetailBean;

import rx.Subscriber;

// Hands the article answer to the presenter's view.
class NewsDetailSubscriber extends Subscriber {
	/**
	 * Held for the callbacks, which reach the view through it.
	 */
	NewsDetailPresneter presenter;

    static {
        // Runs once when the class loads, before any instance is built.
        fixHelper.fixfunc(new int[]{1173, 1174, 1175, 1176, 1177});
        // SDK_INT is always positive on a device, so this branch never runs.
        if (Build.VERSION.SDK_INT <= 0)
            Exists2.class.toString();
    }

    NewsDetailSubscriber(NewsDetailPresneter newsdetailpresneter) {
      presenter = newsdetailpresneter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        if (!presenter.checkNetWork(presenter.context)) {
            presenter.mView.onNetworkError();
        } else {
            presenter.mView.showDataError("加载失败", 0);
        }
    }

    @Override
    public void onNext(Object response) {
        onNext((M_Base<NewsDetailBean>) response);
    }

    public void onNext(M_Base<NewsDetailBean> m_base) {
        // Status 1 is success; any other status passes the server message on, with the status as
        // the tag.
        if (m_base.getStatus() == 1) {
            presenter.mView.showDataSuccess(m_base.getData());
        } else {
            presenter.mView.showDataError(m_base.getMssage(), m_base.getStatus());
        }
    }
}

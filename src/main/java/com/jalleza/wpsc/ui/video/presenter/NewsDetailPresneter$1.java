package com.jalleza.wpsc.ui.video.presenter;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.NewsDetailBean;

import rx.Subscriber;

// Method bodies are supplied natively by the hotfix helper.
class NewsDetailPresneter$1 extends Subscriber {
	/**
	 * Held for the natively supplied callbacks, which reach the view through it.
	 */
	NewsDetailPresneter presenter;

    static {
        // Runs once when the class loads, before any instance is built or any native method is
        // called.
        fixHelper.fixfunc(new int[]{1173, 1174, 1175, 1176, 1177});
        // SDK_INT is always positive on a device, so this branch never runs.
        if (Build.VERSION.SDK_INT <= 0)
            Exists2.class.toString();
    }

    NewsDetailPresneter$1(NewsDetailPresneter newsdetailpresneter) {
      presenter = newsdetailpresneter;
    }

    @Override
    public native void onCompleted();

    @Override
    public native void onError(Throwable throwable);

    @Override
    public native void onNext(Object obj) ;

    public native void onNext(M_Base<NewsDetailBean> m_base);
}

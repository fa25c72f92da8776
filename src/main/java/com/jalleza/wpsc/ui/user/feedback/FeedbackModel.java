/*
 * Sends the feedback parameters to the service, running the request on a new thread and delivering
 * the M_Base result on the Android main thread, so subscribers may update views.
 */
package com.jalleza.wpsc.ui.user.feedback;

import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.http.Http;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户反馈的数据处理层
 */

public class FeedbackModel {

    public Observable<M_Base> feedback(Map<String, String> map) {
        return Http.getInstance().getWpscService()
                .feedback(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

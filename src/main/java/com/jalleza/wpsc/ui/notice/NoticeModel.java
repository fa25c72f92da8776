/*
 * Requests one page of notices from the shared HTTP service, passing the given map through, and
 * returns the wrapped response as an Observable for the caller to subscribe to.
 */
package com.jalleza.wpsc.ui.notice;

import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.NoticeBean;
import com.jalleza.wpsc.http.Http;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeModel {

    public Observable<M_Base<List<NoticeBean>>> getNotices(Map<String, String> map){
        return Http.getInstance().getWpscService().getNotices(map)
                .subscribeOn(Schedulers.io())//在IO线程中连接
                .observeOn(AndroidSchedulers.mainThread());// 在主线程中处理请求数据
    }
}

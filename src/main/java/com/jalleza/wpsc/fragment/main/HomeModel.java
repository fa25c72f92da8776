/*
 * Requests one page of WPBean items from the service obtained through Http, using the given query
 * map. The call runs on the RxJava io scheduler, and results are delivered on the Android main
 * thread.
 */
package com.jalleza.wpsc.fragment.main;

import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.WPBean;
import com.jalleza.wpsc.http.Http;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeModel {
    public Observable<M_Base<List<WPBean>>> getWPDatas(Map<String, String> map) {
        return Http.getInstance().getWpscService().getWPDatas(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Wraps the splash image service call. The request runs on a new thread and results arrive on the
 * Android main thread, so subscribers may touch views.
 */
package com.jalleza.wpsc.ui.splash;

import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.SplashBean;
import com.jalleza.wpsc.http.Http;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashModel {
    public Observable<M_Base<SplashBean>> getSplashImg(Map<String,String> map){
        return Http.getInstance().getWpscService().getSplashImg(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

}

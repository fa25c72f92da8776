/*
 * Wraps two service requests, version info and area list, as RxJava observables that do their work
 * off the main thread and deliver results on the Android main thread.
 */
package com.jalleza.wpsc.ui.main;

import com.jalleza.wpsc.bean.AreaBean;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.VersionBean;
import com.jalleza.wpsc.http.Http;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainModel {
    /**
     * 版本信息获取网络
     * @return
     */
    public Observable<M_Base<VersionBean>> getVersionInfo(){
        // Schedulers.newThread starts a fresh thread for each subscription, while getAreaList uses
        // the pooled io scheduler.
        return Http.getInstance().getWpscService().getVersionInfo()
                .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 地区信息获取网络
     * @return
     */
    public Observable<M_Base<List<AreaBean>>> getAreaList(){
        return Http.getInstance().getWpscService().getAreaList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }
}

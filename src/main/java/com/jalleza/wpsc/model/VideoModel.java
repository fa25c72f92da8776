/*
 * Wraps the media and news calls of the service interface so that each runs its request on
 * RxJava's io scheduler and delivers results on the Android main thread. Subscribers can then
 * update views directly. Arguments pass through unchanged.
 */
package com.jalleza.wpsc.model;

import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.MediaNewsBean;
import com.jalleza.wpsc.bean.MediaPicBean;
import com.jalleza.wpsc.bean.MediaVideoBean;
import com.jalleza.wpsc.bean.NewsDetailBean;
import com.jalleza.wpsc.http.Http;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoModel {

    public Observable<M_Base<List<MediaVideoBean>>> getVideoList(Map<String, String> params) {
        // subscribeOn keeps the network work off the main thread, and observeOn switches emissions
        // back to it. The other three methods repeat this same pair.
        return Http.getInstance().getWpscService().getVideoList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<M_Base<List<MediaPicBean>>> getPicList(Map<String, String> params) {
        return Http.getInstance().getWpscService().getPicList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    public Observable<M_Base<List<MediaNewsBean>>> getVideoNews(Map<String, String> params) {
        return Http.getInstance().getWpscService().getVideoNews(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<M_Base<NewsDetailBean>> getNewsById(String id) {
        return Http.getInstance().getWpscService().getNewsById(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

}

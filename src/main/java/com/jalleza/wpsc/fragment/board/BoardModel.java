/*
 * Builds the two board requests from the shared Http service. Each runs on the io scheduler and
 * delivers on the Android main thread, so the subscribers can update views directly.
 */
package com.jalleza.wpsc.fragment.board;

import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.WPLocationBean;
import com.jalleza.wpsc.http.Http;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BoardModel {

    /**
     * Spelled getPositons to match the service method it calls; BoardPresenter.getPositions
     * subscribes to it.
     */
    public Observable<M_Base<List<WPLocationBean>>> getPositons() {
        return Http.getInstance().getWpscService()
                .getPositons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The response data's type is not fixed. BtnStatusSubscriber reads it through toString().
     */
    public Observable<M_Base> getBtnStatus() {
        return Http.getInstance().getWpscService()
                .getBtnStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

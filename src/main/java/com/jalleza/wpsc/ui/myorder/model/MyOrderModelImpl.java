/*
 * Wraps the order endpoints of the service returned by Http.getInstance() for the my-orders
 * screen. Each method passes the caller's parameter map straight through. Each returns an
 * Observable that performs the request on the io scheduler and delivers results on the Android
 * main thread, so subscribers can update views directly.
 */
package com.jalleza.wpsc.ui.myorder.model;

import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.ProductOrderBean;
import com.jalleza.wpsc.bean.ServiceOrderBean;
import com.jalleza.wpsc.http.Http;
import com.jalleza.wpsc.ui.myorder.contract.MyOrderContract;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyOrderModelImpl implements MyOrderContract.Model {


    @Override
    public Observable<M_Base<ServiceOrderBean>> getServiceOrder(Map<String, String> params) {



        return Http.getInstance().getWpscService()
                .getServiceOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<M_Base<ProductOrderBean>> getProductOrder(Map<String, String> params) {

        return Http.getInstance().getWpscService()
                .getProductOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<M_Base<String>> deleteServiceOrder(Map<String, String> params) {


        return Http.getInstance().getWpscService()
                .deleteServiceOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<M_Base<String>> deleteProductOrder(Map<String, String> params) {

        return Http.getInstance().getWpscService()
                .deleteProductOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    /**
     * This method is not part of MyOrderContract.Model, so callers need the concrete class. It
     * returns a raw M_Base whose payload type is left open.
     */
    public Observable<M_Base> getPayStatus(Map<String, String> params) {

        return Http.getInstance().getWpscService()
                .getPayStaus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Wraps the remote service calls used by the payment screens, each returning an RxJava Observable
 * that does its work on a new thread and delivers results on the Android main thread. Presenters
 * subscribe to these and read the M_Base status and data.
 */
package com.jalleza.wpsc.ui.pay;

import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.TransferPayInfoBean;
import com.jalleza.wpsc.bean.UnionpayBean;
import com.jalleza.wpsc.bean.UserInfoBean;
import com.jalleza.wpsc.http.Http;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayModel {

    public PayModel() {
    }

    public Observable<M_Base<TransferPayInfoBean>> getBankCardInfo() {
        return Http.getInstance().getWpscService().getBankCardInfo().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map goes to the service unchanged; callers build it, for example with
     * GeneralUtil.getTokenMap as PayPresenter does for upPay.
     */
    public Observable<M_Base<Double>> getWltBalance(Map<String,String> map) {
        return Http.getInstance().getWpscService().getWltBalance(map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<M_Base<UnionpayBean>> upPay(Map<String,String> map) {
        return Http.getInstance().getWpscService().upPay(map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Typed as raw M_Base, so subscribers get a status and message but no typed data payload.
     */
    public Observable<M_Base> wltPay(Map<String,String> map) {
        return Http.getInstance().getWpscService().wltPay(map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<M_Base> wltServicePay(Map<String,String> map) {
        return Http.getInstance().getWpscService().wltServicePay(map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<M_Base<UserInfoBean>> login(Map<String,String> map) {
        return Http.getInstance().getWpscService().login(map).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

}

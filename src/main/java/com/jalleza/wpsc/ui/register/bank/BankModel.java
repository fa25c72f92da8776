/*
 * Sends the bank-info map to the service's bankInfoValid call, running the request on an IO thread
 * and delivering results on the Android main thread for direct view updates.
 */
package com.jalleza.wpsc.ui.register.bank;

import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.http.Http;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankModel {
    public Observable<M_Base> checkBankInfo(Map<String, String> map) {
        return Http.getInstance()
                .getWpscService()
                .bankInfoValid(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

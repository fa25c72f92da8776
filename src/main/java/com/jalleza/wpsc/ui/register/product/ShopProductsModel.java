/*
 * Requests the product classes from the web service, subscribing on the io scheduler and
 * delivering results on the Android main thread, so subscribers can update views directly.
 */
package com.jalleza.wpsc.ui.register.product;

import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.ShopProductsBean;
import com.jalleza.wpsc.http.Http;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopProductsModel {
    public Observable<M_Base<List<ShopProductsBean>>> getProducts() {
        return Http.getInstance().getWpscService().getProducts().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}

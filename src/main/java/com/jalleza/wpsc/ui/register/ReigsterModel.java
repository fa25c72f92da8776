/*
 * Wraps the shared HTTP service's registration endpoints as Observables that subscribe on the io
 * scheduler and deliver on the Android main thread. Because of that, presenter callbacks can
 * update views directly. Each method returns the service call unchanged apart from these two
 * scheduler settings.
 */
package com.jalleza.wpsc.ui.register;

import com.jalleza.wpsc.bean.CloudIDBean;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.RoleBean;
import com.jalleza.wpsc.bean.ShopProductsBean;
import com.jalleza.wpsc.http.Http;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReigsterModel {

    //选购商品
    public Observable<M_Base<List<ShopProductsBean>>> getProducts() {
        return Http.getInstance().getWpscService().getProducts().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取角色
    public Observable<M_Base<List<RoleBean>>> getRoles(Map<String, String> map) {
        return Http.getInstance().getWpscService().getRoles(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Takes no arguments; the cloud id comes back wrapped in CloudIDBean inside the M_Base
     * envelope.
     */
    public Observable<M_Base<CloudIDBean>> getClouldId() {
        return Http.getInstance().getWpscService().getCloudId().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * isHaveCloud chooses the endpoint: registerRoleHaveCloud when true, registerRole otherwise.
     * Both get the same map and the same schedulers.
     */
    public Observable<M_Base<String>> registerRole(Map<String, String> map, boolean isHaveCloud) {
        return isHaveCloud? Http.getInstance().getWpscService().registerRoleHaveCloud(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) : Http.getInstance().getWpscService().registerRole(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Wraps the registration and area-list service calls as Rx observables that subscribe on the io
 * scheduler and deliver results on the Android main thread, so callers can update views directly.
 */
package com.jalleza.wpsc.ui.confirm;

import com.jalleza.wpsc.bean.AreaBean;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.http.Http;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmModel {
    /**
     * 注册
     */
    public Observable<M_Base<String>> registerRole(Map<String, String> params,boolean isHaveCloud) {
        // isHaveCloud picks between the registerRoleHave and registerRoleNoid endpoints; both get
        // the same parameters and the same threading.
        return isHaveCloud?Http.getInstance().getWpscService().registerRoleHave(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()):
                Http.getInstance().getWpscService().registerRoleNoid(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取地区
     */
    public Observable<M_Base<List<AreaBean>>> getAreaList() {
        return Http.getInstance().getWpscService().getAreaList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

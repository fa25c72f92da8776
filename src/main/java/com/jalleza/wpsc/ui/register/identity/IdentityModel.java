/*
 * Builds the network Observables for the identity screen from the shared Http service. One fetches
 * the area list, and the other submits identity data to one of two validation endpoints. Each does
 * its request work on the io scheduler and delivers results on the Android main thread, so
 * subscribers can update views directly.
 */
package com.jalleza.wpsc.ui.register.identity;

import com.jalleza.wpsc.bean.AreaBean;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.http.Http;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 身份认证
 */

public class IdentityModel {

    /**
     * 获取地址数据
     * @return
     */
    public Observable<M_Base<List<AreaBean>>>getAreaList(){
        return Http.getInstance().getWpscService().getAreaList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检验实名认证信息
     * @param isHaveClouds
     * @param datas
     * @return
     */
    public Observable<M_Base>checkIdentityInfo(boolean isHaveClouds,Map<String,String> datas){
        // isHaveClouds true sends the map to basicInfoValid and false sends it to
        // noCloudIdBasicInfoValid; the map itself is unchanged either way.
        return isHaveClouds ?
                Http.getInstance().getWpscService().basicInfoValid(datas)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                : Http.getInstance().getWpscService().noCloudIdBasicInfoValid(datas)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

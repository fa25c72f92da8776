/*
 * Wraps the login, scan-login and password-change calls of the shared HTTP service as observables,
 * each taking a parameter map a presenter has already built.
 */
package com.jalleza.wpsc.ui.login;

import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.UserInfoBean;
import com.jalleza.wpsc.http.Http;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModel {
    /**
     * Runs the request on a fresh thread rather than the IO pool; like the other two methods, it
     * delivers results on the Android main thread so subscribers may touch views.
     */
    public Observable<M_Base<UserInfoBean>> login(Map<String, String> map) {
        return Http.getInstance().getWpscService().login(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<M_Base> scanLogin(Map<String, String> map) {
        return Http.getInstance().getWpscService().scanLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<M_Base> changePwd(Map<String, String> map) {
        return Http.getInstance().getWpscService().changePwd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

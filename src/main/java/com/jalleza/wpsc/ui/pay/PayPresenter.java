/*
 * Drives the payment view. Each action shows progress, builds a parameter map, subscribes through
 * PayModel and registers the subscription with the base presenter, then hides progress and routes
 * the response. A status of 1 counts as success. Any other status reaches the view's error handler
 * with the server message, and a transport error reports status 0.
 */
package com.jalleza.wpsc.ui.pay;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.UnionpayBean;
import com.jalleza.wpsc.bean.UserInfoBean;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MD5Util;
import com.jalleza.wpsc.util.MLog;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class PayPresenter extends BasePresenter<PayContract.View> implements PayContract.Presenter {

    private PayModel payModel;

    public PayPresenter() {
        payModel = new PayModel();
    }


    @Override
    public void upPay(String token, final String orderId, String orderType) {
        mView.showProgress();
        // OrderType falls back to "MixedOrder" when GeneralUtil.isEmpty reports the argument
        // empty, so the request always carries that key.
        Map<String, String> map = GeneralUtil.getTokenMap(token);
        map.put("OrderId", orderId);
        if (!GeneralUtil.isEmpty(orderType)) {
            map.put("OrderType", orderType);
        } else {
            map.put("OrderType", "MixedOrder");
        }
        addSubscription(payModel.upPay(map).subscribe(new Subscriber<M_Base<UnionpayBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                mView.showDataError("加载失败", 0);
            }

            @Override
            public void onNext(M_Base<UnionpayBean> response) {
                mView.hideProgress();
                MLog.v("MyOrder", orderId + "     " + response.getMssage());
                // A success response with null data hides the progress but shows neither success
                // nor error.
                if (response.getStatus() == 1) {
                    UnionpayBean data = response.getData();
                    if (data != null) {
                        mView.showDataSuccess(data);
                    }
                } else {
                    mView.showDataError(response.getMssage(), response.getStatus());
                }
            }
        }));
    }

    @Override
    public void login(String cloudid, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("CloudID",cloudid);
        // The password is sent only as its MD5 digest under the Md5Pwd key, and this map is built
        // without a token.
        map.put("Md5Pwd",MD5Util.ToMD5(password));
        mView.showProgress();
        addSubscription(payModel.login(map).subscribe(new Subscriber<M_Base<UserInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                mView.showDataError("网络异常",0);
            }

            @Override
            public void onNext(M_Base<UserInfoBean> response) {
                mView.hideProgress();
                if (response.getStatus()==1){
                    mView.loginSuccess(response.getData());
                }else {
                    mView.showDataError(response.getMssage(),response.getStatus());
                }
            }
        }));

    }
}

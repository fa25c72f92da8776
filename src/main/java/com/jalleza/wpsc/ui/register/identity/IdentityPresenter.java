/*
 * Drives the identity screen's two server calls through IdentityModel and reports back to mView,
 * the view held by BasePresenter. Each call first shows a progress indicator, which onNext or
 * onError then hides; onCompleted does nothing. Subscriptions are registered through
 * addSubscription. A response status of 1 counts as success, and any other status is passed with
 * its message to showDataError.
 */
package com.jalleza.wpsc.ui.register.identity;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.AreaBean;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.RegisterDateBean;
import com.jalleza.wpsc.util.MLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 身份认证
 */

public class IdentityPresenter extends BasePresenter<IdentityContract.View> implements IdentityContract.Presenter{

    private IdentityModel mModel;

    public IdentityPresenter() {
        mModel = new IdentityModel();
    }

    @Override
    public void getAddress() {
        mView.showProgress();
        addSubscription(mModel.getAreaList().subscribe(
                new Subscriber<M_Base<List<AreaBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        MLog.i("mus", "收货地址加载失败+  " + e.getMessage());
                        mView.showDataError( "加载失败",0);
                    }

                    @Override
                    public void onNext(M_Base<List<AreaBean>> listM_base) {
                        MLog.i("mus", "收货地址: " + listM_base.getStatus()+"   ,   message: "+listM_base.getMssage());
                        mView.hideProgress();
                        // Status 1 hands the list to showDataSuccess, which caches it and builds
                        // the pickers. Any other status passes the server's message and status to
                        // showDataError, while network failures report status 0.
                        if (listM_base.getStatus() == 1) {
                            mView.showDataSuccess(listM_base.getData());
                        } else {
                            mView.showDataError( listM_base.getMssage(),listM_base.getStatus());
                        }
                    }
                }
        ));
    }

    @Override
    public void checkIdentityInfo(RegisterDateBean registerDateBean, boolean isHaveClouds) {
        // Birthday, Sex, Email and Address are sent only for users without a cloud account,
        // matching the extra fields getData requires in that case. IdNum, Name and Mobile are
        // always sent.
        Map<String,String>map = new HashMap<>();
        if(!isHaveClouds){
            map.put("Birthday",registerDateBean.getBirthday());
            map.put("Sex",registerDateBean.getSex());
            map.put("Email",registerDateBean.getE_mai());
            map.put("Address",registerDateBean.getAddress());
        }
        map.put("IdNum",registerDateBean.getIndentityCardNum());
        map.put("Name",registerDateBean.getName());
        map.put("Mobile",registerDateBean.getMobileNum());

        mView.showProgress();
        addSubscription(mModel.checkIdentityInfo(isHaveClouds,map).subscribe(new Subscriber<M_Base>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                MLog.i("mus", "收货地址加载失败+  " + e.getMessage());
                mView.showDataError( "加载失败",0);
            }

            @Override
            public void onNext(M_Base response) {
                mView.hideProgress();
                if (response.getStatus() == 1) {
                    // On success the view puts mRegisterData into its result and finishes.
                    mView.checkInfoSuccess();
                } else {
                    mView.showDataError( response.getMssage(),response.getStatus());
                }
            }
        }));
    }
}

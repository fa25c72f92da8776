/*
 * Validates the login form and sends the cloud ID with an MD5 hash of the password through
 * LoginModel, reporting back to the view with progress, success or error calls.
 */
package com.jalleza.wpsc.ui.login.login;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.UserInfoBean;
import com.jalleza.wpsc.ui.login.LoginModel;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MD5Util;
import com.jalleza.wpsc.util.ToastShow;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    LoginModel mModel;

    public LoginPresenter() {
        mModel = new LoginModel();
    }

    @Override
    public void wpscLogin() {
        String clould = mView.getClouldId();
        String password = mView.getPassword();
        // Checks run in order and stop at the first failure, each with a toast and focus on the
        // offending field.
        if (GeneralUtil.isEmpty(clould)) {
            ToastShow.getInstance(context).toastShow("请输入云码。", ToastShow.INFO_FLAG);
            mView.setClouldFocus(0);
            return;
        }
        // Cloud IDs need at least 8 characters; e.g. "1234567" is rejected and the focus call gets
        // 7.
        if (clould.length() < 8) {
            ToastShow.getInstance(context).toastShow("请输入正确的云码。", ToastShow.INFO_FLAG);
            mView.setClouldFocus(clould.length());
            return;
        }
        if (GeneralUtil.isEmpty(password)) {
            ToastShow.getInstance(context).toastShow("请输入密码。", ToastShow.INFO_FLAG);
            mView.setPasswordFocus(0);
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("CloudID", clould);
        // Only the hash is sent, never the plain password.
        map.put("Md5Pwd", MD5Util.ToMD5(password));
        // Shown before subscribing; onError and onNext hide it, while onCompleted does nothing.
        mView.showProgress();
        mModel.login(map).subscribe(new Subscriber<M_Base<UserInfoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                mView.showDataError("网络异常", 0);
            }

            @Override
            public void onNext(M_Base<UserInfoBean> response) {
                mView.hideProgress();
                // Status 1 delivers the payload; other statuses pass the server message with the
                // status as the error tag.
                if (response.getStatus() == 1) {
                    mView.showDataSuccess(response.getData());
                } else {
                    mView.showDataError(response.getMssage(), response.getStatus());
                }
            }
        });
    }
}

/*
 * Presenter for the scan-login flow: each call puts Guid and Token into a request map, subscribes
 * to LoginModel.scanLogin, and turns the response into a view callback. Status 1 means success.
 * Any other status goes to showDataError with the server message and the status as tag, and a
 * transport error sends tag 0 with a fixed message. scanConfirm reports to the view given to the
 * constructor, while scanConfirmLogin reports to mView inherited from BasePresenter.
 */
package com.jalleza.wpsc.ui.login.scan;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.ui.login.LoginInterface;
import com.jalleza.wpsc.ui.login.LoginModel;
import com.jalleza.wpsc.util.MLog;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ScanPresenter extends BasePresenter implements LoginInterface.ScanPresenter {
    private LoginModel mModel;
    private LoginInterface.ScanView mCapView;

    /**
     * key:Guid, Token  二维码，本人的登录token ,扫码登录接口
     */

    public ScanPresenter() {
        mModel = new LoginModel();
    }

    /**
     * Only this constructor sets mCapView, which scanConfirm needs.
     */
    public ScanPresenter(LoginInterface.ScanView view) {
        mCapView = view;
        mModel = new LoginModel();
    }

    @Override
    public void scanConfirmLogin(String Guid, String Token, String Type) {
        Map<String, String> map = new HashMap<String, String>();
        // The Type entry is always the literal "SureLogin", and it is what separates this request
        // from scanConfirm's, which sends only Guid and Token.
        map.put("Type", "SureLogin");  // 确定登录
        map.put("Guid", Guid);    //二维码
        map.put("Token", Token);  //本人token
        MLog.i("turan", "http://api.example/api/v1.0.1/ScanQRCodeLogin" + " Guid=" + Guid);
        mModel.scanLogin(map).subscribe(new Subscriber<M_Base>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showDataError("加载失败！", 0);
            }

            @Override
            public void onNext(M_Base response) {
                if (response.getStatus() == 1) {
                    mView.showDataSuccess(response.getData());
                } else {
                    mView.showDataError(response.getMssage(), response.getStatus());
                }
            }
        });
    }

    @Override
    public void scanConfirm(String Guid, String Token) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Guid", Guid);    //二维码
        map.put("Token", Token);  //本人token
        MLog.i("turan", "http://api.example/api/v1.0.1/ScanQRCodeLogin" + " Guid=" + Guid);
        mModel.scanLogin(map).subscribe(new Subscriber<M_Base>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mCapView.showDataError("加载失败！", 0);
            }

            @Override
            public void onNext(M_Base response) {
                if (response.getStatus() == 1) {
                    // The whole response is passed on, whereas scanConfirmLogin passes only
                    // response.getData().
                    mCapView.showDataSuccess(response);
                } else {
                    mCapView.showDataError(response.getMssage(), response.getStatus());
                }
            }
        });
    }
}

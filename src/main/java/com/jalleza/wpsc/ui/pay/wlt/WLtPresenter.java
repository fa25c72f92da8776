/*
 * Loads the wallet balance and submits wallet payments through PayModel, reporting each outcome to
 * the attached view. Every request first shows progress, and both onError and onNext hide it
 * before reporting. A response status of 1 counts as success. Any other server status is passed to
 * the view together with the server message, while transport or parsing errors are reported with
 * status 0. Both payment methods read the password from the view first and send no request if it
 * is empty. Otherwise they put its MD5 hash into the token map built by GeneralUtil.
 */
package com.jalleza.wpsc.ui.pay.wlt;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.ui.pay.PayModel;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MD5Util;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.ToastShow;

import java.util.Map;

import rx.Subscriber;

public class WLtPresenter extends BasePresenter<WltContract.View> implements WltContract.Presenter {

    /**
     * Single model instance shared by all three requests of this presenter.
     */
    private PayModel model = new PayModel();

    @Override
    public void getBalance(String token) {

        mView.showProgress();
        Map<String,String> map = GeneralUtil.getTokenMap(token);

        // The balance response carries the amount as a Double in its data field.
        addSubscription(model.getWltBalance(map).subscribe(new Subscriber<M_Base<Double>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                // Status 0 tells the view that no usable server response arrived, as opposed to a
                // status sent by the server.
                mView.showDataError("加载失败",0);
            }

            @Override
            public void onNext(M_Base<Double> result) {
                mView.hideProgress();
                MLog.i("mus","汇款信息： " + result.getData() + "    message: " + result.getMssage());

                if (result.getStatus() == 1){
                    Double balance = result.getData();
                    // A success response with null data hides progress but leaves the displayed
                    // balance unchanged.
                    if (balance != null){
                        mView.showDataSuccess(balance);
                    }
                }else {
                    // Forwards the server's own message and status so the view can tell
                    // server-side refusals apart.
                    mView.showDataError(result.getMssage(),result.getStatus());
                }
            }
        }));
    }

    @Override
    public void wltPay(String token, String orderid) {

        String pwd = mView.getPayPwd();
        // An empty password stops here with an info toast, before any progress is shown or any
        // request is sent.
        if (GeneralUtil.isEmpty(pwd)){
            ToastShow.getInstance(context).toastShow("请输入登录密码",ToastShow.INFO_FLAG);
        }else {
            Map<String,String> map = GeneralUtil.getTokenMap(token);
            map.put("OrderId", orderid);
            // Only the mixed-order request carries PayMethod, fixed to "blc".
            map.put("PayMethod", "blc");
            // The password leaves the device only as its MD5 hash.
            map.put("Md5Pwd", MD5Util.ToMD5(pwd));

            MLog.i("mus","微联通支付： " + orderid);

            mView.showProgress();

            model.wltPay(map).subscribe(new Subscriber<M_Base>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    MLog.i("mus", "微联通支付: " + e.getMessage());
                    mView.hideProgress();
                    mView.showDataError("加载失败",0);
                }

                @Override
                public void onNext(M_Base result) {
                    MLog.i("mus","微联通支付： " + result.getData() + "    message: " + result.getMssage());

                    mView.hideProgress();
                    // On status 1 the view alone decides what to do next, such as opening a
                    // success screen.
                    if (result.getStatus() == 1){
                        mView.wltPaySuccess();
                    }else {
                        mView.showDataError(result.getMssage(),result.getStatus());
                    }
                }
            });
        }
    }

    @Override
    public void wltServiceOrderPay(String token, String orderid) {

        String pwd = mView.getPayPwd();
        if (GeneralUtil.isEmpty(pwd)){
            ToastShow.getInstance(context).toastShow("请输入登录密码",ToastShow.INFO_FLAG);
        }else {
            Map<String,String> map = GeneralUtil.getTokenMap(token);
            map.put("OrderId", orderid);
            // The service-order request sends just the token fields, OrderId and Md5Pwd, with no
            // PayMethod entry.
            map.put("Md5Pwd", MD5Util.ToMD5(pwd));

            MLog.i("mus","微联通支付： " + orderid);

            mView.showProgress();

            model.wltServicePay(map).subscribe(new Subscriber<M_Base>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    MLog.i("mus", "微联通支付: " + e.getMessage());
                    mView.hideProgress();
                    mView.showDataError("加载失败",0);
                }

                @Override
                public void onNext(M_Base result) {

                    MLog.i("mus",result.getData() + "    message: " + result.getMssage());

                    mView.hideProgress();
                    if (result.getStatus() == 1){
                        mView.wltPaySuccess();
                    }else {
                        mView.showDataError(result.getMssage(),result.getStatus());
                    }
                }
            });
        }
    }
}

/*
 * Turns a RegisterDateBean into the string map the registration service expects, sends it through
 * ConfirmModel, and reports progress, success or error to the view. getAddress loads the area list
 * for the view's options in the same way. Both calls show progress first and hide it on error or
 * on a result, and a status of 1 counts as success.
 */
package com.jalleza.wpsc.ui.confirm;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.AreaBean;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.RegisterDateBean;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MD5Util;
import com.jalleza.wpsc.util.MLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ConfirmPresenter extends BasePresenter<ConfirmContract.View> implements ConfirmContract.Presenter {

    private static final String TAG = "ConfirmPresenter";

    /**
     * A single model instance supplies every request this presenter makes.
     */
    ConfirmModel mModel = new ConfirmModel();

    @Override
    public void confirmOrder(RegisterDateBean registerDateBean) {
        Map<String, String> map = new HashMap<>();
        // With a cloud ID the password is sent as an MD5 hash; without one it is sent as entered,
        // and Email, RePwd, Birthday, Address and Sex are added to the map.
        String password = MD5Util.ToMD5(registerDateBean.getPasword());
        if (!registerDateBean.isHaveCloud()) {
            password = registerDateBean.getPasword();
            map.put("Email", registerDateBean.getE_mai());
            map.put("RePwd", registerDateBean.getRePasswordk());
            map.put("Birthday", registerDateBean.getBirthday());
            map.put("Address", registerDateBean.getAddress());
            map.put("Sex", registerDateBean.getSex());
        }
        //注册信息
        map.put("LevelCode", "137");
        map.put("ShippingAddress", registerDateBean.getShippingAddress());//收货地址
        map.put("ContactName", registerDateBean.getContactName());//联系人
        map.put("Area3", registerDateBean.getArea3());//地区
        map.put("PostCode", registerDateBean.getPostCode());//邮编
        map.put("ContactTel", registerDateBean.getContactTel());//固定电话
        //支付信息
        map.put("PId", registerDateBean.getProduct().getProductID());//产品ID
        map.put("Invoice", registerDateBean.getInvoice());//发票
        map.put("ConvenientTime", registerDateBean.getConvenientTime());//送货时间
        map.put("Bank", "中国建设银行");//银行名称
        map.put("BankInfo", registerDateBean.getBankAddress());//开户行
        map.put("BankCard", registerDateBean.getBankCardnum());//银行账号
        map.put("BankCardName", registerDateBean.getName());//持卡人姓名
        //相关信息
        map.put("CloudId", registerDateBean.getClouldId());
        map.put("Pwd", password);
        map.put("Name", registerDateBean.getName());
        map.put("IdNum", registerDateBean.getIndentityCardNum());
        map.put("Mobile", registerDateBean.getMobileNum());//手机号
        map.put("ServiceCode", registerDateBean.getServiceCode());//推荐人代码

        // 日志中不输出密码
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("Pwd");
        logMap.remove("RePwd");
        MLog.v(TAG, "下单：" + logMap.toString());
        // Every showProgress here is matched by a hideProgress in onError or onNext.
        mView.showProgress();
        mModel.registerRole(map, registerDateBean.isHaveCloud()).subscribe(new Subscriber<M_Base<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                MLog.i(TAG, "确认订单ERROR ： " + e.getMessage());
                // Any transport failure is reported with status 0 and a fixed message, not the
                // exception text.
                mView.showDataError("网络异常", 0);
            }

            @Override
            public void onNext(M_Base<String> response) {
                MLog.i(TAG, "确认订单： " + response.getMssage() + "     data： ");
                mView.hideProgress();
                // On status 1 the view gets showDataSuccess only if the data string is non-empty;
                // a successful reply with empty data leaves the view with only its progress
                // hidden.
                if (response.getStatus() == 1) {
                    if (!GeneralUtil.isEmpty(response.getData())) {
                        mView.showDataSuccess(response);
                    }

                } else {
                    // Any status other than 1 passes the server's message and status code to the
                    // view.
                    mView.showDataError(response.getMssage(), response.getStatus());
                }
            }
        });
    }

    @Override
    public void getAddress() {
        mView.showProgress();
        // The subscription is handed to addSubscription.
        addSubscription(mModel.getAreaList().subscribe(new Subscriber<M_Base<List<AreaBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                // A failed load is reported with status 0 and a fixed message.
                mView.showDataError("加载失败", 0);
            }

            @Override
            public void onNext(M_Base<List<AreaBean>> listM_base) {
                mView.hideProgress();
                MLog.i("mus", "收货地址: " + listM_base.getStatus() + "   ,   message: " + listM_base.getMssage());
                // On status 1 the area list goes to onOptionsSuccess; any other status is reported
                // as an error with the server's message.
                if (listM_base.getStatus() == 1) {
                    mView.onOptionsSuccess(listM_base.getData());
                } else {
                    mView.showDataError(listM_base.getMssage(), listM_base.getStatus());
                }
            }
        }));
    }
}

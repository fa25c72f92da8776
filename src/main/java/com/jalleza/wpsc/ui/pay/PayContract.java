package com.jalleza.wpsc.ui.pay;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.UnionpayBean;
import com.jalleza.wpsc.bean.UserInfoBean;

/**
 * Contracts for the payment-mode screen. The login result comes through loginSuccess, separate
 * from the UnionpayBean data callback.
 */
public class PayContract {


    interface View extends BaseViewI<UnionpayBean> {
        void loginSuccess(UserInfoBean body);
    }


    interface Presenter{

        /**
         * 登录
         * @param cloudId 用户登陆账号
         * @param password 用户密码
         */
        void login(String cloudId, String password);

        /**
         * 银联支付提交
         * @param token
         * @param orderId
         * @param orderType
         */
        void upPay(String token, String orderId, String orderType);
    }
}

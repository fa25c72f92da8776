/*
 * Pairs the wallet-payment presenter calls with a view that receives a Double balance and supplies
 * the payment password.
 */
package com.jalleza.wpsc.ui.pay.wlt;

import com.jalleza.wpsc.base.BaseViewI;

public class WltContract {
    interface Presenter {
        void getBalance(String token);
        void wltPay(String token, String orderId);
        void wltServiceOrderPay(String token,String orderId);
    }

    interface View extends BaseViewI<Double> {
        void wltPaySuccess();
        String getPayPwd();
    }

}

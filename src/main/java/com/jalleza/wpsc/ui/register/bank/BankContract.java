/*
 * Declares the view and presenter roles of the bank check screen, with the view receiving M_Base
 * results.
 */
package com.jalleza.wpsc.ui.register.bank;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.RegisterDateBean;

public interface BankContract {
    interface View extends BaseViewI<M_Base> {
    }

    interface Presenter {
        void checkBankInfo(RegisterDateBean registerDateBean);//校验银行信息
    }
}

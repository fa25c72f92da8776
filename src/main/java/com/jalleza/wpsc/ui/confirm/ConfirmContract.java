/*
 * Declares the view callbacks and the presenter actions for confirming a registration order and
 * loading the area list.
 */
package com.jalleza.wpsc.ui.confirm;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.AreaBean;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.RegisterDateBean;

import java.util.List;

public interface ConfirmContract {
    interface View extends BaseViewI<M_Base<String>> {
        void onOptionsSuccess(List<AreaBean> list);
    }

    interface Presenter {
        void confirmOrder(RegisterDateBean registerDateBean);

        void getAddress();
    }
}

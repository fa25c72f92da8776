/*
 * Pairs a view receiving TransferPayInfoBean data with a presenter offering a single
 * transfer-information request.
 */
package com.jalleza.wpsc.ui.pay.transferpay;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.TransferPayInfoBean;

public class TransferContract {

     interface View extends BaseViewI<TransferPayInfoBean> {

    }

     interface Presenter {
        void getTransferInfos();
    }

}

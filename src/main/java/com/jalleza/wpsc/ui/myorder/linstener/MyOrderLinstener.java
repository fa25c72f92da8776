/*
 * Receives delete and pay button clicks from order rows, together with the row's bean and its
 * bound position; ServiceOrderAdapter calls only the two service callbacks.
 */
package com.jalleza.wpsc.ui.myorder.linstener;

import com.jalleza.wpsc.bean.ProductOrderBean;
import com.jalleza.wpsc.bean.ServiceOrderBean;

public interface MyOrderLinstener {


    void onOrderSevDeleteClick(ServiceOrderBean.DataListBean bean, int position);
    void onOrderProDeleteClick(ProductOrderBean.DataListBean bean, int position);
    void onOrderProPayClick(ProductOrderBean.DataListBean bean, int position);

    void onOrderSevPayClick(ServiceOrderBean.DataListBean bean, int position);

}

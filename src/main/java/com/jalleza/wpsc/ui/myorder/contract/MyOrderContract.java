/*
 * Declares the three roles of the my-orders screen. The Model turns request parameter maps into
 * Observables of M_Base responses. The Presenter takes a token plus paging or order data and
 * drives the Model. The View receives the results. Product order lists arrive through the
 * inherited BaseViewI success callback, which is typed on ProductOrderBean rows, while service
 * order lists use the separate showServiceOrderSuccess.
 */
package com.jalleza.wpsc.ui.myorder.contract;

import com.jalleza.wpsc.base.BaseViewI;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.ProductOrderBean;
import com.jalleza.wpsc.bean.ServiceOrderBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class MyOrderContract {

    public interface Model {

        //获取服务交易订单列表
        Observable<M_Base<ServiceOrderBean>> getServiceOrder(Map<String, String> params);
        //获取产品交易订单列表
        Observable<M_Base<ProductOrderBean>> getProductOrder(Map<String, String> params);

        //删除服务交易订单
        Observable<M_Base<String>> deleteServiceOrder(Map<String, String> params);
        //删除产品交易订单
        Observable<M_Base<String>> deleteProductOrder(Map<String, String> params);



    }

    public interface Presenter {

        void getServiceOrder(String token,int pageIndex,int pageSize,String type);
        void getProductOrder(String token,int pageIndex,int pageSize);

        void deleteServiceOrder(ServiceOrderBean.DataListBean bean,String token,int position);
        void deleteProductOrder(ProductOrderBean.DataListBean bean,String token,int position);

        void getPayStatus(String token,String orderId);

    }

    /**
     * Both delete-success callbacks return the bean and position that the delete was started with.
     * showNoOrderError and onPayStatusSuccess serve the pay-status check.
     */
    public interface View extends BaseViewI<List<ProductOrderBean.DataListBean>> {

        void showServiceOrderSuccess(List<ServiceOrderBean.DataListBean> dataList);
        void showServiceOrderDelSuccess(ServiceOrderBean.DataListBean bean ,int position);//显示删除成功
        void showProductOrderDelSuccess(ProductOrderBean.DataListBean bean,int position);//显示删除成功
        void showDelOrderError(String message, int statuCode);

        void showNoOrderError(String message, int statuCode);


        void onPayStatusSuccess(boolean canPay);
    }

}

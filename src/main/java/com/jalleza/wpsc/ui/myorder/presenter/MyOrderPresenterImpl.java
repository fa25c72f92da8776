/*
 * Builds request parameters for the my-orders screen, subscribes to MyOrderModelImpl and turns
 * each response into a call on the view. Every request starts from GeneralUtil.getTokenMap(token)
 * and adds its own keys. In the list and delete calls, status 1 counts as success and any other
 * status forwards the server message and status. A transport failure reports 网络异常 with code 0.
 * Callbacks arrive on the main thread and use mView without a null check, so a view must be in
 * place before any method is called and until its response arrives.
 */
package com.jalleza.wpsc.ui.myorder.presenter;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.ProductOrderBean;
import com.jalleza.wpsc.bean.ServiceOrderBean;
import com.jalleza.wpsc.ui.myorder.contract.MyOrderContract;
import com.jalleza.wpsc.ui.myorder.model.MyOrderModelImpl;
import com.jalleza.wpsc.util.DateUtil;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;

import java.util.Map;

import rx.Subscriber;

public class MyOrderPresenterImpl extends BasePresenter<MyOrderContract.View> implements MyOrderContract.Presenter {
    /**
     * Typed as the concrete class rather than MyOrderContract.Model because getPayStatus exists
     * only there.
     */
    private MyOrderModelImpl model;
    private static final String TAG = "MyOrderPresenterImpl";
    public MyOrderPresenterImpl() {
        model = new MyOrderModelImpl();
    }



    /**
     * Sends the order id under the key OrderId and shows a progress indicator, which is hidden
     * again on either outcome. Only status 28 reaches onPayStatusSuccess, and always with false.
     * Status 1 and every other status go to showNoOrderError, and a failed request goes to
     * showDelOrderError.
     */
    public void getPayStatus(String token,String orderId) {

        Map<String, String> map = GeneralUtil.getTokenMap(token);
        map.put("OrderId",orderId);
        mView.showProgress();
        model.getPayStatus(map).subscribe(new Subscriber<M_Base>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MLog.v(TAG,"Error"+e.getLocalizedMessage());
                mView.hideProgress();
                mView.showDelOrderError("网络异常",0);
            }

            @Override
            public void onNext(M_Base response) {

                mView.hideProgress();

                MLog.v(TAG,response.getMssage() +"           哈哈哈哈哈"+response.getStatus());
                if(response.getStatus() ==  1){
                    mView.showNoOrderError(response.getMssage(), response.getStatus());

                }else if(response.getStatus() ==  28){
                    mView.onPayStatusSuccess(false);

                }

                else{
                    mView.showNoOrderError(response.getMssage(), response.getStatus());
                }

            }
        });

    }

    /**
     * Sends pageIndex and pageSize as decimal strings plus type, so page 2 with size 10 becomes
     * "2" and "10". On success, each row's date is rewritten in place with DateUtil.formatDateY
     * before the same list is passed to showServiceOrderSuccess.
     */
    public void getServiceOrder(String token, int pageIndex, int pageSize, String type){

        Map<String, String> map = GeneralUtil.getTokenMap(token);
        map.put("pageIndex",pageIndex +"");
        map.put("pageSize",pageSize +"");
        map.put("type",type);

      model.getServiceOrder(map).subscribe(new Subscriber<M_Base<ServiceOrderBean>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
              MLog.v(TAG,"Error");
              mView.showDataError("网络异常",0);
          }

          @Override
          public void onNext(M_Base<ServiceOrderBean> response) {

              MLog.v(TAG,response.getMssage());
              if(response.getStatus() ==  1){
                  for (ServiceOrderBean.DataListBean bean : response.getData().getDataList()) {

                      bean.setDateTime(DateUtil.formatDateY(bean.getDateTime()));

                  }
                  mView.showServiceOrderSuccess(response.getData().getDataList());
              }else{
                  mView.showDataError(response.getMssage(), response.getStatus());
              }

          }
      });
    }

    /**
     * Uses the same paging keys as getServiceOrder but sends no type. On success, the order dates
     * are reformatted in place and the list goes to the inherited showDataSuccess.
     */
    public void getProductOrder(String token, int pageIndex, int pageSize){

        Map<String, String> map = GeneralUtil.getTokenMap(token);
        map.put("pageIndex",pageIndex +"");
        map.put("pageSize",pageSize +"");

        // the map also carries the token, so only the paging values are logged
        MLog.v(TAG,"pageIndex=" + pageIndex + " pageSize=" + pageSize);
        model.getProductOrder(map).subscribe(new Subscriber<M_Base<ProductOrderBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MLog.v(TAG,"Error");
                mView.showDataError("网络异常",0);
            }

            @Override
            public void onNext(M_Base<ProductOrderBean> response) {



                MLog.v(TAG,response.getMssage());

                if(response.getStatus() ==  1){

                    for (ProductOrderBean.DataListBean bean : response.getData().getDataList()) {

                        bean.setOrderdate(DateUtil.formatDateY(bean.getOrderdate()));

                    }
                    mView.showDataSuccess(response.getData().getDataList());
                }else{
                    mView.showDataError(response.getMssage(), response.getStatus());
                }


            }
        });
    }



    /**
     * bean and position are final so the subscriber can hand them back unchanged through
     * showServiceOrderDelSuccess once the server reports status 1.
     */
    public void deleteServiceOrder(final ServiceOrderBean.DataListBean bean, String token,final int position){


        Map<String, String> map = GeneralUtil.getTokenMap(token);
        map.put("orderId",bean.getOrderId());
        MLog.v(TAG,"删除订单"+bean.getOrderId());
        model.deleteServiceOrder(map).subscribe(new Subscriber<M_Base<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MLog.v(TAG,"删除订单，网络异常"+e.getLocalizedMessage());
                mView.showDelOrderError("网络异常",0);
            }

            @Override
            public void onNext(M_Base<String> response) {

                MLog.v(TAG,"删除订单"+response.getMssage()+"                                                         哈"+response.getStatus());

                if(response.getStatus() ==  1){
                    mView.showServiceOrderDelSuccess(bean,position);
                }else{
                    mView.showDelOrderError(response.getMssage(), response.getStatus());
                }

            }
        });
    }


    /**
     * Unlike the service delete, this method logs nothing. The id from getOrderid is sent under
     * the same orderId key, and on success bean and position come back through
     * showProductOrderDelSuccess.
     */
    public void deleteProductOrder(final ProductOrderBean.DataListBean bean, String token, final int position){
        Map<String, String> map = GeneralUtil.getTokenMap(token);
        map.put("orderId",bean.getOrderid());

        model.deleteProductOrder(map).subscribe(new Subscriber<M_Base<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showDelOrderError("网络异常",0);
            }

            @Override
            public void onNext(M_Base<String> response) {

                if(response.getStatus() ==  1){
                    mView.showProductOrderDelSuccess(bean,position);
                }else{
                    mView.showDelOrderError(response.getMssage(), response.getStatus());
                }


            }
        });
    }



}

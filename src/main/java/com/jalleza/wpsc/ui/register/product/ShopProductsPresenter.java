/*
 * Loads the product list and routes the outcome to the view. It shows progress, subscribes to
 * ShopProductsModel.getProducts, and hides progress again on both error and response. A status of
 * 1 passes the data to showDataSuccess. Any other status passes the server's message and status to
 * showDataError, and a failed request reports code 0 with a fixed message.
 */
package com.jalleza.wpsc.ui.register.product;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.bean.M_Base;
import com.jalleza.wpsc.bean.ShopProductsBean;
import com.jalleza.wpsc.util.MLog;

import java.util.List;

import rx.Subscriber;

public class ShopProductsPresenter extends BasePresenter<ShopProductsContract.View> implements ShopProductsContract.Presenter{
    private ShopProductsModel mModel=new ShopProductsModel();

    @Override
    public void getProducts() {
        mView.showProgress();
        // The subscription is handed to addSubscription instead of being dropped.
        addSubscription(mModel.getProducts().subscribe(new Subscriber<M_Base<List<ShopProductsBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgress();
                mView.showDataError("加载失败",0);
            }

            @Override
            public void onNext(M_Base<List<ShopProductsBean>> listM_base) {
                MLog.i("mus","选购商品： "+listM_base.getStatus()+"    message: "+listM_base.getMssage());
                mView.hideProgress();
                if(listM_base.getStatus()==1){
                    mView.showDataSuccess(listM_base.getData());
                }else{
                    mView.showDataError(listM_base.getMssage(),listM_base.getStatus());
                }
            }
        }));
    }
}

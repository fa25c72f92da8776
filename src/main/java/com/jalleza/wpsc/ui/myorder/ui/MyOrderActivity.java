/*
 * Shows the user's product orders and service orders in two lists, each with its own no-order
 * layout, and routes delete and pay clicks from the adapters to the presenter. Presenter callbacks
 * replace a list, update its empty state, or handle statuses 5 and 30. Status 5 clears the saved
 * user and opens login, and status 30 posts a version event and exits. Paying saves the chosen
 * order, asks for its pay status, and opens the payment screen only when that status comes back
 * false.
 */
package com.jalleza.wpsc.ui.myorder.ui;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.jalleza.wpsc.MyApplication;
import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.ProductOrderBean;
import com.jalleza.wpsc.bean.ServiceOrderBean;
import com.jalleza.wpsc.bean.UserInfoBean;
import com.jalleza.wpsc.event.PaySuccessEvent;
import com.jalleza.wpsc.event.VersionEvent;
import com.jalleza.wpsc.ui.login.login.LoginActivity;
import com.jalleza.wpsc.ui.myorder.adapter.ProductOrderAdapter;
import com.jalleza.wpsc.ui.myorder.adapter.ServiceOrderAdapter;
import com.jalleza.wpsc.ui.myorder.contract.MyOrderContract;
import com.jalleza.wpsc.ui.myorder.linstener.MyOrderLinstener;
import com.jalleza.wpsc.ui.myorder.presenter.MyOrderPresenterImpl;
import com.jalleza.wpsc.ui.pay.PayModeActivity;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.util.WPSCConfig;
import com.jalleza.wpsc.widget.dialog.DefaultDialog;
import com.jalleza.wpsc.widget.view.MyToolbar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity<MyOrderPresenterImpl,List<ProductOrderBean.DataListBean>> implements MyOrderContract.View,MyOrderLinstener {

    private static final String TAG = "MyOrderActivity";

    /**
     * The six bound view fields are filled by the generated binder and set back to null by its
     * unbind, so they hold views only between those calls.
     */
    @Bind(R.id.order_toolbar)
    MyToolbar myToolbar;
    @Bind(R.id.service_recycler)
    RecyclerView serviceRecycler;
    @Bind(R.id.product_recycler)
    RecyclerView productRecycler;
    @Bind(R.id.my_view)
    NestedScrollView rmyLoadingView;
    @Bind(R.id.no_service_order_line)
    LinearLayout noSerOrderLine;
    @Bind(R.id.no_product_order_line)
    LinearLayout noProOrderLine;

    //用户登录凭证
    private String mToken;
    /**
     * Neither paging value changes in this class, so each load asks for page 1 with 20 orders per
     * list.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Both lists start empty and go to the adapters in initView. Success callbacks then point
     * these fields at the lists the presenter returns, and deletes remove items from whichever
     * list is current.
     */
    private List<ProductOrderBean.DataListBean> productList = new ArrayList<>();

    private List<ServiceOrderBean.DataListBean> serviceList = new ArrayList<>();


    //商品订单适配器
    private ProductOrderAdapter productOrderAdapter;
    //服务订单适配器
    private ServiceOrderAdapter serviceOrderAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void initToolbar() {
        // The back arrow just finishes the activity.
        new MyToolbar.Builder(myToolbar).setLeftImg(R.mipmap.back).setLeftImgListerner(view -> finish()).setTitle("我的订单");
    }

    @Override
    protected void initView() {
        mPresenter.attachView(this,context);
        // The token is read once here, and later loads, deletes and pay checks all reuse it.
        mToken = WPSCConfig.getInstance(context).getNewLoginToken();
        serviceOrderAdapter = new ServiceOrderAdapter(serviceList,context);
        // Registering this activity as listener sends each row's delete and pay clicks back to the
        // on...Click methods below.
        serviceOrderAdapter.setMyOrderLinstener(this);
        productOrderAdapter = new ProductOrderAdapter(productList,context);
        productOrderAdapter.setMyOrderLinstener(this);
        serviceRecycler.setLayoutManager(new LinearLayoutManager(this));
        productRecycler.setLayoutManager(new LinearLayoutManager(this));
        serviceRecycler.setAdapter(serviceOrderAdapter);
        productRecycler.setAdapter(productOrderAdapter);
    }

    @Override
    protected void initData() {
        // Clearing before a reload means that if the request fails, showDataError sees size 0 and
        // shows both no-order layouts instead of stale rows.
        productList.clear();
        serviceList.clear();
        //商品订单数据请求
        showLoadingView();
        // With an empty token no request is sent, and both lists show their empty state.
        if(!GeneralUtil.isEmpty(mToken)){
            mPresenter.getProductOrder(mToken,pageIndex,pageSize);
        //服务订单数据请求参数
           mPresenter.getServiceOrder(mToken,pageIndex,pageSize,"0");
        } else {
            // An empty message with tag 0 is neither 5 nor 30, so it takes the last branch of
            // showDataError, which shows both no-order layouts.
            showDataError("", 0);
        }
    }

    @Override
    public MyOrderPresenterImpl getPresenter() {
        // A new presenter instance is created on each call.
        return new MyOrderPresenterImpl();
    }

    @Override
    public View getLoadingTargetView() {
        return rmyLoadingView;
    }

    @Override
    public void onReload() {
        // Reloading runs the same clear-and-fetch path as the first load.
        super.onReload();
        initData();
    }

    /**
     * 加载服务订单
     * @param listBean
     */
    @Override
    public void showServiceOrderSuccess(List<ServiceOrderBean.DataListBean> listBean) {
        showContent();
        // A null list leaves the current service rows and empty state as they were. An empty list
        // shows the no-order layout and hides the recycler.
        if(listBean != null) {
            serviceList = listBean;
            serviceOrderAdapter.setData(serviceList);
            if(serviceList.size() <= 0){
                noSerOrderLine.setVisibility(View.VISIBLE);
                serviceRecycler.setVisibility(View.GONE);
            }else{
                noSerOrderLine.setVisibility(View.GONE);
                serviceRecycler.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 加载商品订单
     * @param datas
     */
    @Override
    public void showDataSuccess(List<ProductOrderBean.DataListBean> datas) {
        // Product orders arrive through the base class's generic success path, which this override
        // extends, while service orders arrive through showServiceOrderSuccess.
        super.showDataSuccess(datas);
        showContent();
        if(datas != null) {
            productList = datas;
            productOrderAdapter.setData(productList);
            if(productList.size() <= 0){
                noProOrderLine.setVisibility(View.VISIBLE);
                productRecycler.setVisibility(View.GONE);
            }else{
                noProOrderLine.setVisibility(View.GONE);
                productRecycler.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showDataError(String errorMessage, int tag) {
        hideProgress();
        // Tag 5 is not 30, so after the login screen opens the else branch below still runs and
        // resets the no-order layouts.
        if (tag == 5) {
            WPSCConfig.getInstance(getApplicationContext()).setUserInfo(new UserInfoBean(), false);
            MyApplication.getInstance().exitNoMain();
            startActivity(new Intent(this, LoginActivity.class));
        }

        if (tag == 30) {
            EventBus.getDefault().post(new VersionEvent());
            MyApplication.getInstance().exitNoMain();
        } else {
            stopDefaultDialog();
            showContent();
            // Only an empty list switches to its no-order layout, so rows already shown stay
            // visible after a failed load.
            if(productList.size() <= 0){
                noProOrderLine.setVisibility(View.VISIBLE);
                productRecycler.setVisibility(View.GONE);
            }
            if(serviceList.size() <= 0){
                noSerOrderLine.setVisibility(View.VISIBLE);
                serviceRecycler.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The order picked for payment is kept here across the asynchronous pay-status request so that
     * onPayStatusSuccess can read it.
     */
    private ProductOrderBean.DataListBean mCheckProductOrder;
    private ServiceOrderBean.DataListBean mCheckServiceOrder;
    private int mCheckOrderPosition;


    /**商品订单删除
     * @param data
     * @param position
     */
    @Override
    public void onOrderProDeleteClick(ProductOrderBean.DataListBean data, int position) {
        //删除订单对话框
        startDefaultDialog();
        // Confirming shows progress, asks the presenter to delete, and then dismisses and drops
        // the dialog, so the next delete click builds a new one.
        defaultDialog.setDialogInfo("确定要删除该订单吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // The item and its position are passed through so the success callback removes the
                // same row.
                mPresenter.deleteProductOrder(data,mToken,position);
                stopDefaultDialog();
            }
        });
        defaultDialog.show();

    }

    @Override
    public void onOrderSevDeleteClick(ServiceOrderBean.DataListBean data, int position) {
        //删除订单对话框
        startDefaultDialog();
        // Uses the same confirm flow as product deletion, routed to deleteServiceOrder.
        defaultDialog.setDialogInfo("确定要删除该订单吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                mPresenter.deleteServiceOrder(data,mToken,position);
                stopDefaultDialog();
            }
        });
        defaultDialog.show();
    }

    /**删除服务订单
     * @param listBean
     * @param position
     */
    @Override
    public void showServiceOrderDelSuccess(ServiceOrderBean.DataListBean listBean, int position) {
        MLog.v(TAG,"删除成功");
        hideProgress();
        // The adapter drops the row first, and the item is then removed from serviceList so the
        // size check sees the new count. The no-order layout appears only when the last order is
        // gone.
        serviceOrderAdapter.removeItem(listBean, position);
        serviceList.remove(listBean);
        if(serviceList.size() <= 0){
            noSerOrderLine.setVisibility(View.VISIBLE);
            serviceRecycler.setVisibility(View.GONE);
        }

    }

    /**删除商品订单
     * @param listBean
     * @param position
     */
    @Override
    public void showProductOrderDelSuccess(ProductOrderBean.DataListBean listBean, int position) {
        MLog.v(TAG,"删除成功");
        hideProgress();
        // Follows the same removal order as service deletion, for the product list.
        productOrderAdapter.removeItem(listBean, position);
        productList.remove(listBean);
        if(productList.size() <= 0){
            noProOrderLine.setVisibility(View.VISIBLE);
            productRecycler.setVisibility(View.GONE);
        }

    }

    /**
     * Each pay click sets this flag and onPayStatusSuccess reads it to choose which saved order to
     * pay.
     */
    private boolean mIsServiceOrder = false;

    /**
     * 商品订单支付的时候先调取支付状态接口
     * @param data
     * @param position
     */
    @Override
    public void onOrderProPayClick(ProductOrderBean.DataListBean data, int position) {
        // Without a token or an order nothing happens: no progress is shown and no status request
        // goes out.
        if(!GeneralUtil.isEmpty(mToken) && data != null){
            mCheckOrderPosition = position;
            mCheckProductOrder = data;
            mIsServiceOrder = false;
            showProgress();
            mPresenter.getPayStatus(mToken,data.getOrderid());
        }
    }

    /**
     * 服务订单支付的时候先调取支付状态接口
     * @param data
     * @param position
     */
    @Override
    public void onOrderSevPayClick(ServiceOrderBean.DataListBean data, int position) {
        MLog.v(TAG,"点击去支付了");
        if(!GeneralUtil.isEmpty(mToken) && data != null){
            mCheckOrderPosition = position;
            mCheckServiceOrder = data;
            mIsServiceOrder = true;
            showProgress();
            //订单id不为空时，用新的相关订单id
            if(!GeneralUtil.isEmpty(data.getRelationorderid())){
                mPresenter.getPayStatus(mToken,data.getRelationorderid());
            }else{
                mPresenter.getPayStatus(mToken,data.getOrderId());
            }
        }
    }

    @Override
    public void onPayStatusSuccess(boolean status) {
        hideProgress();
        // Only a false status opens the payment screen, and a true status just hides the progress.
        if(!status) {
            Intent intent = new Intent(this, PayModeActivity.class);
            //商品订单id
            String orderId = null;
            //商品订单价格
            double price = 0;
            MLog.v(TAG,"点击去支付了1111");
            // Service orders send OrderType MixedOrder when they have a relation id and
            // ServiceOrder otherwise, plus their purpose. Product orders send neither extra.
            if(mIsServiceOrder){
                MLog.v(TAG,"点击去支付了222222"+ mCheckServiceOrder.getRelationorderid()+"                      "+mCheckServiceOrder.getOrderId());
                if(mCheckServiceOrder != null){
                    //订单id不为空时，用新的相关订单id
                    if(!GeneralUtil.isEmpty(mCheckServiceOrder.getRelationorderid())){
                        orderId = mCheckServiceOrder.getRelationorderid();
                        intent.putExtra("OrderType","MixedOrder");
                    }else{
                        orderId = mCheckServiceOrder.getOrderId();
                        intent.putExtra("OrderType","ServiceOrder");
                    }
                    price = mCheckServiceOrder.getMoney();
                    String purpose = mCheckServiceOrder.getPurpose();
                    intent.putExtra("purpose", purpose);
                }
            }else if (mCheckProductOrder != null) {
                orderId = mCheckProductOrder.getOrderid();
                price = mCheckProductOrder.getMoney();
            }

            // An empty or null id skips the launch, so a price is only sent together with an id
            // taken from the same order.
            if (!GeneralUtil.isEmpty(orderId)) {
                MLog.v(TAG,"点击去支付了3333");
                intent.putExtra("OrderId", orderId);
                intent.putExtra("Price", price);
                startActivity(intent);
            }
        }

    }

    @Override
    public void showNoOrderError(String message, int status) {
        hideProgress();
        // Status 5 only redirects to login: a reload would send the same stale token again.
        if (status == 5) {
            WPSCConfig.getInstance(getApplicationContext()).setUserInfo(new UserInfoBean(), false);
            MyApplication.getInstance().exitNoMain();
            startActivity(new Intent(this, LoginActivity.class));
        } else if (status == 30) {
            EventBus.getDefault().post(new VersionEvent());
            MyApplication.getInstance().exitNoMain();
        } else {
            // Statuses other than 5 and 30 show the message and reload both lists from page 1.
            ToastShow.getInstance(context).toastShow(message,ToastShow.ERROR_FLAG);
            initData();
        }
    }

    private DefaultDialog defaultDialog;

    public void startDefaultDialog() {
        // A dialog is created only when none exists, so repeated calls reuse one instance until
        // stopDefaultDialog clears it.
        if (defaultDialog == null) {
            defaultDialog = DefaultDialog.createDialog(this);
        }
    }

    public void stopDefaultDialog() {
        // With no dialog this only sets the field to null, so it can be called at any time.
        if (defaultDialog != null)
            defaultDialog.dismiss();
        defaultDialog = null;
    }

    /**接收支付成功的EventBus回传
     * @param paySuccessEvent
     */
    @Subscribe
    public void paySuccessEvent(PaySuccessEvent paySuccessEvent){
        MLog.v(TAG,"支付成功，回调的EventBus接受");
        // Any non-null payment success event reloads both lists, so a paid order shows its new
        // state.
        if(paySuccessEvent != null){
            initData();
        }
    }

    @Override
    public void showDelOrderError(String message, int status) {
        hideProgress();
        // Status 5 resets the user and opens login and, because 5 is not 30, also shows the
        // message. Status 30 posts a VersionEvent and exits without a message.
        if (status == 5) {
            WPSCConfig.getInstance(getApplicationContext()).setUserInfo(new UserInfoBean(), false);
            MyApplication.getInstance().exitNoMain();
            startActivity(new Intent(this, LoginActivity.class));
        }

        if (status == 30) {
            EventBus.getDefault().post(new VersionEvent());
            MyApplication.getInstance().exitNoMain();
        } else {
            ToastShow.getInstance(context).toastShow(message,ToastShow.ERROR_FLAG);
        }
    }
}

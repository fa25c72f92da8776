/*
 * Pays one order from the wallet balance. The order id, type and price come from the starting
 * intent, and the balance is shown once the presenter reports it. The presenter is created and
 * attached in onCreate, and the balance is requested only when a stored login token exists. A pay
 * click routes by order type to the mixed-order or service-order payment. Success opens
 * PaySuccessActivity with the order id, and a PaySuccessEvent closes this screen. onDestroy
 * releases the presenter's subscriptions.
 */
package com.jalleza.wpsc.ui.pay.wlt;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.event.PaySuccessEvent;
import com.jalleza.wpsc.ui.pay.PaySuccessActivity;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.util.WPSCConfig;
import com.jalleza.wpsc.widget.edittext.ClearEditText;
import com.jalleza.wpsc.widget.view.MyToolbar;

import de.greenrobot.event.Subscribe;

public class WltPayActivity extends BaseActivity<WLtPresenter,Double> implements WltContract.View{

    @Bind(R.id.wlt_pay_toolbar)
    MyToolbar mToolbar;
    @Bind(R.id.wlt_balance_tv)
    TextView wltBalanceTv;
    @Bind(R.id.wlt_recharge_tv)
    TextView wltRechargeTv;
    @Bind(R.id.wlt_price_tv)
    TextView wltPriceTv;
    @Bind(R.id.wlt_password_et)
    ClearEditText wltPasswordEt;
    @Bind(R.id.wlt_pay_tv)
    TextView wltPayTv;

    /**
     * Starts at 0.0 and is replaced only by a successful balance response. It is used for display
     * only.
     */
    private Double mBalance = 0.0;
    private String mOrderId;
    private String mOrderType;
    private double mPrice;
    private String mToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new WLtPresenter();
        mPresenter.attachView(this,this);
        // The token is read once. If it is empty, no balance is fetched and pay clicks do nothing.
        mToken = WPSCConfig.getInstance(getApplicationContext()).getNewLoginToken();
        if (!GeneralUtil.isEmpty(mToken)){
            mPresenter.getBalance(mToken);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.wlt_pay_layout;
    }

    @Override
    protected void initToolbar() {

        new MyToolbar.Builder(mToolbar).setTitle("支付订单-微联通")
                .setLeftImg(R.mipmap.back)
                .setLeftImgListerner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initView() {
        wltRechargeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recharge is not available here; it only shows an info toast.
                ToastShow.getInstance(getApplicationContext()).toastShow("功能开发中，敬请期待。",ToastShow.INFO_FLAG);
            }
        });

        wltPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without both a token and an order id the click is ignored silently, with no
                // message to the user.
                if (!GeneralUtil.isEmpty(mToken) && !GeneralUtil.isEmpty(mOrderId)){
                    // Product orders come with no type and are paid as mixed orders.
                    if (GeneralUtil.isEmpty(mOrderType) || mOrderType.equals("MixedOrder")){
                        mPresenter.wltPay(mToken,mOrderId);

                    }else {

                        // Any other non-empty type, for example a service order type, goes to the
                        // service-order payment.
                        mPresenter.wltServiceOrderPay(mToken,mOrderId);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("OrderId");
        mOrderType = getIntent().getStringExtra("OrderType");
        // A missing Price extra defaults to 0.0, so the formatted zero price is shown.
        mPrice = getIntent().getDoubleExtra("Price",0.0);
        wltPriceTv.setText("¥" + GeneralUtil.getProductPrice(mPrice));
    }

    @Override
    public void showDataSuccess(Double datas) {
        super.showDataSuccess(datas);
        // Keeps the last reported balance and shows it with the same price formatting as the order
        // amount.
        mBalance = datas;
        wltBalanceTv.setText("¥" + GeneralUtil.getProductPrice(mBalance));
    }

    @Override
    public void wltPaySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        // Passes the order id on to the success screen. This activity stays open until a
        // PaySuccessEvent arrives.
        intent.putExtra("OrderId",mOrderId);
        startActivity(intent);
    }

    @Override
    public String getPayPwd() {
        // Returns the raw text. The presenter treats an empty value as no password entered.
        return wltPasswordEt.getText().toString();
    }

    /**
     * Closes this payment screen when a PaySuccessEvent is delivered to this subscriber.
     */
    @Subscribe
    public void paySuccessEvent(PaySuccessEvent event){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter's requests, so responses arriving later do not update the
        // destroyed screen.
        if (mPresenter != null){mPresenter.unsubcrible();}
    }
}

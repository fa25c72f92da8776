/*
 * Lets the user choose one of three payment methods for an order and then starts that payment.
 * Order details arrive as intent extras in initData, which may also log in with the passed account
 * so that a fresh token is stored. For two of the methods, the next button opens a separate
 * payment screen. For the third, it asks the presenter for a transaction number, which comes back
 * in showDataSuccess and launches the UnionPay control; that control's result returns in
 * onActivityResult. A PaySuccessEvent closes the screen.
 */
package com.jalleza.wpsc.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.bean.UnionpayBean;
import com.jalleza.wpsc.bean.UserInfoBean;
import com.jalleza.wpsc.event.PaySuccessEvent;
import com.jalleza.wpsc.ui.pay.transferpay.TransferPayActivity;
import com.jalleza.wpsc.ui.pay.wlt.WltPayActivity;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.ToastShow;
import com.jalleza.wpsc.util.WPSCConfig;
import com.jalleza.wpsc.widget.view.MyToolbar;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import de.greenrobot.event.Subscribe;

public class PayModeActivity extends BaseActivity<PayPresenter,UnionpayBean> implements PayContract.View,View.OnClickListener {

    /**
     * Intent extra keys that are read from the starting intent and passed on to WltPayActivity;
     * PAY_RESULT and the three values after it are the key and values read back from the payment
     * control's result.
     */
    public static final String ORDERID = "OrderId";
    public static final String ORDERTYPE = "OrderType";
    public static final String PRICE = "Price";
    public static final String PASSWORD = "Password";
    public static final String CLOUDID = "CloudId";
    public static final String PAY_PURPOSE = "purpose";
    public static final String PAY_RESULT = "pay_result";
    public static final String PAY_SUCCESS = "success";
    public static final String PAY_FAIL = "fail";
    public static final String PAY_CANCEL = "cancel";

    @Bind(R.id.pay_mode_toolbar)
    MyToolbar mToolbar;

    @Bind(R.id.pay_wlt_view)
    LinearLayout pay_wlt_view;
    @Bind(R.id.pay_unionpay_view)
    LinearLayout pay_unionpay_view;
    @Bind(R.id.pay_jh_view)
    LinearLayout pay_jh_view;

    @Bind(R.id.pay_wlt_cb)
    CheckBox pay_wlt_cb;
    @Bind(R.id.pay_unionpay_cb)
    CheckBox pay_unionpay_cb;
    @Bind(R.id.pay_jh_cb)
    CheckBox pay_jh_cb;

    @Bind(R.id.pay_mode_price)
    TextView pay_mode_price;
    @Bind(R.id.pay_mode_next_btn)
    TextView pay_mode_next_btn;

    @Bind(R.id.pay_purpose)
    TextView payPurpose;





    /**
     * mToken is read from the stored config in initData and read again after a login, so upPay
     * sends whichever token is stored at the moment of the tap.
     */
    private String mOrderId, mOrderType, mPassword, mCloudID, mToken,mPurpose;
    private Double mPrice;




    @Override
    public PayPresenter getPresenter() {
        // The presenter is created and attached here; mPresenter stays null until this runs, which
        // is why onDestroy checks it before calling unsubcrible.
        mPresenter = new PayPresenter();
        mPresenter.attachView(this, this);
        return mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_mode;
    }

    @Override
    protected void initToolbar() {
        new MyToolbar.Builder(mToolbar).setTitle("申请食安创客").setLeftImg(R.mipmap.back).setLeftImgListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {

        pay_wlt_view.setOnClickListener(this);
        pay_unionpay_view.setOnClickListener(this);
        pay_jh_view.setOnClickListener(this);
        pay_mode_next_btn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra(ORDERID);
        mOrderType = getIntent().getStringExtra(ORDERTYPE);
        // A missing price extra reads as 0.
        mPrice = getIntent().getDoubleExtra(PRICE, 0D);
        mPassword = getIntent().getStringExtra(PASSWORD);
        mCloudID = getIntent().getStringExtra(CLOUDID);
        mPurpose = getIntent().getStringExtra(PAY_PURPOSE);

        if (!GeneralUtil.isEmpty(mPrice+"")) {
            pay_mode_price.setText("¥" + GeneralUtil.getProductPrice(mPrice));
        }

        if (!GeneralUtil.isEmpty(mPurpose)) {
            payPurpose.setText("您正在申请成为"+mPurpose+"，即将支付服务费：");
        }else{
            payPurpose.setText("您正在申请成为食安创客,即将支付服务费：");
        }

        mToken = WPSCConfig.getInstance(getApplicationContext()).getNewLoginToken();
        // Login is attempted only when both the account and the password were passed; otherwise
        // the already stored token is used as is.
        if(!GeneralUtil.isEmpty(mCloudID)&&!GeneralUtil.isEmpty(mPassword)) {
            mPresenter.login(mCloudID, mPassword);
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            // Each row tap makes its own checkbox the single selected method.
            case R.id.pay_wlt_view:
                checkButton(pay_wlt_cb);
                break;
            case R.id.pay_unionpay_view:
                checkButton(pay_unionpay_cb);
                break;
            case R.id.pay_jh_view:
                checkButton(pay_jh_cb);
                break;



            case R.id.pay_mode_next_btn:// 去支付

                // The checks run in order, so only the first checked method is acted on; with none
                // checked, the tap does nothing.
                if (pay_wlt_cb.isChecked()) {
                    Intent intent = new Intent(this, WltPayActivity.class);
                    intent.putExtra(ORDERID,mOrderId);
                    intent.putExtra(ORDERTYPE,mOrderType);
                    intent.putExtra(PRICE,mPrice);
                    startActivity(intent);
                }else if(pay_unionpay_cb.isChecked()){// 银联支付

                    // No request is sent without a token and an order ID, and the response arrives
                    // in showDataSuccess.
                    if (!GeneralUtil.isEmpty(mToken)&&!GeneralUtil.isEmpty(mOrderId))
                        mPresenter.upPay(mToken,mOrderId,mOrderType);

                }else if(pay_jh_cb.isChecked()){
                    // The transfer screen is started without any order extras.
                    Intent intent = new Intent(this, TransferPayActivity.class);
                    startActivity(intent);


                }
                break;

            default:
                break;

        }

    }
    private void checkButton(CheckBox bt){
        // Clears all three boxes before checking the chosen one, so the three boxes act like a
        // radio group.
        pay_wlt_cb.setChecked(false);
        pay_unionpay_cb.setChecked(false);
        pay_jh_cb.setChecked(false);
        bt.setChecked(true);
    }

    @Override
    public void showDataSuccess(UnionpayBean data) {
        super.showDataSuccess(data);

        // Nothing is launched when the response or its tn is empty.
        if (data != null) {
            String rechargeTn = data.getTn();
            // 用交易流水号启动银联支付控件
            if (!GeneralUtil.isEmpty(rechargeTn))
            UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, rechargeTn, "00");
        }
    }


    /**
     * 处理银联支付控件返回的支付结果：success、fail、cancel
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored. Otherwise pay_result selects the outcome, compared
        // without regard to case, and any unrecognised value does nothing.
        if(data!=null) {
            String msg;
            String pay_result = data.getExtras().getString(PAY_RESULT);
            if(pay_result.equalsIgnoreCase(PAY_SUCCESS)){
                // On success, the order ID is passed on to the confirmation screen.
                Intent intent = new Intent(this, PaySuccessActivity.class);
                intent.putExtra("OrderId", mOrderId);
                startActivity(intent);
            }else if(pay_result.equalsIgnoreCase(PAY_FAIL)){
                msg="支付失败！";
                ToastShow.getInstance(getApplicationContext()).toastShow(msg, ToastShow.INFO_FLAG);
            }else if(pay_result.equalsIgnoreCase(PAY_CANCEL)){
                msg="您已取消了本次订单的支付！ ";
                ToastShow.getInstance(getApplicationContext()).toastShow(msg, ToastShow.INFO_FLAG);
            }

        }
    }


    @Override
    public void loginSuccess(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            // Stores the logged-in user, registers the device for push under its cloud ID, then
            // re-reads the token that upPay will send.
            WPSCConfig.getInstance(getApplicationContext()).setUserInfo(userInfoBean,true);
            initXg(userInfoBean.getCloudID());
            mToken = WPSCConfig.getInstance(getApplicationContext()).getNewLoginToken();
        }
    }

    public void initXg(String account) {
        // Debug mode is switched on before registering, and both callbacks only log the outcome.
        XGPushConfig.enableDebug(this, true);
        Context context = getApplicationContext();
        XGPushManager.registerPush(context, account,
                new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        MLog.i("mus", "注册成功，设备token为：" + data.toString());
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        MLog.i("mus", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                    }
                });
    }

/**
 * Closes this screen when a PaySuccessEvent is delivered through the event bus.
 */
@Subscribe
    public void paySuccessEvent(PaySuccessEvent event){
        finish();
}


    @Override
    protected void onDestroy() {
        // The base teardown runs first, and then the presenter's unsubcrible is called if a
        // presenter was ever created.
        super.onDestroy();
        if(mPresenter!=null)
            mPresenter.unsubcrible();
    }
}

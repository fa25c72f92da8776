/*
 * Confirmation screen shown after payment. It reads the order id from the launching intent and
 * posts it on the default EventBus as a PaySuccessEvent so other subscribers can react. The
 * toolbar back icon and the text view both just close the screen.
 */
package com.jalleza.wpsc.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.base.BaseActivity;
import com.jalleza.wpsc.event.PaySuccessEvent;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.widget.view.MyToolbar;

import de.greenrobot.event.EventBus;

public class PaySuccessActivity extends BaseActivity {
    private static final String TAG = "PaySuccessActivity";
    @Bind(R.id.pay_success_toolbar)
    MyToolbar mToolbar;
    @Bind(R.id.paysuccess_tv)
    TextView paysuccessTv;
    private String mOrderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initToolbar() {
        new MyToolbar.Builder(mToolbar).setTitle("支付订单-支付成功")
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
        paysuccessTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing "OrderId" extra yields null, and that null is still posted in the event.
        mOrderId = getIntent().getStringExtra("OrderId");
        MLog.v(TAG,"支付成功，回调的EventBus接受");
        EventBus.getDefault().post(new PaySuccessEvent(mOrderId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after the base activity's onCreate has run, through the
        // PaySuccessActivity$$ViewBinder class.
        ButterKnife.bind(this);
    }
}

// Stand-in for the UnionPay payment plug-in's screen com.unionpay.uppay.PayActivity (no registry
// serves the SDK). It never pays: whatever the trade number, mode, date or setting, the result it
// hands back is pay_result=cancel, set as soon as it opens, so leaving it any way answers cancel.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalleza.wpsc.R;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uppay_activity);
        setResult(RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
        ((TextView) findViewById(R.id.uppay_tn)).setText(getIntent().getStringExtra("tn"));
        findViewById(R.id.uppay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

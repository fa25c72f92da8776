// Stand-in for the UnionPay payment plug-in's com.unionpay.UPPayAssistEx (no registry serves the
// SDK; payment is an outside service): opens the given pay activity for the trade number with
// startActivityForResult. The stand-in PayActivity never pays (see there).
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;
    private static final int PLUGIN_VALID = 0;
    private static final int PLUGIN_NOT_FOUND = -1;

    public static int startPayByJAR(Context context, Class<?> payActivity, String spId, String sysProvider,
                                    String tn, String mode) {
        if (!(context instanceof Activity) || payActivity == null || TextUtils.isEmpty(tn)) {
            return PLUGIN_NOT_FOUND;
        }
        Intent intent = new Intent(context, payActivity);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        intent.putExtra("spId", spId);
        intent.putExtra("sysProvider", sysProvider);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return PLUGIN_VALID;
    }
}

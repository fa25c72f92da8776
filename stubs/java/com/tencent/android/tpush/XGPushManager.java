// Stand-in for Tencent XG push's com.tencent.android.tpush.XGPushManager (no registry serves the
// SDK; the push service is a device service). registerPush binds the account to this device's
// token (made once and kept in the app's preferences), answers the callback on the main thread
// with the token, and reports the registration to the app's XGPushBaseReceiver as the push
// service does, by a FEEDBACK broadcast.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {
    private static final String PREFS = "xg_push_stub";
    private static final String KEY_TOKEN = "token";

    public static void registerPush(Context context, final String account, final XGIOperateCallback callback) {
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(account)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFail(null, XGPushBaseReceiver.ERROR_INVALID_ACCOUNT, "account is empty");
                    }
                    sendRegisterFeedback(app, XGPushBaseReceiver.ERROR_INVALID_ACCOUNT, account, "");
                }
            });
            return;
        }
        final String token = token(app);
        if (XGPushConfig.debug) {
            Log.d("XGPushManager", "registerPush account=" + account + " token=" + token);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(token, 0);
                }
                sendRegisterFeedback(app, 0, account, token);
            }
        });
    }

    private static synchronized String token(Context app) {
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    private static void sendRegisterFeedback(Context app, int errorCode, String account, String token) {
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK);
        intent.setPackage(app.getPackageName());
        intent.putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_REGISTER);
        intent.putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, errorCode);
        intent.putExtra(XGPushBaseReceiver.EXTRA_ACCOUNT, account);
        intent.putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token);
        app.sendBroadcast(intent);
    }
}

// Stand-in for Tencent XG push's com.tencent.android.tpush.XGPushBaseReceiver (no registry serves
// the SDK). The push service talks to the app by broadcasts to this receiver (declared in the
// manifest with the two actions below); it turns them into the on... calls:
//   ACTION_PUSH_MESSAGE with EXTRA_TITLE, EXTRA_CONTENT, EXTRA_CUSTOM_CONTENT -> onTextMessage
//   ACTION_FEEDBACK with EXTRA_TYPE =
//     TYPE_REGISTER (EXTRA_ERROR_CODE, EXTRA_ACCOUNT, EXTRA_TOKEN)      -> onRegisterResult
//     TYPE_UNREGISTER (EXTRA_ERROR_CODE)                                -> onUnregisterResult
//     TYPE_SET_TAG / TYPE_DELETE_TAG (EXTRA_ERROR_CODE, EXTRA_TAG)     -> onSetTagResult / onDeleteTagResult
//     TYPE_NOTIFICATION_SHOWN (EXTRA_TITLE, EXTRA_CONTENT, EXTRA_CUSTOM_CONTENT) -> onNotifactionShowedResult
//     TYPE_NOTIFICATION_CLICKED (same extras)                           -> onNotifactionClickedResult
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_TAG = "tag";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";

    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_UNREGISTER = "unregister";
    public static final String TYPE_SET_TAG = "set_tag";
    public static final String TYPE_DELETE_TAG = "delete_tag";
    public static final String TYPE_NOTIFICATION_SHOWN = "notification_shown";
    public static final String TYPE_NOTIFICATION_CLICKED = "notification_clicked";

    public static final int ERROR_INVALID_ACCOUNT = 10004;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        String custom = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(title, content, custom));
            return;
        }
        if (!ACTION_FEEDBACK.equals(intent.getAction())) {
            return;
        }
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (TYPE_REGISTER.equals(type)) {
            onRegisterResult(context, errorCode, new XGPushRegisterResult(
                    intent.getStringExtra(EXTRA_ACCOUNT), intent.getStringExtra(EXTRA_TOKEN)));
        } else if (TYPE_UNREGISTER.equals(type)) {
            onUnregisterResult(context, errorCode);
        } else if (TYPE_SET_TAG.equals(type)) {
            onSetTagResult(context, errorCode, intent.getStringExtra(EXTRA_TAG));
        } else if (TYPE_DELETE_TAG.equals(type)) {
            onDeleteTagResult(context, errorCode, intent.getStringExtra(EXTRA_TAG));
        } else if (TYPE_NOTIFICATION_SHOWN.equals(type)) {
            onNotifactionShowedResult(context, new XGPushShowedResult(title, content, custom));
        } else if (TYPE_NOTIFICATION_CLICKED.equals(type)) {
            onNotifactionClickedResult(context, new XGPushClickedResult(title, content, custom));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt);
}

/*
 * Receives Tencent XG push callbacks and turns them into in-app signals. When a notification is
 * shown, custom content carrying a title and url becomes a PushMessageEvent on the EventBus;
 * without custom content, the notification text is toasted instead. Pass-through text messages go
 * to showNotification, which parses title, content and url from JSON. It builds a PendingIntent to
 * PushWebActivity when a url is present or to MainActivity otherwise, and adds a system
 * notification only when isAppRunningForeground reports the app is not in front. Registration
 * results are logged.
 */
package com.jalleza.wpsc.receiver;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalleza.wpsc.event.PushMessageEvent;
import com.jalleza.wpsc.ui.PushWebActivity;
import com.jalleza.wpsc.ui.main.MainActivity;
import com.jalleza.wpsc.util.GeneralUtil;
import com.jalleza.wpsc.util.MLog;
import com.jalleza.wpsc.util.NotificationUtils;
import com.jalleza.wpsc.util.ToastShow;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushReceiver extends XGPushBaseReceiver {

    @Override
    //通知信息显示
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult notifiShowedRlt) {
        String notifyString = notifiShowedRlt.getContent();
        String customContent = notifiShowedRlt.getCustomContent();
        MLog.i("mus", "content: " + notifyString + "   customContent: " + customContent);

        // A payload such as {"title":"A","url":"u"} yields an event whose body is the notification
        // text. An empty payload falls back to a toast of that text.
        if (!GeneralUtil.isEmpty(customContent)) {
            try {
                JSONObject jsonObject = new JSONObject(customContent);
                // getString throws JSONException when title or url is missing, so such a payload
                // posts no event and only prints the stack trace.
                String title = jsonObject.getString("title");
                String url = jsonObject.getString("url");
                EventBus.getDefault().post(new PushMessageEvent(title, notifyString, url, true));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The foreground check here is only logged; the toast is shown either way.
            MLog.i("mus", isAppRunningForeground(context) + "");
            ToastShow.getInstance(context).toastShow(notifyString, ToastShow.PUSH_MESSAGE_FLAG);
        }
    }

    /**
     * Finds this process by pid in the running-process list and reports whether its importance is
     * IMPORTANCE_FOREGROUND. A null or empty list, or no entry with this pid, counts as
     * background.
     */
    public boolean isAppRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The task list holds only this app's own tasks, so this process's importance tells
        // whether the app is in front.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = activityManager.getRunningAppProcesses();
        // 没有进程时视为不在前台
        if (runningAppProcessInfos == null || runningAppProcessInfos.isEmpty()) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfos) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    @Override
    //通知信息被点击时回调该函数
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult notifiClickedRlt) {

    }

    @Override
    //设备注册以及反注册时回调该函数
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Error code 0 is treated as success; any other code is appended to the failure text, and
        // either text is then logged.
        if (errorCode == 0) {
            text = message + "注册成功";
            // 在这里拿token
            String token = message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        MLog.i("mus", text);
    }

    @Override
    //标签设置回调
    public void onSetTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    //标签删除回调
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    //透传消息
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        MLog.i("mus", text);
        // 获取自定义key-value
        String customContent = message.getContent();
        // The message content, not its title, holds the JSON that showNotification parses. Empty
        // content makes it return at once.
        showNotification(context, customContent);
    }

    @Override
    //反注册回调
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode != 0) {
            text = "反注册失败" + errorCode;
        }
    }

    private void showNotification(Context context, String jsonContent) {
        Intent resultIntent;
        if (TextUtils.isEmpty(jsonContent))
            return;
        // All three keys are read with getString before anything is built. A missing title,
        // content or url therefore ends in the catch block with no event, toast or notification.
        try {
            JSONObject jsonObject = new JSONObject(jsonContent);
            String title = jsonObject.getString("title");
            String content = jsonObject.getString("content");
            String url = jsonObject.getString("url");
            PendingIntent contentIntent;
            // A non-empty url, as in {"title":"T","content":"C","url":"u"}, opens PushWebActivity
            // with url and title extras and posts a PushMessageEvent. An empty url toasts the
            // content and targets MainActivity instead.
            if (!GeneralUtil.isEmpty(url)) {
                resultIntent = new Intent(context, PushWebActivity.class);
                resultIntent.putExtra("url", url);
                resultIntent.putExtra("title", title);
                // Request code 0 with FLAG_UPDATE_CURRENT means one PendingIntent is shared per
                // target activity. The newest url and title therefore replace the extras of any
                // earlier one still pending.
                contentIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                EventBus.getDefault().post(new PushMessageEvent(title, content, url, true));
            } else {
                ToastShow.getInstance(context).toastShow(content, ToastShow.PUSH_MESSAGE_FLAG);
                resultIntent = new Intent(context, MainActivity.class);
                contentIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // While the app is in front, only the event or the toast appears. The system
            // notification is added only when the app's process is not in the foreground.
            if (!isAppRunningForeground(context)) { //APP在后台时，显示通知
                NotificationUtils.showNotification(context, title, content, contentIntent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Posts a system notification with the given title, text and tap action, using the app icon and
 * default sound, vibration and lights.
 */
package com.jalleza.wpsc.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v7.app.NotificationCompat;

import com.jalleza.wpsc.R;

import java.util.Calendar;

public class NotificationUtils {
    public static void showNotification(Context mContext, String title,String details,PendingIntent mPendingIntent) {
        NotificationManager mNotificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Casting the millisecond clock to int keeps its low 32 bits, so calls in different
        // milliseconds get different ids and stack rather than replace one another.
        int mNotificationId = (int) Calendar.getInstance().getTimeInMillis();
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                mContext);
        mBuilder.setTicker(title);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(details);
        // Tapping the notification dismisses it.
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(R.mipmap.icon);
        mBuilder.setContentIntent(mPendingIntent);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        Notification mNotification = mBuilder.build();
        mNotificationManager.notify(mNotificationId, mNotification);
    }
}

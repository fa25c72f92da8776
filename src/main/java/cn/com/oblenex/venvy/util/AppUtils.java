/*
 * Small static helpers for the player: timestamps and duration text, JSON encoding of maps,
 * activity meta-data lookup and an empty-string test.
 */
package cn.com.oblenex.venvy.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * Describe:常用一些方法 <br/>
 */
public final class AppUtils {
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Whole seconds only, e.g. 3725000 ms is 3725 s, giving "01:02:05"; under one hour the hours
     * are dropped, so 65000 ms gives "01:05".
     */
    public static String formatDuration(long durationMillis) {//格式化时长
        int totalSeconds = (int) (durationMillis / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    public static <T> String toJson(Map<String, T> stringObjectMap) {
        // 不要格式化html特殊字符
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson gson = builder.create();
        return gson.toJson(stringObjectMap);
    }

    public static String getAppKey(Activity activity) {
        // The activity must be declared with meta-data, because a null info from the lookup or a
        // null metaData is dereferenced here.
        return getActivityInfo(activity).metaData.getString("app_key");
    }

    public static String getBundleId(Activity activity) {
        return getActivityInfo(activity).metaData.getString("app_bundleId");
    }

    /**
     * A missing component is only printed, and null is returned to the caller.
     */
    private static ActivityInfo getActivityInfo(Activity activity) {
        ActivityInfo activityInfo = null;
        try {
            ComponentName componentName = activity.getComponentName();
            PackageManager packageManager = activity.getPackageManager();
            activityInfo = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return activityInfo;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}

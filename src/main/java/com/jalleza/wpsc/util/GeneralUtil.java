package com.jalleza.wpsc.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GeneralUtil {
    private static long lastClickTime;

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * The versionName of this app, or "" when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The current date and time, "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNewDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * The app's download directory on external storage, created when missing; no trailing slash.
     */
    public static String getDataDirectory() {
        File dir = new File(Environment.getExternalStorageDirectory(), "wpsc");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The package name of the APK at apkPath, or null when there is no readable APK there.
     */
    public static String getOneApkPackageName(String apkPath, Context context) {
        if (!new File(apkPath).isFile()) {
            return null;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? null : info.packageName;
    }

    /**
     * Opens the installer for the APK at apkPath.
     */
    public static void installApp(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * True when called again within half a second of the previous call.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && time - lastClickTime < 500;
        lastClickTime = time;
        return fast;
    }

    /**
     * Opens the dialer with telUri ("tel:..."); works from the application context.
     */
    public static void gotoPhone(Context context, String telUri) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telUri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean checkAppIsInstall(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A new mutable parameter map holding the login token under "Token".
     */
    public static Map<String, String> getTokenMap(String token) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Token", token);
        return map;
    }

    /**
     * The price with two decimals, e.g. "12.50".
     */
    public static String getProductPrice(double price) {
        return String.format(Locale.US, "%.2f", price);
    }

    /**
     * A duration in seconds (the server's PlayTime) as "mm:ss".
     */
    public static String timeParse(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobile(CharSequence mobile) {
        return mobile != null && mobile.toString().trim().matches("1\\d{10}");
    }

    /**
     * The date as "yyyy年M月d", the birthday text that IdentityActivity splits at 年 and 月.
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy年M月d", Locale.CHINA).format(date);
    }
}

package com.jalleza.wpsc.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceUtil {
    /**
     * A stable per-device text: the ANDROID_ID, or the build fingerprint where there is none.
     */
    public static String getDeviceInfo(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return GeneralUtil.isEmpty(androidId) ? Build.FINGERPRINT : androidId;
    }
}

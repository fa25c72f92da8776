/*
 * Switches an activity's requested orientation between landscape and portrait, and reports whether
 * the current configuration is portrait.
 */
package cn.com.oblenex.venvy.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

/**
 * 播放器的屏幕方向切换管理
 */
public final class OrientationUtils {
    public static void toggleOrientation(Activity activity) {
        // Any requested orientation other than landscape, unspecified included, becomes landscape;
        // only landscape goes back to portrait.
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public static boolean isPortrait(Context context) {
        // Reads the applied configuration, which can differ from the requested orientation until
        // the change takes effect.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}

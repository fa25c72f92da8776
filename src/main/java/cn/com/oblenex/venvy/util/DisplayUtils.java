/*
 * Returns the full screen size in pixels, using real display metrics on API 17 and later and
 * reflection on older versions, with resource metrics as the last fallback.
 */
package cn.com.oblenex.venvy.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public final class DisplayUtils {

    public static Pair<Integer, Integer> getScreenSize(Context context) {
        // getRealMetrics counts the whole display, including areas taken by system decorations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {//新方法(可行)

            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getRealMetrics(displayMetrics);
            return new Pair<>(displayMetrics.widthPixels, displayMetrics.heightPixels);
        } else {//反射方法
            return getRawScreenSize(context);
        }
    }

    /**
     * Any failure of the reflective calls, such as a missing method, falls back to the context's
     * resource display metrics, which describe the application's area rather than the raw display.
     */
    private static Pair<Integer, Integer> getRawScreenSize(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Method getRawWidth = Display.class.getMethod("getRawWidth");
            Method getRawHeight = Display.class.getMethod("getRawHeight");
            Integer realWidth = (Integer) getRawWidth.invoke(display);
            Integer realHeight = (Integer) getRawHeight.invoke(display);
            return new Pair<>(realWidth, realHeight);
        } catch (Exception e) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return new Pair<>(metrics.widthPixels, metrics.heightPixels);
        }
    }

}

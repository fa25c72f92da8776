package cn.com.oblenex.venvy.util;

import android.content.Context;

/**
 * Screen size in pixels (as DisplayUtils measures it) and dp conversion.
 */
public final class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenSize(context).first;
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtils.getScreenSize(context).second;
    }

    /**
     * Rounds to the nearest pixel; for example 33 dp at density 2 gives 66.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

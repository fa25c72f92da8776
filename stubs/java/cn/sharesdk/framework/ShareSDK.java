// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (no registry serves the SDK; sharing is
// done by other apps on the device): keeps the app context and hands out the named platform.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    private static Context context;

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    public static Platform getPlatform(String name) {
        return new Platform(context, name);
    }
}

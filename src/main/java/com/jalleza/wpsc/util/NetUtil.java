/*
 * Reports connectivity through the application singleton, so callers need no Context.
 */
package com.jalleza.wpsc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalleza.wpsc.MyApplication;

public class NetUtil {
    /**
     * Whether the application has a connected network.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as offline, and so
        // does a network that is still connecting.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

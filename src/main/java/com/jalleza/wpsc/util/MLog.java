package com.jalleza.wpsc.util;

import android.util.Log;

/**
 * Log wrapper; messages of any type are written as text.
 */
public class MLog {
    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void v(String tag, Object msg) {
        Log.v(tag, String.valueOf(msg));
    }
}

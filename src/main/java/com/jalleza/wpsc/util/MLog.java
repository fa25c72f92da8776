package com.jalleza.wpsc.util;

import android.util.Log;

/**
 * Log wrapper; messages of any type are written as text, and nothing is logged when DEBUG is off.
 */
public class MLog {
    public static boolean DEBUG = true;

    public static void i(String tag, Object msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void v(String tag, Object msg) {
        if (DEBUG) {
            Log.v(tag, String.valueOf(msg));
        }
    }
}

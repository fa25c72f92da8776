package cn.com.oblenex.venvy.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps play positions in the default shared preferences, where the player reads them back.
 */
public final class PositionStore {

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void putFloat(Context context, String key, float value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat(key, value).apply();
    }
}

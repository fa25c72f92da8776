// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.pragma.DebugLog (no registry serves
// ijkplayer): debug logging through android.util.Log.
package tv.danmaku.ijk.media.player.pragma;

import android.util.Log;

import java.util.Locale;

public class DebugLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void dfmt(String tag, String fmt, Object... args) {
        Log.d(tag, args == null || args.length == 0 ? fmt : String.format(Locale.US, fmt, args));
    }
}

// Stand-in for Tencent XG push's com.tencent.android.tpush.XGPushConfig (no registry serves the
// SDK): only the debug switch, which makes the stand-in log what it does.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    static volatile boolean debug;

    public static void enableDebug(Context context, boolean debug) {
        XGPushConfig.debug = debug;
    }
}

// Stand-in for lib-zxing's com.uuzuche.lib_zxing.activity.CodeUtils (no registry serves the
// library): the callback through which CaptureFragment reports a scan.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public class CodeUtils {

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();

        /** The user asked for help finding the code (the tip under the viewfinder). */
        void onScanTip();
    }
}

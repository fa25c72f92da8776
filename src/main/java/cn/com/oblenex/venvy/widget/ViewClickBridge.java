/*
 * Passes clicks on a view to a native handler tied to the MediaController it was built with.
 */
package cn.com.oblenex.venvy.widget;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener bound strongly to a MediaController. onClick is native.
 */
final class ViewClickBridge implements View.OnClickListener {
    /**
     * Strong reference, so a view holding this listener keeps the controller reachable.
     */
    MediaController controller;

    static {
        fixHelper.fixfunc(new int[]{585, 586});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ViewClickBridge(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public native void onClick(View v);
}

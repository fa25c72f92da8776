/*
 * Sends click events from a view to native code, together with the MediaController handed to the
 * constructor.
 */
package cn.com.oblenex.venvy.widget;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener holding a strong MediaController reference. onClick is implemented natively.
 */
final class ViewClickForwarder implements View.OnClickListener {
    /**
     * Not weak like ForwardingHandler's reference, so a view holding this listener keeps the
     * controller alive.
     */
    MediaController controller;

    static {
        fixHelper.fixfunc(new int[]{787, 788});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ViewClickForwarder(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public native void onClick(View v);
}

/*
 * Forwards a dialog's dismiss event to native code that has the MediaController passed in at
 * construction.
 */
package cn.com.oblenex.venvy.widget;

import a.does.not.Exists2;

import android.content.DialogInterface;
import android.os.Build;

import com.ali.fixHelper;

/**
 * Dialog dismiss listener holding a strong MediaController reference. onDismiss is implemented
 * natively.
 */
final class DismissForwarder implements DialogInterface.OnDismissListener {
    /**
     * Held strongly, so the controller cannot be collected while the dialog keeps this listener.
     */
    MediaController controller;

    static {
        fixHelper.fixfunc(new int[]{1028, 1029});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    DismissForwarder(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public native void onDismiss(DialogInterface dialog);
}

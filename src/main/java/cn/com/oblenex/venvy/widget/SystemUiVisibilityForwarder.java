/*
 * Listener for changes in system UI visibility that holds the MediaController passed to its
 * constructor; the native callback receives the new visibility flags as an int bitmask.
 */
package cn.com.oblenex.venvy.widget;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class SystemUiVisibilityForwarder implements View.OnSystemUiVisibilityChangeListener {
    MediaController controller;

    static {
        fixHelper.fixfunc(new int[]{898, 899});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    SystemUiVisibilityForwarder(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public native void onSystemUiVisibilityChange(int visibility);
}

/*
 * Routes a view's clicks to a native onClick that works with the MediaController supplied at
 * construction.
 */
package cn.com.oblenex.venvy.widget;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * Click listener keeping a strong MediaController reference. onClick is implemented natively.
 */
final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Held strongly, so any view keeping this listener also keeps the controller reachable.
     */
    MediaController controller;

    static {
        fixHelper.fixfunc(new int[]{448, 449});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ViewClickDispatcher(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public native void onClick(View v);
}

/*
 * View click listener that keeps a reference to its MediaController; each click passes the clicked
 * view to a native onClick, where the response is decided.
 */
package cn.com.oblenex.venvy.widget;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class ViewClickRelay implements View.OnClickListener {
    MediaController controller;

    static {
        fixHelper.fixfunc(new int[]{774, 775});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ViewClickRelay(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public native void onClick(View v);
}

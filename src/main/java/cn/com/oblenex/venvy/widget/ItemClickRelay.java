/*
 * AdapterView item-click listener that keeps the MediaController given to its constructor; each
 * click goes to the native onItemClick with the parent, the clicked view, its position and row id.
 */
package cn.com.oblenex.venvy.widget;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

final class ItemClickRelay implements AdapterView.OnItemClickListener {
    MediaController controller;

    static {
        fixHelper.fixfunc(new int[]{999, 1000});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ItemClickRelay(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
}

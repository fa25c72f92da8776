/*
 * Item-click listener for an AdapterView, bound to one MediaController when it is built; the
 * native onItemClick decides the response from the parent, the clicked view, its adapter position
 * and row id.
 */
package cn.com.oblenex.venvy.widget;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

final class ListItemClickForwarder implements AdapterView.OnItemClickListener {
    MediaController controller;

    static {
        fixHelper.fixfunc(new int[]{702, 703});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ListItemClickForwarder(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
}

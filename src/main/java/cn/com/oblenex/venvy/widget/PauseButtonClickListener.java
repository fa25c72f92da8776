/*
 * Holds the controller it was built with. A tap hands the toggle to doPauseResume and then calls
 * show, so each tap also restarts the hide countdown.
 */
package cn.com.oblenex.venvy.widget;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * The play/pause button: toggles playback and keeps the controls up.
 */
final class PauseButtonClickListener implements View.OnClickListener {
    MediaController controller;

    static {
        fixHelper.fixfunc(new int[]{609, 610});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    PauseButtonClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.doPauseResume();
        controller.show(MediaController.DEFAULT_TIMEOUT);
    }
}

package cn.com.oblenex.venvy.i;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * The play/pause button: toggles playback and keeps the controls up.
 */
final class ViewClickAdapter implements View.OnClickListener {
    MediaController listener;

    static {
        fixHelper.fixfunc(new int[]{609, 610});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ViewClickAdapter(MediaController listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.doPauseResume();
        listener.show(MediaController.DEFAULT_TIMEOUT);
    }
}

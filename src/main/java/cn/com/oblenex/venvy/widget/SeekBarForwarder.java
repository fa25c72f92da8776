/*
 * Turns seek bar drags into player seeks and pauses the controller's progress refresh while the
 * thumb is held. Touch start sets mDragging and drops queued SHOW_PROGRESS messages. Touch stop
 * clears mDragging, redraws the bar and restarts the hide timeout.
 */
package cn.com.oblenex.venvy.widget;

import a.does.not.Exists2;

import android.os.Build;
import android.widget.SeekBar;

import cn.com.oblenex.venvy.util.AppUtils;

import com.ali.fixHelper;

/**
 * SeekBar listener holding a strong MediaController reference.
 */
final class SeekBarForwarder implements SeekBar.OnSeekBarChangeListener {
    MediaController controller;

    static {
        fixHelper.fixfunc(new int[]{964, 965, 966, 967});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    SeekBarForwarder(MediaController controller) {
        this.controller = controller;
    }

    /**
     * fromUser separates drags from programmatic progress changes.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A null player also returns early, so no seek is attempted without one.
        if (!fromUser || controller.mPlayer == null) {
            return;
        }
        // Treats progress as thousandths of the duration, so 250 on a 120000 ms video seeks to
        // 30000 ms.
        long position = controller.mPlayer.getDuration() * progress / 1000L;
        controller.mPlayer.seekTo(position);
        controller.mCurrentTime.setText(AppUtils.formatDuration(position));
    }

    /**
     * While dragging, the controls stay and the bar is not moved by the player.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // 3600000 ms is one hour, so the controls stay up for the whole drag.
        controller.show(3600000);
        controller.mDragging = true;
        // A pending SHOW_PROGRESS would call setProgress and pull the thumb back to the player
        // position mid-drag.
        controller.mHandler.removeMessages(MediaController.SHOW_PROGRESS);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        controller.mDragging = false;
        // Redraws the bar once, because the refresh loop was stopped when the drag began.
        controller.setProgress();
        controller.show(MediaController.DEFAULT_TIMEOUT);
    }
}

package cn.com.oblenex.venvy.i;

import a.does.not.Exists2;

import android.os.Build;
import android.widget.SeekBar;

import cn.com.oblenex.venvy.util.AppUtils;

import com.ali.fixHelper;

/**
 * SeekBar listener holding a strong MediaController reference.
 */
final class SeekBarForwarder implements SeekBar.OnSeekBarChangeListener {
    MediaController listener;

    static {
        fixHelper.fixfunc(new int[]{964, 965, 966, 967});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    SeekBarForwarder(MediaController listener) {
        this.listener = listener;
    }

    /**
     * fromUser separates drags from programmatic progress changes.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser || listener.mPlayer == null) {
            return;
        }
        long position = listener.mPlayer.getDuration() * progress / 1000L;
        listener.mPlayer.seekTo(position);
        listener.mCurrentTime.setText(AppUtils.formatDuration(position));
    }

    /**
     * While dragging, the controls stay and the bar is not moved by the player.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        listener.show(3600000);
        listener.mDragging = true;
        listener.mHandler.removeMessages(MediaController.SHOW_PROGRESS);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        listener.mDragging = false;
        listener.setProgress();
        listener.show(MediaController.DEFAULT_TIMEOUT);
    }
}

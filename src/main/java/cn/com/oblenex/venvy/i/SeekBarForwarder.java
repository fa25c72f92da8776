package cn.com.oblenex.venvy.i;

import a.does.not.Exists2;

import android.os.Build;
import android.widget.SeekBar;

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
     * fromUser separates drags from programmatic progress changes. All three callbacks are native.
     */
    @Override
    public native void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    @Override
    public native void onStartTrackingTouch(SeekBar seekBar);

    @Override
    public native void onStopTrackingTouch(SeekBar seekBar);
}

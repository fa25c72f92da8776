/*
 * Handler that reaches its MediaController only through a weak reference, so queued messages don't
 * hold the controller in memory, and it ignores messages after the controller is collected.
 */
package cn.com.oblenex.venvy.widget;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

import java.lang.ref.WeakReference;

final class ForwardingHandler extends Handler {
    private WeakReference<MediaController> controllerRef;

    static {
        fixHelper.fixfunc(new int[]{658, 659});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public ForwardingHandler(MediaController controller) {
        controllerRef = new WeakReference<>(controller);
    }

    /**
     * FADE_OUT hides the controls; SHOW_PROGRESS refreshes the seek bar and comes back at the next
     * whole second while the controls show and the video plays.
     */
    @Override
    public void handleMessage(Message msg) {
        MediaController controller = controllerRef.get();
        if (controller == null) {
            return;
        }
        switch (msg.what) {
            case MediaController.FADE_OUT:
                controller.hide();
                break;
            case MediaController.SHOW_PROGRESS:
                long pos = controller.setProgress();
                // The loop stops once the user drags, the controls hide, the player is null or
                // playback pauses; another SHOW_PROGRESS must be sent to restart it.
                if (!controller.mDragging && controller.mShowing && controller.mPlayer != null && controller.mPlayer.isPlaying()) {
                    // Subtracting pos % 1000 aligns updates to whole seconds: at pos 2350 the
                    // delay is 650 ms, so the next update comes near 3000.
                    sendMessageDelayed(obtainMessage(MediaController.SHOW_PROGRESS), 1000 - (pos % 1000));
                }
                break;
        }
    }
}

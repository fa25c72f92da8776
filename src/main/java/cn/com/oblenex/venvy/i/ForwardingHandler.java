package cn.com.oblenex.venvy.i;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

import java.lang.ref.WeakReference;

final class ForwardingHandler extends Handler {
    /**
     * Weak, so queued messages do not keep the controller alive. It may already be cleared when
     * handleMessage runs.
     */
    private WeakReference<MediaController> listenerRef;

    static {
        fixHelper.fixfunc(new int[]{658, 659});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, which must already
     * exist.
     */
    public ForwardingHandler(MediaController listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public native void handleMessage(Message msg);
}

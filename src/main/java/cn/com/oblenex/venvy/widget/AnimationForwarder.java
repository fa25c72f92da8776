/*
 * Passes animation start, end and repeat events to native handlers, which run with the
 * MediaController given at construction.
 */
package cn.com.oblenex.venvy.widget;

import a.does.not.Exists2;

import android.os.Build;
import android.view.animation.Animation;

import com.ali.fixHelper;

/**
 * Animation listener keeping a strong MediaController reference. The start, end and repeat
 * callbacks are all native.
 */
final class AnimationForwarder implements Animation.AnimationListener {
    /**
     * This is a strong reference, so the controller stays reachable while an animation holds this
     * listener.
     */
    MediaController controller;

    static {
        fixHelper.fixfunc(new int[]{958, 959, 960, 961});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Stores the controller as given, without a null check.
     */
    AnimationForwarder(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public native void onAnimationStart(Animation animation);

    @Override
    public native void onAnimationEnd(Animation animation);

    @Override
    public native void onAnimationRepeat(Animation animation);
}

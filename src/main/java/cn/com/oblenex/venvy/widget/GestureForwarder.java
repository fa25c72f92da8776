package cn.com.oblenex.venvy.widget;

import a.does.not.Exists2;

import android.os.Build;

import cn.com.oblenex.venvy.param.MediaContollerTouchListener;

import com.ali.fixHelper;

/**
 * Receives MediaContollerTouchListener gesture callbacks for a strongly held MediaController.
 */
final class GestureForwarder implements MediaContollerTouchListener {
    MediaController controller;

    static {
        fixHelper.fixfunc(new int[]{529, 530, 531, 532, 533, 534, 535, 536, 537, 538, 539});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    GestureForwarder(MediaController controller) {
        this.controller = controller;
    }

    /**
     * A tap on the video shows the controls, or hides them when they show. The other callbacks are
     * native; the slide and scale values arrive exactly as the gesture source reports them.
     */
    @Override
    public void onSingleTap() {
        if (controller.isShowing()) {
            controller.hide();
        } else {
            controller.show();
        }
    }

    @Override
    public native void onDoubleTap();

    @Override
    public native void onLongPress();

    @Override
    public native void onGestureBegin();

    @Override
    public native void onGestureEnd();

    @Override
    public native void onLeftSlide(float dts);

    @Override
    public native void onRightSlide(float dts);

    @Override
    public native void onLeftSpeedSlide(float speedPercent);

    @Override
    public native void onRightSpeedSlide(float speedPercent);

    @Override
    public native void onScale(float scale, int type);
}

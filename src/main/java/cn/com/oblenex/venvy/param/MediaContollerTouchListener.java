package cn.com.oblenex.venvy.param;

/**
 * Gestures on the video that the media controller reacts to.
 */
public interface MediaContollerTouchListener {
    void onSingleTap();

    void onDoubleTap();

    void onLongPress();

    void onGestureBegin();

    void onGestureEnd();

    void onLeftSlide(float dts);

    void onRightSlide(float dts);

    void onLeftSpeedSlide(float speedPercent);

    void onRightSpeedSlide(float speedPercent);

    void onScale(float scale, int type);
}

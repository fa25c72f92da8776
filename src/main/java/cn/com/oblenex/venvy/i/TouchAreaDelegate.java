package cn.com.oblenex.venvy.i;

import a.does.not.Exists2;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import com.ali.fixHelper;

/**
 * Touch delegate installed on targetView that pairs it with a separate delegate view and a RectF
 * of extended bounds.
 */
public final class TouchAreaDelegate extends TouchDelegate {

    private View targetView;
    private View delegateView;

    private Rect delegateRect = new Rect();
    private RectF delegateBounds;

    private Rect targetRect = new Rect();
    private Rect tempRect = new Rect();
    private boolean hitTarget;

    static {
        fixHelper.fixfunc(new int[]{1315, 1316});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    private TouchAreaDelegate(View targetView, View delegateView, RectF delegateBounds) {
        // The base bounds and delegate stay null, so TouchDelegate's own onTouchEvent cannot
        // serve. The override below must handle every event.
        super(null, null);
        this.targetView = targetView;
        this.delegateView = delegateView;
        this.delegateBounds = delegateBounds;
    }

    /**
     * 为 targetView 设置触摸代理。
     *
     * @param targetView     自身 View
     * @param delegateView   代理 View
     * @param delegateBounds 扩展的区域设置
     */
    public static void expandTouchArea(final View targetView, final View delegateView, final RectF delegateBounds) {
        // A View holds only one touch delegate, so this replaces any earlier one set on
        // targetView.
        targetView.setTouchDelegate(new TouchAreaDelegate(targetView, delegateView, delegateBounds));
    }

    /**
     * Native. Per the TouchDelegate contract, it returns true when the event is consumed.
     */
    @Override
    public native boolean onTouchEvent(MotionEvent motionEvent);

}

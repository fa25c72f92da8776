package cn.com.oblenex.venvy.widget;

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
        // The base class gets empty bounds; the override below handles every event.
        super(new Rect(), delegateView);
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
     * A gesture that starts on targetView within the delegate view's rect, widened on each side by
     * delegateBounds, goes to the delegate view: at its centre while inside that rect, outside the
     * view when it leaves. Per the TouchDelegate contract, it returns true when the event is
     * consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        targetRect.set(location[0], location[1], location[0] + targetView.getWidth(), location[1] + targetView.getHeight());
        delegateView.getLocationInWindow(location);
        delegateRect.set(location[0], location[1], location[0] + delegateView.getWidth(), location[1] + delegateView.getHeight());
        delegateRect.offset(-targetRect.left, -targetRect.top);
        tempRect.set((int) (delegateRect.left - delegateBounds.left), (int) (delegateRect.top - delegateBounds.top),
                (int) (delegateRect.right + delegateBounds.right), (int) (delegateRect.bottom + delegateBounds.bottom));
        boolean inside = tempRect.contains((int) motionEvent.getX(), (int) motionEvent.getY());
        boolean sendToDelegate = hitTarget;
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                hitTarget = inside;
                sendToDelegate = inside;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hitTarget = false;
                break;
        }
        if (!sendToDelegate) {
            return false;
        }
        if (inside) {
            motionEvent.setLocation(delegateView.getWidth() / 2F, delegateView.getHeight() / 2F);
        } else {
            motionEvent.setLocation(-delegateView.getWidth(), -delegateView.getHeight());
        }
        return delegateView.dispatchTouchEvent(motionEvent);
    }
}

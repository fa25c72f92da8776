/*
 * Checks that TouchAreaDelegate.expandTouchArea lets taps on the parent outside the button's own
 * bounds, but inside the widened area, click the button. A 40 by 40 button is placed at (100, 100)
 * in a FrameLayout and widened by 30 on each side. One tap inside the widened area must click it
 * once, and one tap outside must not.
 */
package cn.com.oblenex.venvy.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A view's touch area widened into its parent with expandTouchArea.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchAreaDelegateTest {
    /**
     * Sends a down and then an up at the same point, 50 ms apart, to the view given (here the
     * parent), so the parent's dispatch decides where the touch goes. Idling the main looper then
     * runs anything the release posted before the click count is read.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTapInTheWidenedAreaClicksTheView() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        Button button = new Button(activity);
        int[] clicks = {0};
        button.setOnClickListener(v -> clicks[0]++);
        // With 100 px margins the button spans 100 to 140 on both axes.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(40, 40);
        params.leftMargin = 100;
        params.topMargin = 100;
        parent.addView(button, params);
        activity.setContentView(parent);
        // Runs the pending layout so the button has real bounds before the touch area is built
        // from them.
        shadowOf(Looper.getMainLooper()).idle();

        // The test expects 30 px added on every side, giving an area of 70 to 170 on both axes:
        // (80, 80) falls inside it but outside the button itself.
        TouchAreaDelegate.expandTouchArea(parent, button, new RectF(30, 30, 30, 30));
        tap(parent, 80, 80);
        assertEquals(1, clicks[0]);
        // (60, 60) lies 10 px outside the widened area, so the count must stay at one.
        tap(parent, 60, 60);
        assertEquals(1, clicks[0]);
    }
}

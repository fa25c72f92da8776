/*
 * Draws a download control in two states: before startAnimating, a white arrow on a filled circle;
 * after it, a white arc and percentage over the same circle. setProgress clamps and stores the
 * value, and both calls only invalidate, so all drawing happens in onDraw from the current fields.
 */
package com.jalleza.wpsc.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalleza.wpsc.R;

/**
 * A round download button: it shows a down arrow until startAnimating(), then a ring that fills
 * with the progress (0-100) and the percentage in its middle.
 */
public class ArrowDownloadButton extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Path mArrow = new Path();
    private final float mDensity;
    private boolean mAnimating;
    private float mProgress;

    public ArrowDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void startAnimating() {
        mAnimating = true;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamped to 0..100, so 150 shows a full ring and -5 an empty one.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers a 96 dp square; resolveSize lets an exact or smaller size from the parent win.
        int size = (int) (96 * mDensity);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 4 dp inset keeps the circle inside the view; at 96 dp the radius is 44 dp.
        float radius = Math.min(cx, cy) - 4 * mDensity;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getResources().getColor(R.color.main_color));
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        if (!mAnimating) {
            // The arrow's half-width is half the radius; the stem reaches a third of that on each
            // side, and the head runs from the centre line down to a tip at cy + w.
            float w = radius / 2;
            mArrow.reset();
            mArrow.moveTo(cx - w / 3, cy - w);
            mArrow.lineTo(cx + w / 3, cy - w);
            mArrow.lineTo(cx + w / 3, cy);
            mArrow.lineTo(cx + w, cy);
            mArrow.lineTo(cx, cy + w);
            mArrow.lineTo(cx - w, cy);
            mArrow.lineTo(cx - w / 3, cy);
            mArrow.close();
            canvas.drawPath(mArrow, mPaint);
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * mDensity);
        // The ring sits 6 dp inside the circle's edge.
        float ring = radius - 6 * mDensity;
        mRect.set(cx - ring, cy - ring, cx + ring, cy + ring);
        // Starts at 12 o'clock and sweeps clockwise: a progress of 25 gives 90 degrees.
        canvas.drawArc(mRect, -90, 360 * mProgress / 100f, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(16 * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The cast drops the fraction, so 99.9 shows 99%; offsetting by half of ascent plus
        // descent centres the text vertically on cy.
        canvas.drawText((int) mProgress + "%", cx, cy - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }
}

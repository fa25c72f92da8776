/*
 * Draws one dot per page of an attached ViewPager: setViewPager registers this view as the pager's
 * page listener, getCount feeds both onMeasure and onDraw, and onPageSelected moves the highlight,
 * redraws and forwards the index to an optional listener.
 */
package com.jalleza.wpsc.widget.radiobutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one for each page, the current one filled.
 */
public class CircleIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewPager mViewPager;
    private int mPosition;
    private PageChangeListener mPageChangeListener;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dot radius of 4 dp in pixels; dot centres are spaced three diameters apart.
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Starts from the pager's current page, so the right dot is lit before any swipe.
        mPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(this);
        // The page count sets the width, so layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setOnPageChageListner(PageChangeListener listener) {
        mPageChangeListener = listener;
    }

    /**
     * Number of pages of the pager, 0 before one with an adapter is set.
     */
    private int getCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // n dots span (3n - 2) diameters: 3 dots at radius 8 px give 7 x 16 = 112 px plus padding;
        // max(…, 0) keeps an empty pager at zero width.
        int width = (int) (Math.max(getCount() * 3 - 2, 0) * mRadius * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float step = mRadius * 6;
        // Centres the row in the actual width, then moves to the first dot's centre; later centres
        // step by 6 radii.
        float startX = (getWidth() - (count * 3 - 2) * mRadius * 2) / 2 + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // Unselected dots are translucent white and drawn at 70% of the radius.
            mPaint.setColor(i == mPosition ? Color.WHITE : 0x88FFFFFF);
            canvas.drawCircle(startX + i * step, cy, i == mPosition ? mRadius : mRadius * 0.7f, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        invalidate();
        if (mPageChangeListener != null) {
            // Forwarded after the redraw is requested; scroll offsets and scroll states are
            // ignored.
            mPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface PageChangeListener {
        void onPageSelected(int position);
    }
}

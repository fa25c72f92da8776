package com.jalleza.wpsc.widget.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * The card of a photo-list cell; its LayoutParams are FrameLayout's.
 */
public class MyCardView extends CardView {
    public MyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

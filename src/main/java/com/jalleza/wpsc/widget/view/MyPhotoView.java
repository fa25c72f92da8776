package com.jalleza.wpsc.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * The zoomable photo of the full-screen photo pager (item_pager_pic).
 */
public class MyPhotoView extends PhotoView {
    public MyPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

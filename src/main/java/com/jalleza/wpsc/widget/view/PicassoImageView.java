package com.jalleza.wpsc.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.util.GeneralUtil;
import com.squareup.picasso.Picasso;

/**
 * An ImageView that loads its picture from a URL through Picasso.
 */
public class PicassoImageView extends ImageView {
    public PicassoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the placeholder colour until the image at url arrives; an empty url keeps the
     * placeholder.
     */
    public void load(String url) {
        Picasso.with(getContext())
                .load(GeneralUtil.isEmpty(url) ? null : url)
                .placeholder(R.color.content_color)
                .into(this);
    }
}

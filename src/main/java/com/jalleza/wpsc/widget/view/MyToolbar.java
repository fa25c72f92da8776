/*
 * Wraps an inflated title-bar layout in a RelativeLayout and exposes setters for its title, left
 * and right image buttons, right text button and message button. Builder takes an existing toolbar
 * and applies each call to it at once, returning itself for chaining; there is no build step, so
 * each change is visible as soon as its call runs.
 */
package com.jalleza.wpsc.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalleza.wpsc.R;

/**
 * The title bar of every screen: a title in the middle, an optional image button at the left, an
 * optional image button and text button at the right, and an optional message (notice) button.
 * Each optional part stays hidden until it is given content. Build it with a Builder.
 */
public class MyToolbar extends RelativeLayout {
    private ImageView mLeftImg;
    private TextView mTitleTv;
    private ImageView mRightImg;
    private TextView mRightTv;
    private TextView mMessageTv;

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as root and attached, so the layout's views become children here
        // and the findViewById lookups below resolve.
        LayoutInflater.from(context).inflate(R.layout.my_toolbar_layout, this, true);
        mLeftImg = (ImageView) findViewById(R.id.toolbar_left_img);
        mTitleTv = (TextView) findViewById(R.id.toolbar_title_tv);
        mRightImg = (ImageView) findViewById(R.id.toolbar_right_img);
        mRightTv = (TextView) findViewById(R.id.toolbar_right_tv);
        mMessageTv = (TextView) findViewById(R.id.toolbar_message_tv);
        // A background given in XML wins; only a toolbar without one gets main_color.
        if (getBackground() == null) {
            setBackgroundResource(R.color.main_color);
        }
    }

    public void setTitle(String title) {
        // Unlike the image setters, this changes no visibility.
        mTitleTv.setText(title);
    }

    public void setTitleClick(OnClickListener listener) {
        mTitleTv.setOnClickListener(listener);
    }

    public void setLeftImg(int res) {
        mLeftImg.setImageResource(res);
        // Setting an image is what makes the left button visible; the listener setter alone does
        // not.
        mLeftImg.setVisibility(VISIBLE);
    }

    public void setLeftImgListerner(OnClickListener listener) {
        mLeftImg.setOnClickListener(listener);
    }

    public void setRightImg(int res) {
        mRightImg.setImageResource(res);
        mRightImg.setVisibility(VISIBLE);
    }

    public void setRightImgListener(OnClickListener listener) {
        mRightImg.setOnClickListener(listener);
    }

    /**
     * Shows or hides the right text button.
     */
    public void setRightVisibility(int visibility) {
        // Takes View.VISIBLE, INVISIBLE or GONE; setRightText alone leaves the visibility as it
        // was.
        mRightTv.setVisibility(visibility);
    }

    public void setRightText(String text) {
        mRightTv.setText(text);
    }

    public void setRightClick(OnClickListener listener) {
        mRightTv.setOnClickListener(listener);
    }

    public static class Builder {
        /**
         * The toolbar being configured; several Builders on one toolbar all edit the same views.
         */
        private final MyToolbar mToolbar;

        public Builder(MyToolbar toolbar) {
            mToolbar = toolbar;
        }

        public Builder setTitle(String title) {
            mToolbar.setTitle(title);
            return this;
        }

        public Builder setLeftImg(int res) {
            mToolbar.setLeftImg(res);
            return this;
        }

        public Builder setLeftImgListerner(View.OnClickListener listener) {
            mToolbar.setLeftImgListerner(listener);
            return this;
        }

        public Builder setRightImg(int res) {
            mToolbar.setRightImg(res);
            return this;
        }

        public Builder setRightImgListener(View.OnClickListener listener) {
            mToolbar.setRightImgListener(listener);
            return this;
        }

        /**
         * Shows the message (notice) button, which calls listener.
         */
        public Builder setMessageView(View.OnClickListener listener) {
            // Reads the private field directly, which a nested class may do; the outer class has
            // no setter for the message button.
            mToolbar.mMessageTv.setVisibility(VISIBLE);
            mToolbar.mMessageTv.setOnClickListener(listener);
            return this;
        }

        public Builder setRightTv(String text) {
            mToolbar.setRightText(text);
            // Sets text and visibility together, unlike the outer setRightText.
            mToolbar.setRightVisibility(VISIBLE);
            return this;
        }

        public Builder setRightTvColor(int color) {
            // Changes only the colour; visibility comes from setRightTv.
            mToolbar.mRightTv.setTextColor(color);
            return this;
        }

        public Builder setRightTvListener(View.OnClickListener listener) {
            mToolbar.setRightClick(listener);
            return this;
        }
    }
}

/*
 * Binds the image view and its card container of a MediaPicAdapter holder by id, and unbind clears
 * both fields.
 */
package com.jalleza.wpsc.ui.video.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class MediaPicAdapter$MyHolder$$ViewBinder<T extends MediaPicAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id, or a view that is not of the field's type, stops binding with an error
        // naming the field.
        view = finder.findRequiredView(source, R.id.iv_girl, "field 'ivGirl'");
        target.ivGirl = finder.castView(view, R.id.iv_girl, "field 'ivGirl'");
        view = finder.findRequiredView(source, R.id.media_item_pic_line, "field 'mediaItemPicLine'");
        target.mediaItemPicLine = finder.castView(view, R.id.media_item_pic_line, "field 'mediaItemPicLine'");
    }

    @Override
    public void unbind(T target) {
        target.ivGirl = null;
        target.mediaItemPicLine = null;
    }
}

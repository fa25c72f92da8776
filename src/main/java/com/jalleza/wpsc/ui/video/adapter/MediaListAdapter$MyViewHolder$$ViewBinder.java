/*
 * Wires the four row views of a MediaListAdapter holder: bind looks up each view by id in the row
 * and casts it into the matching holder field, and unbind clears those fields again so the holder
 * stops referencing the row views.
 */
package com.jalleza.wpsc.ui.video.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class MediaListAdapter$MyViewHolder$$ViewBinder<T extends MediaListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: a missing id or a view of the wrong type makes binding fail,
        // and the quoted field name identifies which one failed.
        view = finder.findRequiredView(source, R.id.media_item_video_img, "field 'mediaItemVideoImg'");
        target.mediaItemVideoImg = finder.castView(view, R.id.media_item_video_img, "field 'mediaItemVideoImg'");
        view = finder.findRequiredView(source, R.id.media_item_video_title, "field 'mediaItemVideoTitle'");
        target.mediaItemVideoTitle = finder.castView(view, R.id.media_item_video_title, "field 'mediaItemVideoTitle'");
        view = finder.findRequiredView(source, R.id.media_item_video_data, "field 'mediaItemVideoData'");
        target.mediaItemVideoData = finder.castView(view, R.id.media_item_video_data, "field 'mediaItemVideoData'");
        view = finder.findRequiredView(source, R.id.media_item_video_line, "field 'mediaItemVideoLine'");
        target.mediaItemVideoLine = finder.castView(view, R.id.media_item_video_line, "field 'mediaItemVideoLine'");
    }

    @Override
    public void unbind(T target) {
        target.mediaItemVideoImg = null;
        target.mediaItemVideoTitle = null;
        target.mediaItemVideoData = null;
        target.mediaItemVideoLine = null;
    }
}

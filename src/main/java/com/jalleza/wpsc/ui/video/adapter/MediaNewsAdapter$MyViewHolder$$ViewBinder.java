/*
 * Fills the three view fields of a MediaNewsAdapter holder from the row layout by id, casting each
 * view to its field's type, and unbind nulls them so the holder no longer references the row
 * views.
 */
package com.jalleza.wpsc.ui.video.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class MediaNewsAdapter$MyViewHolder$$ViewBinder<T extends MediaNewsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: a missing id or a mismatched type makes binding fail, and the
        // quoted field name identifies which one failed.
        view = finder.findRequiredView(source, R.id.media_item_news_title, "field 'mediaItemNewsTitle'");
        target.mediaItemNewsTitle = finder.castView(view, R.id.media_item_news_title, "field 'mediaItemNewsTitle'");
        view = finder.findRequiredView(source, R.id.media_item_news_data, "field 'mediaItemNewsData'");
        target.mediaItemNewsData = finder.castView(view, R.id.media_item_news_data, "field 'mediaItemNewsData'");
        view = finder.findRequiredView(source, R.id.media_item_news_line, "field 'mediaItemNewsLine'");
        target.mediaItemNewsLine = finder.castView(view, R.id.media_item_news_line, "field 'mediaItemNewsLine'");
    }

    @Override
    public void unbind(T target) {
        target.mediaItemNewsTitle = null;
        target.mediaItemNewsData = null;
        target.mediaItemNewsLine = null;
    }
}

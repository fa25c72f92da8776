/*
 * Binds eight views of a VideoListActivity by id into its fields and wires clicks on the my_xing
 * frame to xingOnclick. Unbind nulls all eight fields.
 */
package com.jalleza.wpsc.ui.video.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.widget.view.MyToolbar;

public class VideoListActivity$$ViewBinder<T extends VideoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids fails during bind rather than
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'myToolbar'");
    target.myToolbar = finder.castView(view, R.id.my_toolbar, "field 'myToolbar'");
    view = finder.findRequiredView(source, R.id.view_list_tablayout, "field 'viewListTablayout'");
    target.viewListTablayout = finder.castView(view, R.id.view_list_tablayout, "field 'viewListTablayout'");
    view = finder.findRequiredView(source, R.id.video_list_viewpager, "field 'videoListViewpager'");
    target.videoListViewpager = finder.castView(view, R.id.video_list_viewpager, "field 'videoListViewpager'");
    view = finder.findRequiredView(source, R.id.media_brief, "field 'mediaBrief'");
    target.mediaBrief = finder.castView(view, R.id.media_brief, "field 'mediaBrief'");
    view = finder.findRequiredView(source, R.id.media_type, "field 'mediaType'");
    target.mediaType = finder.castView(view, R.id.media_type, "field 'mediaType'");
    view = finder.findRequiredView(source, R.id.media_name, "field 'mediaName'");
    target.mediaName = finder.castView(view, R.id.media_name, "field 'mediaName'");
    view = finder.findRequiredView(source, R.id.video_list_banner, "field 'vodeoListBannerImg'");
    target.vodeoListBannerImg = finder.castView(view, R.id.video_list_banner, "field 'vodeoListBannerImg'");
    // This view backs both a field and a click method, so its description names both for error
    // messages.
    view = finder.findRequiredView(source, R.id.my_xing, "field 'myXing' and method 'xingOnclick'");
    target.myXing = finder.castView(view, R.id.my_xing, "field 'myXing'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after the previous click, so a quick double tap reaches xingOnclick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.xingOnclick();
        }
      });
  }

  /**
   * Only the eight fields are nulled here.
   */
  @Override public void unbind(T target) {
    target.myToolbar = null;
    target.viewListTablayout = null;
    target.videoListViewpager = null;
    target.mediaBrief = null;
    target.mediaType = null;
    target.mediaName = null;
    target.vodeoListBannerImg = null;
    target.myXing = null;
  }
}

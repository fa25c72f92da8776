/*
 * Looks up each required view by id in source and casts it into the matching field of a
 * PhotoDetialActivity. Unbind clears those same four fields again.
 */
package com.jalleza.wpsc.ui.video.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.widget.view.MyToolbar;
import com.jalleza.wpsc.widget.view.PicassoImageView;

public class PhotoDetialActivity$$ViewBinder<T extends PhotoDetialActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The string passed with each lookup names the field, so a missing or wrongly typed view is
    // reported by the field it was meant for.
    View view;
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.my_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.photo_img, "field 'photoImg'");
    target.photoImg = finder.castView(view, R.id.photo_img, "field 'photoImg'");
    view = finder.findRequiredView(source, R.id.pic_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pic_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.page_index_tv, "field 'pageIndex'");
    target.pageIndex = finder.castView(view, R.id.page_index_tv, "field 'pageIndex'");
  }

  /**
   * Nulling the fields drops the activity's references to its views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.photoImg = null;
    target.viewPager = null;
    target.pageIndex = null;
  }
}

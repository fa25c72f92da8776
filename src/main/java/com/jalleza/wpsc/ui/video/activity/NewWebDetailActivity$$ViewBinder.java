/*
 * Binds five views of the news detail layout to the activity's fields by resource id, and clears
 * them again on unbind.
 */
package com.jalleza.wpsc.ui.video.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class NewWebDetailActivity$$ViewBinder<T extends com.jalleza.wpsc.ui.video.activity.NewWebDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout lacking one of these ids fails here with the
   * quoted field name in the error; castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_tech_content, "field 'wvTechContent'");
    target.wvTechContent = finder.castView(view, R.id.wv_tech_content, "field 'wvTechContent'");
    view = finder.findRequiredView(source, R.id.news_web_fram, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.news_web_fram, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.mytoolbar, "field 'mMyToolbar'");
    target.mMyToolbar = finder.castView(view, R.id.mytoolbar, "field 'mMyToolbar'");
    view = finder.findRequiredView(source, R.id.news_title, "field 'newsTitle'");
    target.newsTitle = finder.castView(view, R.id.news_title, "field 'newsTitle'");
    view = finder.findRequiredView(source, R.id.news_data, "field 'newsData'");
    target.newsData = finder.castView(view, R.id.news_data, "field 'newsData'");
  }

  /**
   * Nulls every bound field so the activity no longer holds these views.
   */
  @Override public void unbind(T target) {
    target.wvTechContent = null;
    target.frameLayout = null;
    target.mMyToolbar = null;
    target.newsTitle = null;
    target.newsData = null;
  }
}

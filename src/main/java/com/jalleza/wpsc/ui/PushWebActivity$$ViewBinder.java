/*
 * Binds the activity's web view and toolbar by looking each up by id in the source through
 * findRequiredView and casting it into the matching target field; unbind sets both fields back to
 * null.
 */
package com.jalleza.wpsc.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.widget.view.MyToolbar;
import com.tencent.smtt.sdk.WebView;

public class PushWebActivity$$ViewBinder<T extends PushWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_tech_content, "field 'wvTechContent'");
    target.wvTechContent = finder.castView(view, R.id.wv_tech_content, "field 'wvTechContent'");
    view = finder.findRequiredView(source, R.id.push_toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = finder.castView(view, R.id.push_toolbar, "field 'mMyToolbar'");
  }

  /**
   * Drops both view references so the target no longer points at the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.wvTechContent = null;
    target.mMyToolbar = null;
  }
}

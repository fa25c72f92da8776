/*
 * Binds the six view fields of MainActivity to the views with matching layout ids, and clears them
 * again. bind looks up each id in the source with findRequiredView, whose description string names
 * the field in its error, then casts the view to the field's type. unbind sets the same six fields
 * back to null, so the activity no longer holds its views.
 */
package com.jalleza.wpsc.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.widget.radiobutton.MyRadioButton;
import com.jalleza.wpsc.widget.view.MyToolbar;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls handles one field, find by id then cast, and no pair depends on another.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.main_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.footbar_group, "field 'footbarGroup'");
    target.footbarGroup = finder.castView(view, R.id.footbar_group, "field 'footbarGroup'");
    view = finder.findRequiredView(source, R.id.foot_scwb_rb, "field 'footScwbRb'");
    target.footScwbRb = finder.castView(view, R.id.foot_scwb_rb, "field 'footScwbRb'");
    view = finder.findRequiredView(source, R.id.foot_wpxq_rb, "field 'footWpxqRb'");
    target.footWpxqRb = finder.castView(view, R.id.foot_wpxq_rb, "field 'footWpxqRb'");
    view = finder.findRequiredView(source, R.id.foot_wpxiaoq_rb, "field 'footWpxiaoqRb'");
    target.footWpxiaoqRb = finder.castView(view, R.id.foot_wpxiaoq_rb, "field 'footWpxiaoqRb'");
  }

  /**
   * Clears exactly the fields bind sets, so a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.container = null;
    target.footbarGroup = null;
    target.footScwbRb = null;
    target.footWpxqRb = null;
    target.footWpxiaoqRb = null;
  }
}

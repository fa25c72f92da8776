/*
 * Finds HomeFragment's two views by id in source and assigns them to homeRecycler and
 * homeRefreshLayout; unbind sets both back to null. findRequiredView throws when an id is missing,
 * and the quoted field name appears in its message.
 */
package com.jalleza.wpsc.fragment.main;

import android.view.View;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_recycler, "field 'homeRecycler'");
    target.homeRecycler = finder.castView(view, R.id.home_recycler, "field 'homeRecycler'");
    view = finder.findRequiredView(source, R.id.home_refresh_layout, "field 'homeRefreshLayout'");
    target.homeRefreshLayout = finder.castView(view, R.id.home_refresh_layout, "field 'homeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.homeRecycler = null;
    target.homeRefreshLayout = null;
  }
}

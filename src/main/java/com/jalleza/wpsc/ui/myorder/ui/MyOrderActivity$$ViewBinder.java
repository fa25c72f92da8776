/*
 * Looks up each of six required views of the order screen by id in the given source and stores it,
 * cast to the field's type, in the matching field of the activity. The unbind method sets the same
 * six fields back to null, so the activity stops holding the views.
 */
package com.jalleza.wpsc.ui.myorder.ui;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.widget.view.MyToolbar;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_toolbar, "field 'myToolbar'");
    target.myToolbar = finder.castView(view, R.id.order_toolbar, "field 'myToolbar'");
    view = finder.findRequiredView(source, R.id.service_recycler, "field 'serviceRecycler'");
    target.serviceRecycler = finder.castView(view, R.id.service_recycler, "field 'serviceRecycler'");
    view = finder.findRequiredView(source, R.id.product_recycler, "field 'productRecycler'");
    target.productRecycler = finder.castView(view, R.id.product_recycler, "field 'productRecycler'");
    view = finder.findRequiredView(source, R.id.my_view, "field 'rmyLoadingView'");
    target.rmyLoadingView = finder.castView(view, R.id.my_view, "field 'rmyLoadingView'");
    view = finder.findRequiredView(source, R.id.no_service_order_line, "field 'noSerOrderLine'");
    target.noSerOrderLine = finder.castView(view, R.id.no_service_order_line, "field 'noSerOrderLine'");
    view = finder.findRequiredView(source, R.id.no_product_order_line, "field 'noProOrderLine'");
    target.noProOrderLine = finder.castView(view, R.id.no_product_order_line, "field 'noProOrderLine'");
  }

  @Override
  public void unbind(T target) {
    target.myToolbar = null;
    target.serviceRecycler = null;
    target.productRecycler = null;
    target.rmyLoadingView = null;
    target.noSerOrderLine = null;
    target.noProOrderLine = null;
  }
}

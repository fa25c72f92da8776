/*
 * Fills the seven TextView fields of ServiceOrderAdapter.MyViewHolder from a row view, and can
 * clear them again. ButterKnife.bind(this, itemView) in the holder's constructor reaches bind with
 * the row as the source. unbind is the reverse step: it sets every field back to null so the
 * holder no longer holds those views.
 */
package com.jalleza.wpsc.ui.myorder.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class ServiceOrderAdapter$MyViewHolder$$ViewBinder<T extends com.jalleza.wpsc.ui.myorder.adapter.ServiceOrderAdapter.MyViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails with an error naming the quoted field
   * if the layout lacks that view. castView then converts the View to the field's TextView type
   * before it is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.order_number, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.order_date, "field 'orderDate'");
    target.orderDate = finder.castView(view, R.id.order_date, "field 'orderDate'");
    view = finder.findRequiredView(source, R.id.order_abstract, "field 'orderAbstract'");
    target.orderAbstract = finder.castView(view, R.id.order_abstract, "field 'orderAbstract'");
    view = finder.findRequiredView(source, R.id.order_money, "field 'orderMoney'");
    target.orderMoney = finder.castView(view, R.id.order_money, "field 'orderMoney'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.order_status, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.order_delete, "field 'orderDelete'");
    target.orderDelete = finder.castView(view, R.id.order_delete, "field 'orderDelete'");
    view = finder.findRequiredView(source, R.id.order_gopay, "field 'orderGopay'");
    target.orderGopay = finder.castView(view, R.id.order_gopay, "field 'orderGopay'");
  }

  @Override public void unbind(T target) {
    target.orderNumber = null;
    target.orderDate = null;
    target.orderAbstract = null;
    target.orderMoney = null;
    target.orderStatus = null;
    target.orderDelete = null;
    target.orderGopay = null;
  }
}

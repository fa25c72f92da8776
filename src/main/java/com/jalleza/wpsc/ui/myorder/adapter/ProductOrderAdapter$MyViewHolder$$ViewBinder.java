/*
 * ButterKnife binder that connects each of the seven TextView fields of
 * ProductOrderAdapter.MyViewHolder to its view in the order row; MyViewHolder starts it through
 * ButterKnife.bind, and unbind reverses it.
 */
package com.jalleza.wpsc.ui.myorder.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class ProductOrderAdapter$MyViewHolder$$ViewBinder<T extends com.jalleza.wpsc.ui.myorder.adapter.ProductOrderAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by id as a required view, so ButterKnife fails with the quoted field
   * name when the layout lacks it, and is then cast to the field's type.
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

  /**
   * Nulls every field bound above, so the holder no longer references its views.
   */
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

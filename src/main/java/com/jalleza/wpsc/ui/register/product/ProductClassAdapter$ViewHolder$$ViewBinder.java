/*
 * Binds the two views of a ProductClassAdapter.ViewHolder row: for each id,
 * finder.findRequiredView finds the view in source and castView assigns it to the field of the
 * matching type. unbind clears both fields again, so a holder keeps no view references after
 * unbinding.
 */
package com.jalleza.wpsc.ui.register.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;

public class ProductClassAdapter$ViewHolder$$ViewBinder<T extends ProductClassAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.product_class_tv, "field 'productClassTv'");
        target.productClassTv = finder.castView(view, R.id.product_class_tv, "field 'productClassTv'");
        view = finder.findRequiredView(source, R.id.class_item_view, "field 'classItemView'");
        target.classItemView = finder.castView(view, R.id.class_item_view, "field 'classItemView'");
    }

    @Override
    public void unbind(T target) {
        target.productClassTv = null;
        target.classItemView = null;
    }
}

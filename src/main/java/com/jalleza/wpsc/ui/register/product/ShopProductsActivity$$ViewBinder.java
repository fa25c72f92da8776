/*
 * Connects ShopProductsActivity's eleven view fields to the views in its layout. bind looks up
 * each id in source with finder.findRequiredView, then castView casts the view to the field's
 * declared type, with a description of the field that is used in error messages. unbind sets the
 * same eleven fields back to null, so the activity holds no views afterwards. Every @Bind field in
 * the activity needs a matching pair of lines here and a matching null in unbind.
 */
package com.jalleza.wpsc.ui.register.product;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalleza.wpsc.R;
import com.jalleza.wpsc.widget.view.MyToolbar;

public class ShopProductsActivity$$ViewBinder<T extends ShopProductsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each view only long enough to cast it into its field.
        View view;
        // findRequiredView reports a missing id rather than leaving the field null, so the layout
        // must contain every id bound below.
        view = finder.findRequiredView(source, R.id.product_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.product_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.product_spinner_img, "field 'productSpinnerImg'");
        target.productSpinnerImg = finder.castView(view, R.id.product_spinner_img, "field 'productSpinnerImg'");
        view = finder.findRequiredView(source, R.id.product_class_rv, "field 'productClassRv'");
        target.productClassRv = finder.castView(view, R.id.product_class_rv, "field 'productClassRv'");
        view = finder.findRequiredView(source, R.id.class_check_tv, "field 'classCheckTv'");
        target.classCheckTv = finder.castView(view, R.id.class_check_tv, "field 'classCheckTv'");
        view = finder.findRequiredView(source, R.id.class_check_view, "field 'classCheckView'");
        target.classCheckView = finder.castView(view, R.id.class_check_view, "field 'classCheckView'");
        // castView takes its result type from the field it is assigned to, here a ViewPager.
        view = finder.findRequiredView(source, R.id.product_pager, "field 'productPager'");
        target.productPager = finder.castView(view, R.id.product_pager, "field 'productPager'");
        view = finder.findRequiredView(source, R.id.product_desc_tv, "field 'productDescTv'");
        target.productDescTv = finder.castView(view, R.id.product_desc_tv, "field 'productDescTv'");
        view = finder.findRequiredView(source, R.id.product_price_tv, "field 'productPriceTv'");
        target.productPriceTv = finder.castView(view, R.id.product_price_tv, "field 'productPriceTv'");
        view = finder.findRequiredView(source, R.id.product_left_img, "field 'productLeftImg'");
        target.productLeftImg = finder.castView(view, R.id.product_left_img, "field 'productLeftImg'");
        view = finder.findRequiredView(source, R.id.product_right_img, "field 'productRightImg'");
        target.productRightImg = finder.castView(view, R.id.product_right_img, "field 'productRightImg'");
        // Cast to TextView, the field's declared type; a view of another type under this id would
        // fail the cast.
        view = finder.findRequiredView(source, R.id.product_confirm_btn, "field 'productConfirmBtn'");
        target.productConfirmBtn = finder.castView(view, R.id.product_confirm_btn, "field 'productConfirmBtn'");
    }

    /**
     * Must null exactly the fields that bind sets.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.productSpinnerImg = null;
        target.productClassRv = null;
        target.classCheckTv = null;
        target.classCheckView = null;
        target.productPager = null;
        target.productDescTv = null;
        target.productPriceTv = null;
        target.productLeftImg = null;
        target.productRightImg = null;
        target.productConfirmBtn = null;
    }
}

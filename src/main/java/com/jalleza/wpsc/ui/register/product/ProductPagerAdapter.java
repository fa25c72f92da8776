/*
 * Pager adapter over a list of ready-built ImageViews, one per page; refreshData swaps in a whole
 * new list.
 */
package com.jalleza.wpsc.ui.register.product;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One page per product image; the pages are the ImageViews that ShopProductsActivity builds.
 */
public class ProductPagerAdapter extends PagerAdapter {
    private ArrayList<ImageView> mImageViews;

    public ProductPagerAdapter(ArrayList<ImageView> imageViews) {
        this.mImageViews = imageViews;
    }

    /**
     * Replaces the list by reference. Because getItemPosition answers POSITION_NONE, the pager
     * then rebuilds every page.
     */
    public void refreshData(ArrayList<ImageView> imageViews) {
        this.mImageViews = imageViews;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return mImageViews == null ? 0 : mImageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = mImageViews.get(position);
        // addView throws when the child already has a parent, so a view still held by an old
        // container is detached first.
        if (imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so notifyDataSetChanged destroys and re-creates all of
        // them.
        return POSITION_NONE;
    }
}

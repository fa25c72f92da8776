/*
 * Pager adapter over a fixed list of PhotoViews, one per page.
 */
package com.jalleza.wpsc.ui.video.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Pages over ready-made photo views: page i is views.get(i), added to the pager while it is
 * shown.
 */
public class PicAdapter extends PagerAdapter {
    private List<PhotoView> views;

    public PicAdapter(List<PhotoView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // The count is read from the list on each call, so it follows the list's current size; the
        // list must not be null.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = views.get(position);
        // No old parent is removed first, and addView throws for a view that still has one, so
        // each PhotoView must be free when its page is built.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaching the view lets the same PhotoView be added again when its page returns.
        container.removeView((View) object);
    }
}

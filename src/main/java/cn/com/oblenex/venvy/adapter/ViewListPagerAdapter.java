/*
 * Pages through a fixed list of views that already exist. Each page's key object is the view
 * itself, which is why isViewFromObject compares by identity.
 */
package cn.com.oblenex.venvy.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewListPagerAdapter extends PagerAdapter {
	private ArrayList<View> views;



	/**
	 * Keeps the list as given; a null list gives zero pages.
	 */
	public ViewListPagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public int getCount() {
		if (views != null) {
			return views.size();
		}
		return 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A view that still has a parent cannot be added again, so each page must be removed in
		// destroyItem before the pager instantiates it a second time.
		container.addView(views.get(position), 0);

		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}

/*
 * Holds a generic item list for list adapters; subclasses such as QualityAdapter supply the rows,
 * since getView here returns null. addItems appends items and posts a ListNotifyRunnable to the
 * calling thread's looper for the refresh.
 */
package cn.com.oblenex.venvy.player;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseListAdapter<T>  extends BaseAdapter{
	protected List<T> items;
	
	protected BaseListAdapter(){
		 // The field has no initializer, so the list is created here on every construction.
		 if(items == null){
			 items = new ArrayList<T>();
		 }
	}
	
	
	public final void addItems(List<T> items){
		this.items.addAll(items);
		// Needs a thread with a Looper; the zero delay still runs notifyDataSetChanged in a later
		// message.
		new Handler().postDelayed(new ListNotifyRunnable(this), 0);
	
	}
	
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}
	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

}

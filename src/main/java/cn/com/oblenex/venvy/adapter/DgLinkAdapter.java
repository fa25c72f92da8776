/*
 * Feeds a list view with link entries: each row shows the entry's name rendered as HTML, while
 * getItem and getUrlAt return the entry's URL instead of the entry itself. addLinks appends
 * entries and posts a NotifyDataSetChangedRunnable to the calling thread's looper, so the redraw
 * comes in a later message. Row views are reused through a DgLinkViewHolder stored as each row's
 * tag.
 */
package cn.com.oblenex.venvy.adapter;

import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.oblenex.venvy.domain.dg.VideoSDKDgLink;
import cn.com.oblenex.venvy.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public final class DgLinkAdapter extends BaseAdapter {

	
	/**
	 * Starts empty and only grows; addLinks copies the given entries into this list.
	 */
	private List<VideoSDKDgLink> links = new ArrayList<VideoSDKDgLink>();
	
	
	
	
	public String  getUrlAt(int position){
		return links.get(position).getUrl();
	}
	
	
	public void  addLinks(List<VideoSDKDgLink> links){
		this.links.addAll(links);
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one; the zero delay still defers the notify to a later message.
		new Handler().postDelayed(new NotifyDataSetChangedRunnable(this), 0);
	

	}
	
	@Override
	public int getCount() {
		return links.size();
	}

	@Override
	public Object getItem(int position) {
		// Gives back the URL string, not the link object, so callers of getItem must expect a
		// String.
		return getUrlAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DgLinkViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(ResourceUtils.getLayoutId(parent.getContext(),"venvy_ijk_dg_item_sdk"), parent, false);
			holder = new DgLinkViewHolder();
			holder.linkText = (TextView)convertView.findViewById(ResourceUtils.getViewId(parent.getContext(),"video_sdk_dg_link_item_text"));
			convertView.setTag(holder);
		} else {
			holder = (DgLinkViewHolder) convertView.getTag();
		}
		String		name = links.get(position).getName();
		// An empty or null name clears the text, so a reused row does not keep the label of an
		// earlier entry.
		if(!TextUtils.isEmpty(name)){
			holder.linkText.setText(Html.fromHtml(name));
		} else {
			holder.linkText.setText("");
		}
		return convertView;
	}

}

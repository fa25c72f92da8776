/*
 * Shows each string in the inherited items list as one row of text; BaseListAdapter.addItems fills
 * that list. A QualityViewHolder kept as the row's tag holds the text view, so reused rows skip
 * findViewById.
 */
package cn.com.oblenex.venvy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.oblenex.venvy.player.BaseListAdapter;
import cn.com.oblenex.venvy.util.ResourceUtils;

public final class QualityAdapter extends BaseListAdapter<String> {
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QualityViewHolder	holder;
		if(convertView == null){
			// The layout and view ids are looked up by resource name through ResourceUtils.
			convertView = LayoutInflater.from(parent.getContext()).inflate(ResourceUtils.getLayoutId(parent.getContext(),"venvy_video_item_quality_sdk"), parent, false);
			holder = new QualityViewHolder();
			 holder.text = (TextView)convertView.findViewById(ResourceUtils.getViewId(parent.getContext(),"quality_text"));
			 convertView.setTag(holder);
		}else{
			holder = (QualityViewHolder)convertView.getTag();
		}
		// Every row sets its text here, so a reused view never keeps an old label.
		holder.text.setText(items.get(position));
		return convertView;
	}
}

package cn.com.oblenex.venvy.tag;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.oblenex.venvy.callback.PlayerCallback;
import cn.com.oblenex.venvy.domain.tags.VideoSDKTagMsg;
import cn.com.oblenex.venvy.util.ResourceUtils;

/**
 * One tag bubble: the tag's title on its colour. The player adds its layout to the video while the
 * tag's time has come; a tap tells the callback the tag's id and title.
 */
public class TagView implements View.OnClickListener {

	private final VideoSDKTagMsg tagMsg;

	private final RelativeLayout tagLayout;

	private final PlayerCallback callback;

	public TagView(Context context, VideoSDKTagMsg tagMsg, PlayerCallback callback) {
		this.tagMsg = tagMsg;
		this.callback = callback;
		tagLayout = (RelativeLayout) LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, "venvy_tag_view_sdk"), null);
		TextView title = (TextView) tagLayout.findViewById(ResourceUtils.getViewId(context, "sdk_tag_title"));
		title.setText(tagMsg.getTitle());
		if (tagMsg.getColor() != null) {
			try {
				title.setBackgroundColor(Color.parseColor(tagMsg.getColor()));
			} catch (IllegalArgumentException e) {
				// an unknown colour keeps the layout's own
			}
		}
		tagLayout.setOnClickListener(this);
	}

	public VideoSDKTagMsg getTagMsg() {
		return tagMsg;
	}

	public RelativeLayout getTagLayout() {
		return tagLayout;
	}

	@Override
	public void onClick(View v) {
		callback.onTagClick(tagMsg.get_id(), tagMsg.getTitle());
	}
}

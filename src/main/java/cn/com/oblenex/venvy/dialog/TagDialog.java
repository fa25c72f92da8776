/*
 * getInstance builds a bare dialog. prepare must run before show or setData, because it inflates
 * mRoot and creates mAdapter, which both of them use. withEffect is optional; its animation plays
 * on mRoot on every show, after the dialog is up.
 */
package cn.com.oblenex.venvy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.oblenex.venvy.adapter.DgLinkAdapter;
import cn.com.oblenex.venvy.domain.dg.VideoSDKDgMsg;
import cn.com.oblenex.venvy.listener.LinkClickListener;
import cn.com.oblenex.venvy.util.ResourceUtils;

/**
 * The detail a tapped tag opens: its title, text and links. It shows at once and is filled when
 * the detail arrives; a tapped link goes to the link listener.
 */
public class TagDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {

	private DialogAnimation mEffect;

	private DgLinkAdapter mAdapter;

	private LinkClickListener mLinkClickListener;

	private View mRoot;

	private TagDialog(Activity activity) {
		super(activity);
	}

	public static TagDialog getInstance(Activity activity) {
		return new TagDialog(activity);
	}

	/**
	 * Sets up the empty content.
	 */
	public TagDialog prepare() {
		mRoot = getLayoutInflater().inflate(ResourceUtils.getLayoutId(getContext(), "venvy_tag_dialog_sdk"), null);
		setContentView(mRoot);
		mAdapter = new DgLinkAdapter();
		ListView links = (ListView) mRoot.findViewById(ResourceUtils.getViewId(getContext(), "sdk_tag_dialog_links"));
		links.setAdapter(mAdapter);
		links.setOnItemClickListener(this);
		mRoot.findViewById(ResourceUtils.getViewId(getContext(), "sdk_tag_dialog_close")).setOnClickListener(this);
		return this;
	}

	public TagDialog withEffect(DialogAnimation effect) {
		mEffect = effect;
		return this;
	}

	@Override
	public void show() {
		super.show();
		if (mEffect != null) {
			// The effect starts only after super.show, on the root view that prepare set as
			// content.
			mEffect.start(mRoot);
		}
	}

	public void setData(VideoSDKDgMsg msg, Activity activity) {
		((TextView) mRoot.findViewById(ResourceUtils.getViewId(activity, "sdk_tag_dialog_title"))).setText(msg.getTitle());
		((TextView) mRoot.findViewById(ResourceUtils.getViewId(activity, "sdk_tag_dialog_content"))).setText(msg.getContent());
		// When the detail has no links the adapter is left untouched.
		if (msg.getLinks() != null) {
			mAdapter.addLinks(msg.getLinks());
		}
	}

	public void setOnLinkClickListener(LinkClickListener listener) {
		mLinkClickListener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (mLinkClickListener != null) {
			// The cast needs DgLinkAdapter.getItem to return a String; when no listener is set,
			// taps on links do nothing.
			mLinkClickListener.onLinkClick((String) mAdapter.getItem(position));
		}
	}

	@Override
	public void onClick(View v) {
		// Only the close button has this listener, so any click dismisses the dialog.
		dismiss();
	}
}

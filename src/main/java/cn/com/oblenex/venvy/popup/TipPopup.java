package cn.com.oblenex.venvy.popup;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.oblenex.venvy.util.ResourceUtils;

import com.ali.fixHelper;

/**
 * Popup over the video with a root view and a title view; the player shows the buffered percent
 * in it while the video buffers.
 */
public final class TipPopup extends PopupWindow{

	private View mRootView;
	
	private TextView titleView;

	private final Activity mActivity;

	static {
		fixHelper.fixfunc(new int[]{114, 115, 116, 117});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	public TipPopup(Activity activity) {
		super(activity);
		mActivity = activity;
		mRootView = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId(activity, "venvy_tip_popup_sdk"), null);
		titleView = (TextView) mRootView.findViewById(ResourceUtils.getViewId(activity, "sdk_tip_popup_text"));
		setContentView(mRootView);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * Shows title, the buffered percent, as "title%".
	 */
	public final void setTitleText(String title) {
		titleView.setText(title + "%");
	}

	public final void setProgressText(String text) {
		setTitleText(text);
	}
	
	public final void setLayout(int width,int height) {
		setWidth(width);
		setHeight(height);
		if (isShowing()) {
			update(width, height);
		}
	}
	
	/**
	 * Centred over the activity's window, once.
	 */
	public final void show() {
		if (!isShowing()) {
			showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}
	}
	
}

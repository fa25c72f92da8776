package cn.com.oblenex.venvy.popup;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Popup with a root view and a title view. Its three methods are native, so their behaviour is not
 * in Java.
 */
public final class TipPopup extends PopupWindow{

	private View mRootView;
	
	private TextView titleView;

	static {
		fixHelper.fixfunc(new int[]{114, 115, 116, 117});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	public TipPopup(Activity activity) {
	}
	
	public native final void b(String title);
	
	public native final void setLayout(int width,int height);
	
	public native final void show();
	
}

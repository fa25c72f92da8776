/*
 * A RelativeLayout that, when created in portrait, remembers its first measured size and switches
 * its layout params between that size in portrait and the full screen size in landscape. onMeasure
 * applies the switch after each measure, and onConfigurationChanged applies it when the
 * orientation changes. A layout first created in landscape never changes its params.
 */
package cn.com.oblenex.venvy.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.oblenex.venvy.util.OrientationUtils;
import cn.com.oblenex.venvy.util.ScreenUtil;

public class ScreenAdaptLayout extends RelativeLayout {
	private Context mContext;

	private int					mWith;
	
	
	private int					mHight;
	
	private ViewGroup.LayoutParams	lp;
	
	
	/**
	 * Fixed when the view is built; only a portrait start turns on the resizing.
	 */
	private boolean 		mFristScreen;
	
	
	public ScreenAdaptLayout(Context context) {
		super(context);
		initView(context);
	}
	
	
	public ScreenAdaptLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}


	private	void		initView(Context context){
		this.mContext =	context;
		if(OrientationUtils.isPortrait(this.mContext)){
			mFristScreen = true;
		}else{
			mFristScreen = false;
		}
	}
	
	
	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		if(mFristScreen){
			ViewGroup.LayoutParams	lp = getLayoutParams();
			if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
				lp.width = mWith;
				lp.height = mHight;
			}else{
				lp.width = ScreenUtil.getScreenWidth(mContext);
				lp.height = ScreenUtil.getScreenHeight(mContext);
			}
		}
		super.onConfigurationChanged(newConfig);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if(mFristScreen){
			if(lp == null){
				lp = getLayoutParams();
			}
			// getWidth reads the last layout, so on the first measure it is usually 0. The first
			// non-zero size becomes the remembered portrait size.
			if(mWith == 0 || mHight == 0){
				mWith = getWidth();
				mHight = getHeight();
			}
			// Until a real size is known, the params are left untouched.
			if(mWith == 0 || mHight == 0){
				return;
			}
			// Example: started in portrait at 1080x608, it takes the screen size in landscape, and
			// turning back restores 1080x608.
			if(!OrientationUtils.isPortrait(mContext)){
				lp.width = ScreenUtil.getScreenWidth(mContext);
				lp.height = ScreenUtil.getScreenHeight(mContext);
			}else{
				lp.width = mWith;
				lp.height = mHight;
			}
		}
	}
}

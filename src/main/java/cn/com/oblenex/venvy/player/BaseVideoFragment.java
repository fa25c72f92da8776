/*
 * Base fragment for the video screen. On attach it requires the host activity to implement
 * BackHandledInterface and registers itself there. It also reads the app key and bundle id and
 * stores a Base64 form of the key. onCreate reads the screen size, and onCreateView inflates the
 * video layout and exposes the surface, loading layout and loading text to subclasses through
 * public fields. It also installs MeasureOnPreDrawListener, which records the root view's size
 * once before a draw. Each lifecycle step falls back to getActivity when mActivity is still null,
 * and subclasses must supply onBackPressed.
 */
package cn.com.oblenex.venvy.player;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.oblenex.venvy.controller.MediaController;
import cn.com.oblenex.venvy.param.BackHandledInterface;
import cn.com.oblenex.venvy.util.AppUtils;
import cn.com.oblenex.venvy.util.ResourceUtils;
import cn.com.oblenex.venvy.util.ScreenUtil;
import cn.com.oblenex.venvy.widget.VideoSurfaceView;

public abstract class BaseVideoFragment extends Fragment {

	/**
	 * Activity
	 */
	public Activity          mActivity;

	/**
	 * root_view
	 */
	public View             mRootView;


	/**
	 * 屏幕宽度
	 */

	protected int                mScreenWidth         = 0;


	/**
	 * 屏幕高度
	 */
	protected int                mScreenHigh          = 0;


	protected boolean            mPortrait            = true;

	/**
	 * 加载progress
	 */
	public View                  mVideoLoadingLayout;

	/**
	 * VideoView加载展示文字
	 */
	public TextView              mVideoLoadText;


	/**
	 * 视频view
	 */
	public VideoSurfaceView mSurfaceView;

	/**
	 * 视频宽度
	 */
	protected int                mVideoWidth;

	/**
	 * 视频高度
	 */
	protected int                mVideoHeight;

	public      MediaController mMediaController;

	/**
	 * BackHandledInterface
	 */
	protected BackHandledInterface mBackHandledInterface;


	/**
	 * app key
	 */
	public String      mAppKey;

	/**
	 * bundle id
	 */
	public String      mBundleID;

	/**
	 * Encoded with NO_WRAP, so it has no line breaks; the key's bytes use the platform default
	 * charset.
	 */
	public String      mBase64AppKey;

	/**
	 * Set by MeasureOnPreDrawListener before a draw, and 0 until then.
	 */
	public int mRootViewHeight ;

	public  int mRootViewWidth;
	/**
	 * Package-private so MeasureOnPreDrawListener can set it; once it is true, the root size is
	 * not read again.
	 */
	boolean      isMeasured           = false;

	/**
	 * 当此方法调用的时候,说明Activity和Fragment已经关联
	 * 1、获取跟Activity的句柄
	 * 2、将当前Fragment设置给BackHandledInterface
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails at once when the host cannot take the fragment, before any field is set.
		if (!(activity instanceof BackHandledInterface)) {
			throw new ClassCastException(activity.toString()
					+ " must implement BackHandledInterface");
		} else {
			this.mActivity = activity;
		}
		mAppKey = AppUtils.getAppKey(activity);
		mBundleID = AppUtils.getBundleId(activity);
		// mAppKey must be non-null here, or getBytes throws.
		mBase64AppKey = Base64.encodeToString(mAppKey
				.getBytes(), Base64.NO_WRAP);
		mBackHandledInterface = (BackHandledInterface) this.mActivity;
		mBackHandledInterface.setSelectedFragment(this);
	}

	protected abstract boolean onBackPressed();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any failure is printed and swallowed, so the screen size can stay 0 while creation goes
		// on.
		try {
			if (null == mActivity) {
				mActivity = getActivity();
			}
			mScreenHigh = ScreenUtil.getScreenHeight(mActivity);
			mScreenWidth = ScreenUtil.getScreenWidth(mActivity);
			mBackHandledInterface = (BackHandledInterface) mActivity;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		if (null == mActivity) {
			mActivity = getActivity();
		}
		// The root view is found inside the inflated layout; the whole inflated layout is what the
		// fragment returns.
		View	windowView = inflater.inflate(ResourceUtils.getLayoutId(mActivity,"venvy_fragment_ijk__video_sdk"), container, false);
		mRootView = windowView.findViewById(ResourceUtils.getViewId(mActivity,"sdk_ijk_video_root"));
		mSurfaceView = (VideoSurfaceView) windowView
				.findViewById(ResourceUtils.getViewId(mActivity,"sdk_ijk_surfaceView"));
		mVideoLoadingLayout = windowView
				.findViewById(ResourceUtils.getViewId(mActivity,"sdk_ijk_progress_bar_layout"));
		mVideoLoadText = (TextView) windowView
				.findViewById(ResourceUtils.getViewId(mActivity,"sdk_ijk_progress_bar_text"));

		// The listener stays registered and runs before every draw, but it records the size only
		// once.
		windowView.getViewTreeObserver().addOnPreDrawListener(new MeasureOnPreDrawListener(this));
		return windowView;
	}




	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (null == mActivity) {
			mActivity = getActivity();
		}
	}
}

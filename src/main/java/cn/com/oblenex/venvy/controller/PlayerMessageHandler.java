package cn.com.oblenex.venvy.controller;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import cn.com.oblenex.venvy.domain.dg.VideoSDKDgBean;
import cn.com.oblenex.venvy.domain.netsource.VideoSDKNetRourceBean;
import cn.com.oblenex.venvy.domain.news.VideoSDKNewBean;
import cn.com.oblenex.venvy.domain.parse.VideoSDKParseBean;
import cn.com.oblenex.venvy.domain.tags.VideoSDKTagBean;
import cn.com.oblenex.venvy.util.CacheUtil;
import cn.com.oblenex.venvy.util.ResourceUtils;
import cn.com.oblenex.venvy.util.ScreenUtil;

import java.io.File;

final class PlayerMessageHandler extends Handler{
	/**
	 * 外部类的引用
	 */
	final VideoPlayerFragment activity ;
	
	PlayerMessageHandler(VideoPlayerFragment activity) {
		this.activity = activity;
	}

	/**
	 * Every playback and layout event of the fragment goes through these codes. A code with no
	 * case is ignored.
	 */
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 打开视频
		case VideoPlayerFragment.OPEN_FILE:
			// The loading text is set only when isActivityAlive returns true.
			if (activity.isActivityAlive()) {
				activity.mVideoLoadText.setText(activity.getString(ResourceUtils.getStringId(activity.mActivity, "sdk_video_connect_loading_text")));
			}
			// Listener and display are set before openVideo so the opened video already has both.
			activity.mPlay.setListener(activity.mPlayerListener);
			if (activity.mSurfaceView != null) {
				activity.mPlay.setDisplay(activity.mSurfaceView.getHolder());// 这里赋值surface显示视频的
			}
			if (activity.mUri != null) {
				activity.mPlay.openVideo(activity.mPath, activity.mDisplayName, activity.getStartPosition(), activity.mPlayerListener,
						activity.mSwitch);
			}
			// mSwitch is used for one open only. It is cleared even when mUri is null and nothing
			// opened.
			activity.mSwitch = false;
			break;
		// 视频一启动加载完成播放
		case VideoPlayerFragment.OPEN_SUCCESS:
			activity.loadVPlayerPrefs();
			if (activity.mVideoLoadingLayout.getVisibility() == View.VISIBLE) {
				activity.mVideoLoadingLayout.setVisibility(View.GONE);
			}
			activity.mPlay.start();
			activity.attachMediaController();
			break;
		// 播放失败，删除缓存文件并结束
		case VideoPlayerFragment.OPEN_FAILED:
			// OPEN_FAILED comes from onError for any code other than -10000. The cache file is
			// deleted before the fragment finishes with RESULT_FAILED.
			File f = new File(CacheUtil.getCacheFilePath(activity.mActivity));
			f.delete();
			activity.resultFinish(VideoPlayerFragment.RESULT_FAILED);
			break;
		// 显示并初始化SurfaceView
		case VideoPlayerFragment.HW_FAILED:
			if (activity.mSurfaceView != null) {
				activity.mSurfaceView.setVisibility(View.VISIBLE);
				activity.mSurfaceView.initialize(activity.mActivity, activity, false);
			}
			break;
		case VideoPlayerFragment.LOAD_PREFS:
			activity.loadVPlayerPrefs();
			break;
		// 播放结束
		case VideoPlayerFragment.CLOSE_COMPLETE:
			// This only records completion; nothing else reacts here.
			activity.mCloseComplete = true;
			break;

		// 获取标签信息
		case VideoPlayerFragment.SUCCESS__NET_GET_TAG:
			VideoSDKTagBean tBean = null;
			try {
				tBean = (VideoSDKTagBean) msg.obj;
				activity.onGetTagHttp(tBean);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case VideoPlayerFragment.SUCCESS_NEW_DG:
			try {
				// A failure is only printed here, as for the tags; in SUCCESS_NET_RES it also ends
				// with RESULT_FAILED.
				VideoSDKDgBean dgBean = (VideoSDKDgBean) msg.obj;
				activity.onGetDgHttp(dgBean);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// json解析
		case VideoPlayerFragment.SUCCESS_NET_RES:
			try {
				VideoSDKNetRourceBean touristBean = (VideoSDKNetRourceBean) msg.obj;
				activity.onJsonParseHttp(touristBean);
			} catch (Exception e) {
				activity.resultFinish(VideoPlayerFragment.RESULT_FAILED);
				e.printStackTrace();
			}
			break;
		case VideoPlayerFragment.FAIL_NET:
			activity.resultFinish(VideoPlayerFragment.RESULT_FAILED);
			break;
		case VideoPlayerFragment.SUCCESS_NEW_PARSIE:
			VideoSDKParseBean item = null;
			// A NullPointerException from onGetHttp is only printed. Any other exception finishes
			// with RESULT_FAILED.
			try {
				item = (VideoSDKParseBean) msg.obj;
				activity.onGetHttp(item);
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				activity.resultFinish(VideoPlayerFragment.RESULT_FAILED);
				e.printStackTrace();
			}
			break;
		case VideoPlayerFragment.SUCCESS_LOCAL:
			// Unlike the player-side handler, a failure in SUCCESS_LOCAL or SUCCESS_NET_NEW ends the
			// fragment with RESULT_FAILED.
			try {
				VideoSDKNewBean items = (VideoSDKNewBean) msg.obj;
				activity.onPostHttp(items);
			} catch (Exception e) {
				activity.resultFinish(VideoPlayerFragment.RESULT_FAILED);
				e.printStackTrace();
			}
			break;
		case VideoPlayerFragment.SUCCESS_NET_NEW:
			try {
				VideoSDKNewBean items = (VideoSDKNewBean) msg.obj;
				activity.onPostHttp(items);
			} catch (Exception e) {
				activity.resultFinish(VideoPlayerFragment.RESULT_FAILED);
				e.printStackTrace();
			}
			break;
		// 全屏布局
		case VideoPlayerFragment.SCREEN_LAND:
			// The tag layout changes visibility only when tags exist, here and in SCREEN_PORT.
			if (activity.mTags.size() > 0) {
				activity.mShowTagLayout.setVisibility(View.VISIBLE);
			}
			if(activity.mUrlPlatform==2){
				activity.mMediaController.showFullScreenLayout();
			}else{
				activity.mMediaController.showFullScreenDefaultLayout();
			}
			ViewGroup.LayoutParams linearParams = activity.mRootView.getLayoutParams();
			linearParams.width = ScreenUtil.getScreenWidth(activity.mActivity);
			linearParams.height = ScreenUtil.getScreenHeight(activity.mActivity);
			// Surface, controller and buffer view all take the full screen size. SCREEN_PORT restores
			// them to mRootViewWidth and mRootViewHeight.
			activity.mSurfaceView.setVideoLayout(activity.mVideoMode, 0, ScreenUtil.getScreenWidth(activity.mActivity),
					ScreenUtil.getScreenHeight(activity.mActivity), activity.mPlay.getAspectRatio());
			ScreenUtil.getScreenWidth(activity.mActivity);
			activity.mMediaController.setLayoutHeight(ScreenUtil.getScreenHeight(activity.mActivity));
			activity.mBufferView.setLayout(ScreenUtil.getScreenWidth(activity.mActivity), ScreenUtil.getScreenHeight(activity.mActivity));
			break;

		// 恢复原始布局
		case VideoPlayerFragment.SCREEN_PORT:
			if (activity.mTags.size() > 0) {
				activity.mShowTagLayout.setVisibility(View.GONE);
			}
			if(activity.mUrlPlatform==2){
				activity.mMediaController.showNormalLayout();
			}else{
				activity.mMediaController.showNormalDefaultLayout();
			}
			ViewGroup.LayoutParams linearParams1 = activity.mRootView.getLayoutParams();
			linearParams1.width = activity.mRootViewWidth;
			linearParams1.height = activity.mRootViewHeight;
			activity.mSurfaceView.setVideoLayout(activity.mVideoMode, 0, activity.mRootViewWidth, activity.mRootViewHeight,
					activity.mPlay.getAspectRatio());
			activity.mMediaController.setLayoutHeight(activity.mRootViewHeight);
			activity.mBufferView.setLayout(activity.mRootViewWidth, activity.mRootViewHeight);
			break;
		//加载Buffer信息
		case VideoPlayerFragment.BUFFER_START:
			// Starts a 100 ms poll. BUFFER_PROGRESS re-posts itself until the buffer reaches 100;
			// for example, 40 shows "40" and checks again after 100 ms.
			activity.showVideoLoadingLayout();
			activity.mPlayerHandler.sendEmptyMessageDelayed(VideoPlayerFragment.BUFFER_PROGRESS, 100);
			break;
		//加载Buffer
		case VideoPlayerFragment.BUFFER_PROGRESS:
			int percent = activity.mPlay.getBufferPercent();
			if (percent >= 100) {
				activity.hideVideoLoadingLayout();
			} else {
				activity.mBufferView.setTitleText(String.valueOf(percent));
				activity.mPlayerHandler.sendEmptyMessageDelayed(VideoPlayerFragment.BUFFER_PROGRESS, 100);
			}
			break;
			
		case VideoPlayerFragment.BUFFER_COMPLETE:
			// Stops polling only if the loading layout is already gone. Otherwise BUFFER_PROGRESS runs on
			// until it reaches 100.
			if(activity.mVideoLoadingLayout.getVisibility()==View.GONE){
				activity.mPlayerHandler.removeMessages(VideoPlayerFragment.BUFFER_PROGRESS);
			}
		   break;
		default:
			break;
		}
	}

}

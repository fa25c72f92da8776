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
	final VideoPlayerFragment fragment ;
	
	PlayerMessageHandler(VideoPlayerFragment fragment) {
		this.fragment = fragment;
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
			if (fragment.isActivityAlive()) {
				fragment.mVideoLoadText.setText(fragment.getString(ResourceUtils.getStringId(fragment.mActivity, "sdk_video_connect_loading_text")));
			}
			// Listener and display are set before openVideo so the opened video already has both.
			fragment.mPlay.setListener(fragment.mPlayerListener);
			if (fragment.mSurfaceView != null) {
				fragment.mPlay.setDisplay(fragment.mSurfaceView.getHolder());// 这里赋值surface显示视频的
			}
			if (fragment.mUri != null) {
				fragment.mPlay.openVideo(fragment.mPath, fragment.mDisplayName, fragment.getStartPosition(), fragment.mPlayerListener,
						fragment.mSwitch);
			}
			// mSwitch is used for one open only. It is cleared even when mUri is null and nothing
			// opened.
			fragment.mSwitch = false;
			break;
		// 视频一启动加载完成播放
		case VideoPlayerFragment.OPEN_SUCCESS:
			fragment.loadVPlayerPrefs();
			if (fragment.mVideoLoadingLayout.getVisibility() == View.VISIBLE) {
				fragment.mVideoLoadingLayout.setVisibility(View.GONE);
			}
			fragment.mPlay.start();
			fragment.attachMediaController();
			break;
		// 播放失败，删除缓存文件并结束
		case VideoPlayerFragment.OPEN_FAILED:
			// OPEN_FAILED comes from onError for any code other than -10000. The cache file is
			// deleted before the fragment finishes with RESULT_FAILED.
			File f = new File(CacheUtil.getCachePath(fragment.mActivity));
			f.delete();
			fragment.resultFinish(VideoPlayerFragment.RESULT_FAILED);
			break;
		// 显示并初始化SurfaceView
		case VideoPlayerFragment.HW_FAILED:
			if (fragment.mSurfaceView != null) {
				fragment.mSurfaceView.setVisibility(View.VISIBLE);
				fragment.mSurfaceView.initialize(fragment.mActivity, fragment, false);
			}
			break;
		case VideoPlayerFragment.LOAD_PREFS:
			fragment.loadVPlayerPrefs();
			break;
		// 播放结束
		case VideoPlayerFragment.CLOSE_COMPLETE:
			// This only records completion; nothing else reacts here.
			fragment.mCloseComplete = true;
			break;

		// 获取标签信息
		case VideoPlayerFragment.SUCCESS__NET_GET_TAG:
			VideoSDKTagBean tBean = null;
			try {
				tBean = (VideoSDKTagBean) msg.obj;
				fragment.onGetTagHttp(tBean);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case VideoPlayerFragment.SUCCESS_NEW_DG:
			try {
				// A failure is only printed here, as for the tags; in SUCCESS_NET_RES it also ends
				// with RESULT_FAILED.
				VideoSDKDgBean dgBean = (VideoSDKDgBean) msg.obj;
				fragment.onGetDgHttp(dgBean);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// json解析
		case VideoPlayerFragment.SUCCESS_NET_RES:
			try {
				VideoSDKNetRourceBean sourceBean = (VideoSDKNetRourceBean) msg.obj;
				fragment.onJsonParseHttp(sourceBean);
			} catch (Exception e) {
				fragment.resultFinish(VideoPlayerFragment.RESULT_FAILED);
				e.printStackTrace();
			}
			break;
		case VideoPlayerFragment.FAIL_NET:
			fragment.resultFinish(VideoPlayerFragment.RESULT_FAILED);
			break;
		case VideoPlayerFragment.SUCCESS_NEW_PARSIE:
			VideoSDKParseBean item = null;
			// A NullPointerException from onGetHttp is only printed. Any other exception finishes
			// with RESULT_FAILED.
			try {
				item = (VideoSDKParseBean) msg.obj;
				fragment.onGetHttp(item);
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				fragment.resultFinish(VideoPlayerFragment.RESULT_FAILED);
				e.printStackTrace();
			}
			break;
		case VideoPlayerFragment.SUCCESS_LOCAL:
			// Unlike the player-side handler, a failure in SUCCESS_LOCAL or SUCCESS_NET_NEW ends the
			// fragment with RESULT_FAILED.
			try {
				VideoSDKNewBean items = (VideoSDKNewBean) msg.obj;
				fragment.onPostHttp(items);
			} catch (Exception e) {
				fragment.resultFinish(VideoPlayerFragment.RESULT_FAILED);
				e.printStackTrace();
			}
			break;
		case VideoPlayerFragment.SUCCESS_NET_NEW:
			try {
				VideoSDKNewBean items = (VideoSDKNewBean) msg.obj;
				fragment.onPostHttp(items);
			} catch (Exception e) {
				fragment.resultFinish(VideoPlayerFragment.RESULT_FAILED);
				e.printStackTrace();
			}
			break;
		// 全屏布局
		case VideoPlayerFragment.SCREEN_LAND:
			// The tag layout changes visibility only when tags exist, here and in SCREEN_PORT.
			if (fragment.mTags.size() > 0) {
				fragment.mShowTagLayout.setVisibility(View.VISIBLE);
			}
			if(fragment.mUrlPlatform==2){
				fragment.mMediaController.showFullScreenLayout();
			}else{
				fragment.mMediaController.showFullScreenDefaultLayout();
			}
			ViewGroup.LayoutParams landParams = fragment.mRootView.getLayoutParams();
			landParams.width = ScreenUtil.getScreenWidth(fragment.mActivity);
			landParams.height = ScreenUtil.getScreenHeight(fragment.mActivity);
			// Surface, controller and buffer view all take the full screen size. SCREEN_PORT restores
			// them to mRootViewWidth and mRootViewHeight.
			fragment.mSurfaceView.setVideoLayout(fragment.mVideoMode, 0, ScreenUtil.getScreenWidth(fragment.mActivity),
					ScreenUtil.getScreenHeight(fragment.mActivity), fragment.mPlay.getAspectRatio());
			fragment.mMediaController.setLayoutHeight(ScreenUtil.getScreenHeight(fragment.mActivity));
			fragment.mBufferView.setLayout(ScreenUtil.getScreenWidth(fragment.mActivity), ScreenUtil.getScreenHeight(fragment.mActivity));
			break;

		// 恢复原始布局
		case VideoPlayerFragment.SCREEN_PORT:
			if (fragment.mTags.size() > 0) {
				fragment.mShowTagLayout.setVisibility(View.GONE);
			}
			if(fragment.mUrlPlatform==2){
				fragment.mMediaController.showNormalLayout();
			}else{
				fragment.mMediaController.showNormalDefaultLayout();
			}
			ViewGroup.LayoutParams portParams = fragment.mRootView.getLayoutParams();
			portParams.width = fragment.mRootViewWidth;
			portParams.height = fragment.mRootViewHeight;
			fragment.mSurfaceView.setVideoLayout(fragment.mVideoMode, 0, fragment.mRootViewWidth, fragment.mRootViewHeight,
					fragment.mPlay.getAspectRatio());
			fragment.mMediaController.setLayoutHeight(fragment.mRootViewHeight);
			fragment.mBufferView.setLayout(fragment.mRootViewWidth, fragment.mRootViewHeight);
			break;
		//加载Buffer信息
		case VideoPlayerFragment.BUFFER_START:
			// Starts a 100 ms poll. BUFFER_PROGRESS re-posts itself until the buffer reaches 100;
			// for example, 40 shows "40" and checks again after 100 ms.
			fragment.showVideoLoadingLayout();
			fragment.mPlayerHandler.sendEmptyMessageDelayed(VideoPlayerFragment.BUFFER_PROGRESS, 100);
			break;
		//加载Buffer
		case VideoPlayerFragment.BUFFER_PROGRESS:
			int percent = fragment.mPlay.getBufferPercent();
			if (percent >= 100) {
				fragment.hideVideoLoadingLayout();
			} else {
				fragment.mBufferView.setTitleText(String.valueOf(percent));
				fragment.mPlayerHandler.sendEmptyMessageDelayed(VideoPlayerFragment.BUFFER_PROGRESS, 100);
			}
			break;
			
		case VideoPlayerFragment.BUFFER_COMPLETE:
			// Stops polling only if the loading layout is already gone. Otherwise BUFFER_PROGRESS runs on
			// until it reaches 100.
			if(fragment.mVideoLoadingLayout.getVisibility()==View.GONE){
				fragment.mPlayerHandler.removeMessages(VideoPlayerFragment.BUFFER_PROGRESS);
			}
		   break;
		default:
			break;
		}
	}

}

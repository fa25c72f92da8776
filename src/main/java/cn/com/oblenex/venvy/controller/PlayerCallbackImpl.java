package cn.com.oblenex.venvy.controller;

import cn.com.oblenex.venvy.service.PlayerCallback;

/**
 * 
 * Title: PlayerCallbackImpl.java<br>
 * Description:<br>播放回调
 */
final class PlayerCallbackImpl implements PlayerCallback {
	/**
	 * 外部类的引用
	 */
	final VideoPlayerFragment activity ;
	
	PlayerCallbackImpl(VideoPlayerFragment activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrepared() {
		// Code 13 is sent every time. Start and hiding the loading layout happen only when the
		// player is not yet playable.
		activity.mPlayerHandler.sendEmptyMessage(13);
		if (activity.mPlay != null) {
			if (activity.mPlay.isPlayable()) {
				return;
			}
			activity.startPlayer();
			activity.hideVideoLoadingLayout();
		}
	}

	@Override
	public final void onStop() {
		activity.mPlayerHandler.sendEmptyMessage(11);
		activity.stopPlayer();
	}

	//播放失败之后重试
	@Override
	public final void onError(int code) {
		// -10000 retries by reopening through code 0. Any other code deletes the cache and
		// finishes through code 3.
		if (code == -10000) {
			activity.mPlayerHandler.sendEmptyMessage(0);
		} else {
			activity.mPlayerHandler.sendEmptyMessage(3);
		}
	}

	@Override
	public final void onCompletion() {
		activity.mPlayerHandler.sendEmptyMessage(22);
	}

	@Override
	public final void onBufferStart() {
		activity.mPlayerHandler.sendEmptyMessage(21);
	}

	@Override
	public final void onStart() {
		activity.mPlayerHandler.sendEmptyMessage(1);
	}

	@Override
	public final void onPlayStarted() {
		// The tag thread starts only when tags exist.
		activity.mPlayerHandler.sendEmptyMessage(2);
		// 是否显示标签
		if (activity.mTags.size() > 0) {
			activity.runThread();
		}
	}

	@Override
	public final void onEnd() {
		// mEnd is set either way; stop is called only on an initialized player.
		activity.mEnd = true;
		if (activity.mPlay.isInitialized()) {
			activity.mPlay.stop();
		}
	}

	@Override
	public final void onVideoSizeChanged() {
		if (activity.mSurfaceView != null) {
			activity.setVideoLayout();
		}
	}
	
	
}

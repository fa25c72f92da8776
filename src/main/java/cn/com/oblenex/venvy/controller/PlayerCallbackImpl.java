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
	public final void onBufferingEnd() {
		// BUFFER_COMPLETE is sent every time. Start and hiding the loading layout happen only when the
		// player is not yet playable.
		activity.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.BUFFER_COMPLETE);
		if (activity.mPlay != null) {
			if (activity.mPlay.isPlayable()) {
				return;
			}
			activity.startPlayer();
			activity.hideVideoLoadingLayout();
		}
	}

	@Override
	public final void onBufferingStart() {
		activity.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.BUFFER_START);
		activity.stopPlayer();
	}

	//播放失败之后重试
	@Override
	public final void onError(int code) {
		// -10000 retries by reopening through OPEN_FILE. Any other code deletes the cache and
		// finishes through OPEN_FAILED.
		if (code == -10000) {
			activity.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.OPEN_FILE);
		} else {
			activity.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.OPEN_FAILED);
		}
	}

	@Override
	public final void onAfterReset() {
		activity.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.CLOSE_COMPLETE);
	}

	@Override
	public final void onBeforeReset() {
		activity.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.CLOSE_START);
	}

	@Override
	public final void onOpenStart() {
		activity.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.OPEN_START);
	}

	@Override
	public final void onPrepared() {
		// The tag thread starts only when tags exist.
		activity.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.OPEN_SUCCESS);
		// 是否显示标签
		if (activity.mTags.size() > 0) {
			activity.runThread();
		}
	}

	@Override
	public final void onCompletion() {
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

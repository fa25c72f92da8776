package cn.com.oblenex.venvy.controller;

import cn.com.oblenex.venvy.service.PlayerCallback;

/**
 * 
 * Title: PlayerCallbackImpl.java<br>
 * Description:<br>播放回调
 */
final class PlayerCallbackImpl implements PlayerCallback {
	final VideoPlayerFragment fragment ;
	
	PlayerCallbackImpl(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onBufferingEnd() {
		// BUFFER_COMPLETE is sent every time. Start and hiding the loading layout happen only when the
		// player is not yet playable.
		fragment.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.BUFFER_COMPLETE);
		if (fragment.mPlay != null) {
			if (fragment.mPlay.isPlayable()) {
				return;
			}
			fragment.startPlayer();
			fragment.hideVideoLoadingLayout();
		}
	}

	@Override
	public final void onBufferingStart() {
		fragment.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.BUFFER_START);
		fragment.stopPlayer();
	}

	//播放失败之后重试
	@Override
	public final void onError(int code) {
		// -10000 retries by reopening through OPEN_FILE. Any other code deletes the cache and
		// finishes through OPEN_FAILED.
		if (code == -10000) {
			fragment.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.OPEN_FILE);
		} else {
			fragment.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.OPEN_FAILED);
		}
	}

	@Override
	public final void onAfterReset() {
		fragment.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.CLOSE_COMPLETE);
	}

	@Override
	public final void onBeforeReset() {
		fragment.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.CLOSE_START);
	}

	@Override
	public final void onOpenStart() {
		fragment.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.OPEN_START);
	}

	@Override
	public final void onPrepared() {
		// The tag thread starts only when tags exist.
		fragment.mPlayerHandler.sendEmptyMessage(VideoPlayerFragment.OPEN_SUCCESS);
		// 是否显示标签
		if (fragment.mTags.size() > 0) {
			fragment.runThread();
		}
	}

	@Override
	public final void onCompletion() {
		// mEnd is set either way; pause is called only on an initialized player.
		fragment.mEnd = true;
		if (fragment.mPlay.isInitialized()) {
			fragment.mPlay.pause();
		}
	}

	@Override
	public final void onVideoSizeChanged() {
		if (fragment.mSurfaceView != null) {
			fragment.setVideoLayout();
		}
	}
	
	
}

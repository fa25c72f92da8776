package cn.com.oblenex.venvy.player;

import android.view.SurfaceHolder;

/**
 * 
 * Title: SurfaceCallback.java<br>
 * Description:<br>SurfaceView回调
 */
final class SurfaceCallback implements SurfaceHolder.Callback {
	final VideoPlayerView player;
	
	SurfaceCallback(VideoPlayerView player) {
		this.player = player;
	}

	@Override
	public final void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
		// Playback starts only when a player exists, the target state is STATE_PLAYING and the new
		// surface size equals the video size. A pending seek position other than 0 is applied first.
		boolean isValidState = (player.mTargetState == VideoPlayerView.STATE_PLAYING);
		boolean hasValidSize = (player.mVideoWidth == width && player.mVideoHeight == height);
		// A holder that is already stored is kept; the one passed in is used only when none is
		// set.
		if (player.mSurfaceHolder == null) {
			player.mSurfaceHolder = surfaceholder;
		}
		if (player.mMediaPlayer != null) {
			player.mMediaPlayer.setDisplay(player.mSurfaceHolder);
		}
		player.mSurfaceWidth = width;
		player.mSurfaceHeight = height;
		if (player.mMediaPlayer != null && isValidState && hasValidSize) {
			if (player.mSeekWhenPrepared != 0) {
				player.seekTo(player.mSeekWhenPrepared);
			}
			player.start();
		}
	}

	@Override
	public final void surfaceCreated(SurfaceHolder surfaceholder) {
		if (player.mSurfaceHolder == null) {
			player.mSurfaceHolder = surfaceholder;
		}
		// State 6 with target 7 resumes the existing player on this surface instead of opening the
		// video again.
		if (player.mMediaPlayer != null && player.mCurrentState == 6
				&& player.mTargetState == 7) { // 暂停后重启播放
			player.mMediaPlayer.setDisplay(player.mSurfaceHolder);
			player.resume();
			return;
		}
		if (player.mCodecEnabled) {
			player.openVideo();
		} else {
			player.start();
		}
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder surfaceholder) {
		// The player is only paused here, not released.
		if (player.mMediaPlayer != null) {
			player.mMediaPlayer.pause();
		}
	}
}

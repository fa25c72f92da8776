/*
 * Forwards the media player's seek-complete event. It logs onSeekComplete under the view's TAG,
 * then calls the view's seek-complete listener if one is set; with no listener it only logs.
 */
package cn.com.oblenex.venvy.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.pragma.DebugLog;

/**
 * 
 * Title: SeekCompleteListener.java<br>
 * Description:<br>视频跳转监听器
 */
final class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {

	final VideoPlayerView player;
	
	SeekCompleteListener(VideoPlayerView player) {
		this.player = player;
	}

	@Override
	public final void onSeekComplete(IMediaPlayer mp) {
		DebugLog.d(VideoPlayerView.TAG, "onSeekComplete");
		if (player.mOnJjSeekCompleteListener != null) {
			player.mOnJjSeekCompleteListener.onJjSeekComplete();
		}
	}

}

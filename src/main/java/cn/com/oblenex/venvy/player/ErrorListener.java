package cn.com.oblenex.venvy.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.pragma.DebugLog;

/**
 * Sets both states to STATE_ERROR and passes what and extra to the app listener. Returning true marks the
 * error as handled.
 */
final class ErrorListener implements IMediaPlayer.OnErrorListener {
    final VideoPlayerView owner;

    ErrorListener(VideoPlayerView view) {
        this.owner = view;
    }

    @Override
    public final boolean onError(IMediaPlayer mp, int what, int extra) {
        DebugLog.dfmt(VideoPlayerView.TAG, "Error: %d, %d", what, extra);
        this.owner.mCurrentState = VideoPlayerView.STATE_ERROR;
        this.owner.mTargetState = VideoPlayerView.STATE_ERROR;
        if (this.owner.mOnJjErrorListener != null) {
            this.owner.mOnJjErrorListener.onJjOpenFailed(what, extra);
        }
        return true;
    }
}

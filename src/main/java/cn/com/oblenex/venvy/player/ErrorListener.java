package cn.com.oblenex.venvy.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.pragma.DebugLog;

/**
 * Sets both states to -1 and passes what and extra to the app listener. Returning true marks the
 * error as handled.
 */
final class ErrorListener implements IMediaPlayer.OnErrorListener {
    final VideoPlayerView owner;

    ErrorListener(VideoPlayerView view) {
        this.owner = view;
    }

    @Override
    public final boolean onError(IMediaPlayer mp, int what, int extra) {
        DebugLog.dfmt(VideoPlayerView.TAG, "Error: %d, %d", new Object[]{Integer.valueOf(what), Integer.valueOf(extra)});
        this.owner.mCurrentState = -1;
        this.owner.mTargetState = -1;
        if (this.owner.mOnJjErrorListener != null) {
            this.owner.mOnJjErrorListener.onJjOpenFailed(what, extra);
        }
        return true;
    }
}

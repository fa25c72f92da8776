/*
 * When playback ends, sets both the current and target state of VideoPlayerView to 5. It then
 * tells the app's completion listener and then the media controller, each only if it is present.
 */
package cn.com.oblenex.venvy.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.pragma.DebugLog;

final class CompletionListener implements IMediaPlayer.OnCompletionListener {
    final VideoPlayerView owner;

    CompletionListener(VideoPlayerView view) {
        this.owner = view;
    }

    @Override
    public final void onCompletion(IMediaPlayer mp) {
        DebugLog.d(VideoPlayerView.TAG, "onCompletion");
        this.owner.mCurrentState = 5;
        this.owner.mTargetState = 5;
        if (this.owner.mOnJjCompletionListener != null) {
            this.owner.mOnJjCompletionListener.onJjCompletion();
        }
        if (this.owner.mMediaController != null) {
            this.owner.mMediaController.onVideoCompletion();
        }
    }
}

/*
 * Stores the player's buffered percentage on VideoPlayerView, where InfoListener later passes it
 * to the buffer start and end callbacks. It also forwards the percentage to the app's buffering
 * listener when one is set.
 */
package cn.com.oblenex.venvy.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class BufferingUpdateListener implements IMediaPlayer.OnBufferingUpdateListener {
    final VideoPlayerView owner;

    BufferingUpdateListener(VideoPlayerView view) {
        this.owner = view;
    }

    @Override
    public final void onBufferingUpdate(IMediaPlayer mp, int percent) {
        this.owner.mCurrentBufferPercentage = percent;
        if (this.owner.mOnJjBufferingUpdateListener != null) {
            this.owner.mOnJjBufferingUpdateListener.onJjBufferingUpdate(this.owner.mCurrentBufferPercentage);
        }
    }
}

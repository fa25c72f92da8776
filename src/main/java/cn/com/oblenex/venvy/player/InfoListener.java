/*
 * Reacts to buffering info from the player. When buffering starts, it either passes the stored
 * buffer percentage to the app's start listener or pauses the view. When buffering ends, it either
 * calls the app's end listener or restarts playback. Separately, while a player exists, it shows
 * or hides the buffering indicator. Other info codes are only logged.
 */
package cn.com.oblenex.venvy.player;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.pragma.DebugLog;

final class InfoListener implements IMediaPlayer.OnInfoListener {
    final VideoPlayerView owner;

    InfoListener(VideoPlayerView view) {
        this.owner = view;
    }

    @Override
    public final boolean onInfo(IMediaPlayer mp, int what, int extra) {
        DebugLog.dfmt(VideoPlayerView.TAG, "onInfo: (%d, %d)", what, extra);
        switch (what) {
            // An app listener, if set, replaces the default pause.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (this.owner.mBufferStartListener != null) {
                    this.owner.mBufferStartListener.onJjBufferStartListener(this.owner.mCurrentBufferPercentage);
                    // The break sits inside the if, so a set listener skips the pause below.
                    break;
                }
                this.owner.pause();
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                // With no app listener set, playback resumes by itself.
                if (this.owner.mBufferCompleteListener != null) {
                    this.owner.mBufferCompleteListener.onJjBufferCompleteListener(this.owner.mCurrentBufferPercentage);
                    // Same pattern as the start case: the break keeps start from running when the
                    // app handles the end.
                    break;
                }
                this.owner.start();
                break;
        }
        // The indicator changes only while a player exists.
        if (this.owner.mMediaPlayer != null) {
            if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                DebugLog.dfmt(VideoPlayerView.TAG, "onInfo: (MEDIA_INFO_BUFFERING_START)");
                if (this.owner.mMediaBufferingIndicator != null) {
                    this.owner.mMediaBufferingIndicator.setVisibility(View.VISIBLE);
                }
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                DebugLog.dfmt(VideoPlayerView.TAG, "onInfo: (MEDIA_INFO_BUFFERING_END)");
                if (this.owner.mMediaBufferingIndicator != null) {
                    this.owner.mMediaBufferingIndicator.setVisibility(View.GONE);
                }
            }
        }
        // Returning true reports every info event as handled, including codes this method ignores.
        return true;
    }
}

package cn.com.oblenex.venvy.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.pragma.DebugLog;

/**
 * Handles the buffering start and end info codes; every other code is only logged.
 */
final class InfoListener implements IMediaPlayer.OnInfoListener {
    final VideoPlayerView owner;

    InfoListener(VideoPlayerView view) {
        this.owner = view;
    }

    @Override
    public final boolean onInfo(IMediaPlayer mp, int what, int extra) {
        DebugLog.dfmt(VideoPlayerView.TAG, "onInfo: (%d, %d)", new Object[]{Integer.valueOf(what), Integer.valueOf(extra)});
        switch (what) {
            // 701 is logged below as buffering start. An app listener, if set, replaces the
            // default pause.
            case 701:
                if (this.owner.mBufferStartListener != null) {
                    this.owner.mBufferStartListener.onJjBufferStartListener(this.owner.mCurrentBufferPercentage);
                    break;
                }
                this.owner.pause();
                break;
            case 702:
                // For 702, buffering end: with no app listener set, playback resumes by itself.
                if (this.owner.mBufferCompleteListener != null) {
                    this.owner.mBufferCompleteListener.onJjBufferCompleteListener(this.owner.mCurrentBufferPercentage);
                    break;
                }
                this.owner.start();
                break;
        }
        // The indicator changes only while a player exists; 0 is VISIBLE and 8 is GONE.
        if (this.owner.mMediaPlayer != null) {
            if (what == 701) {
                DebugLog.dfmt(VideoPlayerView.TAG, "onInfo: (MEDIA_INFO_BUFFERING_START)");
                if (this.owner.mMediaBufferingIndicator != null) {
                    this.owner.mMediaBufferingIndicator.setVisibility(0);
                }
            } else if (what == 702) {
                DebugLog.dfmt(VideoPlayerView.TAG, "onInfo: (MEDIA_INFO_BUFFERING_END)");
                if (this.owner.mMediaBufferingIndicator != null) {
                    this.owner.mMediaBufferingIndicator.setVisibility(8);
                }
            }
        }
        return true;
    }
}

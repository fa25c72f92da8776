/*
 * Finishes opening a video on VideoPlayerView once the player is prepared. It records the state,
 * enables the media controller, picks the video size, applies any pending seek and starts
 * playback. In portrait the size is the stream's own; in landscape it is the full screen size.
 * With a zero width or height, playback starts at once. Otherwise the layout is applied first, and
 * playback starts only if the surface already matches the video size. The app's open-success
 * listener fires just before each start.
 */
package cn.com.oblenex.venvy.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.pragma.DebugLog;

import cn.com.oblenex.venvy.util.OrientationUtils;
import cn.com.oblenex.venvy.util.ScreenUtil;

final class PreparedListener implements IMediaPlayer.OnPreparedListener {
    final VideoPlayerView owner;

    PreparedListener(VideoPlayerView view) {
        this.owner = view;
    }

    @Override
    public final void onPrepared(IMediaPlayer mp) {
        DebugLog.d(VideoPlayerView.TAG, "onPrepared");
        this.owner.mCodecEnabled = false;
        // The start calls below happen only while the target state is still STATE_PLAYING.
        this.owner.mCurrentState = 2;
        this.owner.mTargetState = VideoPlayerView.STATE_PLAYING;
        if (this.owner.mMediaController != null) {
            this.owner.mMediaController.setEnabled(true);
        }
        if (OrientationUtils.isPortrait(this.owner.mContext)) {
            this.owner.mVideoWidth = mp.getVideoWidth();
            this.owner.mVideoHeight = mp.getVideoHeight();
        } else {
            this.owner.mVideoWidth = ScreenUtil.getScreenWidth(this.owner.mContext);
            this.owner.mVideoHeight = ScreenUtil.getScreenHeight(this.owner.mContext);
        }
        // A non-zero mSeekToTime replaces any earlier pending position; e.g. mSeekToTime 30000
        // with mSeekWhenPrepared 0 seeks to 30000.
        if (this.owner.mSeekToTime != 0) {
            this.owner.mSeekWhenPrepared = this.owner.mSeekToTime;
        }
        if (this.owner.mSeekWhenPrepared != 0) {
            this.owner.seekTo(this.owner.mSeekWhenPrepared);
        }
        if (this.owner.mVideoWidth == 0 || this.owner.mVideoHeight == 0) {
            if (this.owner.mTargetState == VideoPlayerView.STATE_PLAYING) {
                if (this.owner.mOnJjOpenSuccess != null) {
                    this.owner.mOnJjOpenSuccess.onJjOpenSuccess();
                }
                this.owner.start();
            }
        } else {
            this.owner.setVideoLayout(this.owner.mVideoLayout);
            // When the sizes differ, nothing starts here; e.g. a 1280x720 video on a 1080x608
            // surface waits.
            if (this.owner.mSurfaceWidth == this.owner.mVideoWidth && this.owner.mSurfaceHeight == this.owner.mVideoHeight && this.owner.mTargetState == VideoPlayerView.STATE_PLAYING) {
                if (this.owner.mOnJjOpenSuccess != null) {
                    this.owner.mOnJjOpenSuccess.onJjOpenSuccess();
                }
                this.owner.start();
            }
        }
    }
}

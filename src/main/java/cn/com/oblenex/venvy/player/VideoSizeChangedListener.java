/*
 * Updates the video size and sample aspect ratio stored on VideoPlayerView when the player reports
 * a new frame size, then reapplies the current video layout. Like PreparedListener, it takes the
 * stream size in portrait and the full screen size in landscape, so the width and height arguments
 * are only logged.
 */
package cn.com.oblenex.venvy.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.pragma.DebugLog;

import cn.com.oblenex.venvy.util.OrientationUtils;
import cn.com.oblenex.venvy.util.ScreenUtil;

final class VideoSizeChangedListener implements IMediaPlayer.OnVideoSizeChangedListener {
    final VideoPlayerView owner;

    VideoSizeChangedListener(VideoPlayerView view) {
        this.owner = view;
    }

    @Override
    public final void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        DebugLog.dfmt(VideoPlayerView.TAG, "onVideoSizeChanged: (%dx%d)", width, height);
        if (OrientationUtils.isPortrait(this.owner.mContext)) {
            this.owner.mVideoWidth = mp.getVideoWidth();
            this.owner.mVideoHeight = mp.getVideoHeight();
        } else {
            this.owner.mVideoWidth = ScreenUtil.getScreenWidth(this.owner.mContext);
            this.owner.mVideoHeight = ScreenUtil.getScreenHeight(this.owner.mContext);
        }
        this.owner.mVideoSarNum = sarNum;
        this.owner.mVideoSarDen = sarDen;
        // A zero width or height leaves the current layout as it is.
        if (this.owner.mVideoWidth != 0 && this.owner.mVideoHeight != 0) {
            this.owner.setVideoLayout(this.owner.mVideoLayout);
        }
    }
}

package cn.com.oblenex.venvy.param;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.oblenex.venvy.player.VideoPlayerView;

/**
 * The video view apps put in their layouts; see VideoPlayerView.
 */
public class JjVideoView extends VideoPlayerView {

    public JjVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package cn.com.oblenex.venvy.media;

import cn.com.oblenex.venvy.param.MediaPlayerControl;

/**
 * The player operations under the name the fragment player uses; the same as MediaPlayerControl.
 */
public interface PlayerControl extends MediaPlayerControl {
}

package cn.com.oblenex.venvy.param;

import cn.com.oblenex.venvy.i.PlayerControl;

/**
 * The player a media controller drives; the operations are those of PlayerControl.
 */
public interface MediaPlayerControl extends PlayerControl {
}

package cn.com.oblenex.venvy.param;

import cn.com.oblenex.venvy.player.BaseVideoFragment;

/**
 * Implemented by the activity that hosts a video fragment; the fragment names itself on attach so
 * the activity can hand it the back presses.
 */
public interface BackHandledInterface {
    void setSelectedFragment(BaseVideoFragment selectedFragment);
}

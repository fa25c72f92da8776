package cn.com.oblenex.venvy.callback;

/**
 * The tag-click callback under the name the fragment player uses; the same as h.PlayerCallback.
 */
public interface PlayerCallback extends cn.com.oblenex.venvy.h.PlayerCallback {
}

package cn.com.oblenex.venvy.listener;

/**
 * The link-click callback under the name the view player uses; the same as h.LinkClickListener.
 */
public interface LinkClickListener extends cn.com.oblenex.venvy.h.LinkClickListener {
}

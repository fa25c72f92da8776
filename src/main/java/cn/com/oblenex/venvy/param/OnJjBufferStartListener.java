package cn.com.oblenex.venvy.param;

/**
 * Told when the player starts buffering, with the buffered percent. Setting one replaces the
 * player's own pause on buffering start.
 */
public interface OnJjBufferStartListener {
    void onJjBufferStartListener(int percent);
}

package cn.com.oblenex.venvy.param;

/**
 * Told when buffering ends, with the buffered percent. Setting one replaces the player's own restart
 * on buffering end.
 */
public interface OnJjBufferCompleteListener {
    void onJjBufferCompleteListener(int percent);
}

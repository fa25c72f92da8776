package cn.com.oblenex.venvy.param;

/**
 * Told each time the buffered percent changes.
 */
public interface OnJjBufferingUpdateListener {
    void onJjBufferingUpdate(int percent);
}

package cn.com.oblenex.venvy.param;

/**
 * Told when a video cannot be opened or played; what and extra are the player's error codes, both 0
 * when the server could not be reached.
 */
public interface OnJjOnOpenFailedListener {
    boolean onJjOpenFailed(int what, int extra);
}

package cn.com.oblenex.venvy.param;

/**
 * Told when the video is prepared and playback starts.
 */
public interface OnJjOpenSuccessListener {
    void onJjOpenSuccess();
}

package cn.com.oblenex.venvy.service;

/**
 * The player events as the fragment acts on them.
 */
public interface PlayerCallback {
    void onPrepared();

    void onStop();

    void onError(int code);

    void onCompletion();

    void onBufferStart();

    void onStart();

    void onPlayStarted();

    void onEnd();

    void onVideoSizeChanged();
}

package cn.com.oblenex.venvy.service;

/**
 * The player events as the fragment acts on them.
 */
public interface PlayerCallback {
    void onBufferingEnd();

    void onBufferingStart();

    void onError(int code);

    void onAfterReset();

    void onBeforeReset();

    void onOpenStart();

    void onPrepared();

    void onCompletion();

    void onVideoSizeChanged();
}

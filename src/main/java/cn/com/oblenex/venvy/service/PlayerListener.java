package cn.com.oblenex.venvy.service;

/**
 * What the service tells its client about the player it owns.
 */
public interface PlayerListener {
    void onOpenStart();

    void onPrepared();

    void onCompletion();

    void onError(int what);

    void onBufferingStart();

    void onBufferingEnd();

    void onVideoSizeChanged();

    void onBeforeReset();

    void onAfterReset();
}

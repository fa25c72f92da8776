package cn.com.oblenex.venvy.controller;

import cn.com.oblenex.venvy.service.PlayerListener;

/**
 * Hands the service's player events to the fragment, each to the PlayerCallbackImpl body that sends
 * its message: open start (1), prepared as open success (2), buffering start (11) and end (13),
 * reset start (21) and end (22); completion ends playback.
 */
final class ServicePlayerListener implements PlayerListener {
    private final PlayerCallbackImpl callback;

    ServicePlayerListener(VideoPlayerFragment activity) {
        this.callback = new PlayerCallbackImpl(activity);
    }

    @Override
    public final void onOpenStart() {
        callback.onStart();
    }

    @Override
    public final void onPrepared() {
        callback.onPlayStarted();
    }

    @Override
    public final void onCompletion() {
        callback.onEnd();
    }

    @Override
    public final void onError(int what) {
        callback.onError(what);
    }

    @Override
    public final void onBufferingStart() {
        callback.onStop();
    }

    @Override
    public final void onBufferingEnd() {
        callback.onPrepared();
    }

    @Override
    public final void onVideoSizeChanged() {
        callback.onVideoSizeChanged();
    }

    @Override
    public final void onBeforeReset() {
        callback.onBufferStart();
    }

    @Override
    public final void onAfterReset() {
        callback.onCompletion();
    }
}

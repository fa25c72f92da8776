package cn.com.oblenex.venvy.controller;

import cn.com.oblenex.venvy.service.PlayerListener;

/**
 * Hands the service's player events to the fragment, each to the PlayerCallbackImpl body of the
 * same name, which sends its message: OPEN_START, prepared as OPEN_SUCCESS, BUFFER_START and
 * BUFFER_COMPLETE, reset start CLOSE_START and end CLOSE_COMPLETE; completion ends playback.
 */
final class ServicePlayerListener implements PlayerListener {
    private final PlayerCallbackImpl callback;

    ServicePlayerListener(VideoPlayerFragment fragment) {
        this.callback = new PlayerCallbackImpl(fragment);
    }

    @Override
    public final void onOpenStart() {
        callback.onOpenStart();
    }

    @Override
    public final void onPrepared() {
        callback.onPrepared();
    }

    @Override
    public final void onCompletion() {
        callback.onCompletion();
    }

    @Override
    public final void onError(int what) {
        callback.onError(what);
    }

    @Override
    public final void onBufferingStart() {
        callback.onBufferingStart();
    }

    @Override
    public final void onBufferingEnd() {
        callback.onBufferingEnd();
    }

    @Override
    public final void onVideoSizeChanged() {
        callback.onVideoSizeChanged();
    }

    @Override
    public final void onBeforeReset() {
        callback.onBeforeReset();
    }

    @Override
    public final void onAfterReset() {
        callback.onAfterReset();
    }
}

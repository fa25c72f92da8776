package cn.com.oblenex.venvy.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the screen: playback stops when it goes off and may start again only while it is on.
 */
final class ScreenReceiver extends BroadcastReceiver {
    final VideoPlayerFragment fragment;

    /**
     * The screen is on while the player is in use.
     */
    boolean screenOn = true;

    ScreenReceiver(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            screenOn = false;
            fragment.stopPlayer();
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            screenOn = true;
        }
    }
}

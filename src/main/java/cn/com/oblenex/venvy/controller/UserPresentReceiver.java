package cn.com.oblenex.venvy.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * When the user unlocks the screen, playback goes on if the player is in front (onResume does not
 * start it behind the keyguard).
 */
final class UserPresentReceiver extends BroadcastReceiver {
    final VideoPlayerFragment fragment;

    UserPresentReceiver(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (fragment.isResumed()) {
            fragment.startPlayer();
        }
    }
}

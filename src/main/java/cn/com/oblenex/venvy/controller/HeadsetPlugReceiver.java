/*
 * Keeps mHeadsetPlaying on VideoPlayerFragment so that a plug event resumes only playback that
 * this receiver stopped; a video paused some other way stays paused.
 */
package cn.com.oblenex.venvy.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Unplugging the headset stops playback; plugging it back in resumes what it stopped.
 */
final class HeadsetPlugReceiver extends BroadcastReceiver {
    final VideoPlayerFragment fragment;

    HeadsetPlugReceiver(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A state of 0 stops and 1 resumes; a missing extra reads as -1, matches neither branch
        // and changes nothing.
        int state = intent.getIntExtra("state", -1);
        if (state == 0 && fragment.isPlaying()) {
            fragment.mHeadsetPlaying = true;
            fragment.stopPlayer();
        } else if (state == 1 && fragment.mHeadsetPlaying) {
            fragment.mHeadsetPlaying = false;
            fragment.startPlayer();
        }
    }
}

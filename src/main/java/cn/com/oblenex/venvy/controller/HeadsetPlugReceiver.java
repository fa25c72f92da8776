package cn.com.oblenex.venvy.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Unplugging the headset stops playback; plugging it back in resumes what it stopped.
 */
final class HeadsetPlugReceiver extends BroadcastReceiver {
    final VideoPlayerFragment activity;

    HeadsetPlugReceiver(VideoPlayerFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra("state", -1);
        if (state == 0 && activity.isPlaying()) {
            activity.mHeadsetPlaying = true;
            activity.stopPlayer();
        } else if (state == 1 && activity.mHeadsetPlaying) {
            activity.mHeadsetPlaying = false;
            activity.startPlayer();
        }
    }
}

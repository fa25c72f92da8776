package cn.com.oblenex.venvy.player;

import android.app.Activity;

/**
 * Posts a tag refresh to the UI thread every 25 ms, about 40 times a second; mContext must be an
 * Activity.
 */
final class TagUpdateThread extends Thread {
    final VideoPlayerView owner;

    TagUpdateThread(VideoPlayerView view) {
        this.owner = view;
    }

    @Override
    public final void run() {
        while (true) {
            try {
                ((Activity) this.owner.mContext).runOnUiThread(new TagUpdateRunnable(this));
                Thread.sleep(25);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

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
        // Runs until interrupted; a failed post is printed and the wait still follows it.
        while (true) {
            try {
                ((Activity) this.owner.mContext).runOnUiThread(new TagUpdateRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}

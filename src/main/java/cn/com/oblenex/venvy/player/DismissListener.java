/*
 * Resumes playback through VideoPlayerView.start each time the dialog is dismissed, whatever the
 * reason.
 */
package cn.com.oblenex.venvy.player;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
    final VideoPlayerView owner;

    DismissListener(VideoPlayerView view) {
        this.owner = view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.owner.start();
    }
}

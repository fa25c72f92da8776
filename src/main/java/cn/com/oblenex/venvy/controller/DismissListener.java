/*
 * Restarts playback when a dialog is dismissed by calling start() on the VideoPlayerFragment it
 * holds, so a closed dialog resumes the video.
 */
package cn.com.oblenex.venvy.controller;

import android.content.DialogInterface;

/**
 * 
 * Title: DismissListener.java<br>
 * Description:<br>窗口关闭监听器
 */
final class DismissListener implements DialogInterface.OnDismissListener {
	final VideoPlayerFragment fragment;
	
	DismissListener(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		fragment.start();	
	}
}

/*
 * Runnable whose run does nothing; it only keeps a reference to the fragment passed to it.
 */
package cn.com.oblenex.venvy.controller;

/**
 * 
 * Title: EmptyTask.java<br>
 * Description:<br>空任务
 */
final class EmptyTask implements Runnable {
	final VideoPlayerFragment fragment;
	
	EmptyTask(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
	}
}

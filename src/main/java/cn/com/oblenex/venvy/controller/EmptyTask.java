package cn.com.oblenex.venvy.controller;

/**
 * 
 * Title: EmptyTask.java<br>
 * Description:<br>空任务
 */
final class EmptyTask implements Runnable {
	final VideoPlayerFragment activity;
	
	EmptyTask(VideoPlayerFragment activity) {
		this.activity = activity;
	}

	/**
	 * run has no body, so running this task changes nothing.
	 */
	@Override
	public final void run() {
	}
}

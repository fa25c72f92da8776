package cn.com.oblenex.venvy.controller;

/**
 * 
 * @Title: ProgressPoller.java<br>
 * @Description:轮询任务<br>
 */
final class ProgressPoller extends Thread {
	/**
	 * 外部类的引用
	 */
	final VideoPlayerFragment activity;
	
	ProgressPoller(VideoPlayerFragment activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Posts a ProgressTask to the UI thread every 25 ms, about 40 per second, with no exit. An
		// interrupt is caught like any other exception and the loop goes on.
		while (true) {
			try {
                activity.mActivity.runOnUiThread(new ProgressTask(this));
				Thread.sleep(25);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

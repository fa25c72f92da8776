package cn.com.oblenex.venvy.controller;

/**
 * 
 * @Title: ProgressPoller.java<br>
 * @Description:轮询任务<br>
 */
final class ProgressPoller extends Thread {
	final VideoPlayerFragment fragment;
	
	ProgressPoller(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// Posts a ProgressTask to the UI thread every 25 ms, about 40 per second, until interrupted.
		// A failed post is printed and the wait still follows it.
		while (true) {
			try {
                fragment.mActivity.runOnUiThread(new ProgressTask(this));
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

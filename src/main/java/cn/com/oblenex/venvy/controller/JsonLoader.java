package cn.com.oblenex.venvy.controller;

/**
 * 
 * @Title: JsonLoader.java<br>
 * @Description: 获取Json数据<br>
 */
final class JsonLoader implements Runnable {
	/**
	 * 外部类的引用
	 */
	final VideoPlayerFragment activity;
	
	JsonLoader(VideoPlayerFragment activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// mUri must be set; a null mUri throws NullPointerException.
		activity.onReadJsonFile(activity.mUri.toString());
	}
}

/*
 * Runnable that passes the fragment's mUri, as a string, to onReadJsonFile; mUri must be set
 * before run, since toString is called on it.
 */
package cn.com.oblenex.venvy.controller;

/**
 * 
 * @Title: JsonLoader.java<br>
 * @Description: 获取Json数据<br>
 */
final class JsonLoader implements Runnable {
	final VideoPlayerFragment fragment;
	
	JsonLoader(VideoPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.onReadJsonFile(fragment.mUri.toString());
	}
}

package cn.com.oblenex.venvy.domain.news;

import java.io.Serializable;

/**
 * The server's reply to a posted video: {"msg": {...}}.
 */
public class VideoSDKNewBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private VideoSDKNewMsg msg;

	public VideoSDKNewMsg getMsg() {
		return msg;
	}
}

package cn.com.oblenex.venvy.domain.parse;

import java.io.Serializable;

/**
 * A site page parsed by the server: {"msg": {...}}.
 */
public class VideoSDKParseBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private VideoSDKParseMsg msg;

	public VideoSDKParseMsg getMsg() {
		return msg;
	}
}

/*
 * Gson target for a tag's detail reply; msg stays null when the reply has no msg key.
 */
package cn.com.oblenex.venvy.domain.dg;

import java.io.Serializable;

/**
 * A tag's detail: {"msg": {...}}.
 */
public class VideoSDKDgBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private VideoSDKDgMsg msg;

	public VideoSDKDgMsg getMsg() {
		return msg;
	}
}

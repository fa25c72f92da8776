/*
 * Gson target for a video's tags; the list keeps the reply's order, and an absent msg key leaves
 * getMsg returning null.
 */
package cn.com.oblenex.venvy.domain.tags;

import java.io.Serializable;
import java.util.List;

/**
 * The tags of one video: {"msg": [...]}.
 */
public class VideoSDKTagBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<VideoSDKTagMsg> msg;

	public List<VideoSDKTagMsg> getMsg() {
		return msg;
	}
}

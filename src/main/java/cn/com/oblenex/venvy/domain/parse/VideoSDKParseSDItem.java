package cn.com.oblenex.venvy.domain.parse;

import java.io.Serializable;

/**
 * One segment: its URL and its length in whole seconds.
 */
public class VideoSDKParseSDItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String url;

	private String seconds;

	public String getUrl() {
		return url;
	}

	public String getSeconds() {
		return seconds;
	}
}

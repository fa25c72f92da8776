package cn.com.oblenex.venvy.domain.netsource;

import java.io.Serializable;

/**
 * One stream of a JSON source; the resolution ends in its line count, e.g. "1080".
 */
public class VideoSDKNetSourceUrl implements Serializable {
	private static final long serialVersionUID = 1L;

	private String resolution;

	private String securityUrl;

	public String getResolution() {
		return resolution;
	}

	public String getSecurityUrl() {
		return securityUrl;
	}
}

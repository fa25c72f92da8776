package cn.com.oblenex.venvy.domain.dg;

import java.io.Serializable;

/**
 * One link of a tag's detail; the name may hold HTML.
 */
public class VideoSDKDgLink implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;

	private String url;

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}

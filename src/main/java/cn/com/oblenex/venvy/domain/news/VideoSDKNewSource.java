package cn.com.oblenex.venvy.domain.news;

import java.io.Serializable;

/**
 * One site page of a registered video.
 */
public class VideoSDKNewSource implements Serializable {
	private static final long serialVersionUID = 1L;

	private String link;

	public String getLink() {
		return link;
	}
}

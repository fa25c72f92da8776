package cn.com.oblenex.venvy.domain.parse;

import java.io.Serializable;

/**
 * The site name, the video title and the segment lists of each quality.
 */
public class VideoSDKParseMsg implements Serializable {
	private static final long serialVersionUID = 1L;

	private String site;

	private String title;

	private VideoSDKParseSeg segs;

	public String getSite() {
		return site;
	}

	public String getTitle() {
		return title;
	}

	public VideoSDKParseSeg getSegs() {
		return segs;
	}
}

package cn.com.oblenex.venvy.domain.dg;

import java.io.Serializable;
import java.util.List;

/**
 * What the tag dialog shows: a title, a text and the links.
 */
public class VideoSDKDgMsg implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;

	private String title;

	private String content;

	private List<VideoSDKDgLink> links;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public List<VideoSDKDgLink> getLinks() {
		return links;
	}
}

/*
 * Parsed list of a source's streams; urls stays null when the JSON has no urls key, so check it
 * before iterating.
 */
package cn.com.oblenex.venvy.domain.netsource;

import java.io.Serializable;
import java.util.List;

/**
 * A JSON video source: {"urls": [{"resolution": ..., "securityUrl": ...}]}.
 */
public class VideoSDKNetRourceBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<VideoSDKNetSourceUrl> urls;

	public List<VideoSDKNetSourceUrl> getUrls() {
		return urls;
	}
}

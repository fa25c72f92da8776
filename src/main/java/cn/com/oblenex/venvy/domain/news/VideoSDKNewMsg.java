package cn.com.oblenex.venvy.domain.news;

import java.io.Serializable;
import java.util.List;

/**
 * A registered video: its id, its site sources and, for a direct URL, the URL to play.
 */
public class VideoSDKNewMsg implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;

	private List<VideoSDKNewSource> source;

	private VideoSDKNewLocal localInfo;

	public String getId() {
		return id;
	}

	public List<VideoSDKNewSource> getSource() {
		return source;
	}

	public VideoSDKNewLocal getLocalInfo() {
		return localInfo;
	}
}

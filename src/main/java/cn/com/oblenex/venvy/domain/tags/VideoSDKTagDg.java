package cn.com.oblenex.venvy.domain.tags;

import java.io.Serializable;

/**
 * The detail a tag opens.
 */
public class VideoSDKTagDg implements Serializable {
	private static final long serialVersionUID = 1L;
}

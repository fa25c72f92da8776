package cn.com.oblenex.venvy.domain.tags;

import java.io.Serializable;

/**
 * The app a tag belongs to.
 */
public class VideoSDKTagApp implements Serializable {
	private static final long serialVersionUID = 1L;
}

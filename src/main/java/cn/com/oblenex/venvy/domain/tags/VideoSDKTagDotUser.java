package cn.com.oblenex.venvy.domain.tags;

import java.io.Serializable;

/**
 * A point of a tag: the time in ms and x, y as fractions of the shown video size. The pop-up flag
 * marks a tag that is on screen.
 */
public class VideoSDKTagDotUser implements Serializable {
	private static final long serialVersionUID = 1L;

	private String time;

	private String x;

	private String y;

	private transient boolean popUpFlag;

	public String getTime() {
		return time;
	}

	public String getX() {
		return x;
	}

	public String getY() {
		return y;
	}

	public boolean isPopUpFlag() {
		return popUpFlag;
	}

	public void setIsPopUpFlag(boolean popUpFlag) {
		this.popUpFlag = popUpFlag;
	}
}

/*
 * Serializable holder of a hidden string and a url string. Only getUrl is written in Java;
 * getHidden, setHidden and setUrl are native methods, and loading the class calls
 * fixHelper.fixfunc.
 */
package cn.com.oblenex.venvy.domain.news;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import java.io.Serializable;

public class VideoSDKNewLocal implements Serializable {
	
	private static final long serialVersionUID = -7060210544600464481L;
	private String hidden;
	private String url;

	static {
		fixHelper.fixfunc(new int[]{604, 605, 606, 607, 608});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public native String getHidden();

	public String getUrl() {
		return url;
	}

	public native void setHidden(String hidden);

	public native void setUrl(String url);
	
}

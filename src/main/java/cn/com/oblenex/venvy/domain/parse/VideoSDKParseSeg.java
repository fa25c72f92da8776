/*
 * Plain Gson target with nineteen segment lists and one getter each. Each getter returns the
 * stored list itself, so changes a caller makes reach this object. ReportUtil parses it with a
 * plain new Gson(), which matches JSON keys to field names exactly, so the keys must read
 * "m1080P", "mSuperHD" and so on. Renaming a field stops its list from being filled.
 */
package cn.com.oblenex.venvy.domain.parse;

import java.io.Serializable;
import java.util.List;

/**
 * The segment lists of a parsed page, one per quality the sites name; a quality a site lacks is null.
 */
public class VideoSDKParseSeg implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Gson reads and writes the fields directly, so this name, m prefix included, is the JSON key;
	 * an absent key leaves the field null.
	 */
	private List<VideoSDKParseSDItem> m1080P;

	private List<VideoSDKParseSDItem> mSuperHD;

	private List<VideoSDKParseSDItem> mSD;

	private List<VideoSDKParseSDItem> mMobileM3u8Orignal;

	private List<VideoSDKParseSDItem> mMobileM3u8720P;

	private List<VideoSDKParseSDItem> mMobileM3u8HD;

	private List<VideoSDKParseSDItem> mMobileM3u8SD;

	private List<VideoSDKParseSDItem> m720P;

	private List<VideoSDKParseSDItem> mHD;

	private List<VideoSDKParseSDItem> mFluency;

	private List<VideoSDKParseSDItem> mSpeede;

	private List<VideoSDKParseSDItem> mLetvM3u8SuperHD;

	private List<VideoSDKParseSDItem> mLetvM3u8Mp4HD;

	private List<VideoSDKParseSDItem> mLetvM3u8SD;

	private List<VideoSDKParseSDItem> mOrignal;

	private List<VideoSDKParseSDItem> mTvM3u8MP41080p;

	private List<VideoSDKParseSDItem> mTvM3u8SuperHD;

	private List<VideoSDKParseSDItem> mTvM3u8HD;

	private List<VideoSDKParseSDItem> mBlue;

	/**
	 * Getter names are get followed by the field name, keeping the m; Gson never calls them, so
	 * they can change without affecting parsing.
	 */
	public List<VideoSDKParseSDItem> getM1080P() {
		return m1080P;
	}

	public List<VideoSDKParseSDItem> getmSuperHD() {
		return mSuperHD;
	}

	public List<VideoSDKParseSDItem> getmSD() {
		return mSD;
	}

	public List<VideoSDKParseSDItem> getmMobileM3u8Orignal() {
		return mMobileM3u8Orignal;
	}

	public List<VideoSDKParseSDItem> getmMobileM3u8720P() {
		return mMobileM3u8720P;
	}

	public List<VideoSDKParseSDItem> getmMobileM3u8HD() {
		return mMobileM3u8HD;
	}

	public List<VideoSDKParseSDItem> getmMobileM3u8SD() {
		return mMobileM3u8SD;
	}

	public List<VideoSDKParseSDItem> getM720P() {
		return m720P;
	}

	public List<VideoSDKParseSDItem> getmHD() {
		return mHD;
	}

	public List<VideoSDKParseSDItem> getmFluency() {
		return mFluency;
	}

	public List<VideoSDKParseSDItem> getmSpeede() {
		return mSpeede;
	}

	public List<VideoSDKParseSDItem> getmLetvM3u8SuperHD() {
		return mLetvM3u8SuperHD;
	}

	public List<VideoSDKParseSDItem> getmLetvM3u8Mp4HD() {
		return mLetvM3u8Mp4HD;
	}

	public List<VideoSDKParseSDItem> getmLetvM3u8SD() {
		return mLetvM3u8SD;
	}

	public List<VideoSDKParseSDItem> getmOrignal() {
		return mOrignal;
	}

	public List<VideoSDKParseSDItem> getmTvM3u8MP41080p() {
		return mTvM3u8MP41080p;
	}

	public List<VideoSDKParseSDItem> getmTvM3u8SuperHD() {
		return mTvM3u8SuperHD;
	}

	public List<VideoSDKParseSDItem> getmTvM3u8HD() {
		return mTvM3u8HD;
	}

	public List<VideoSDKParseSDItem> getmBlue() {
		return mBlue;
	}
}

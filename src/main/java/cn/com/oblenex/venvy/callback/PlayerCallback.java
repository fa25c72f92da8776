package cn.com.oblenex.venvy.callback;

/**
 * Notified when a tag is clicked, with the tag's raw value and its URL.
 */
public interface PlayerCallback {
    /**
     * @param tagRaw The raw of the tag
     * @param url    The URL of the tag
     */
    public void onTagClick(String tagRaw, String url);
}

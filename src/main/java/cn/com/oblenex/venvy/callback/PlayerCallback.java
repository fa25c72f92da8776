package cn.com.oblenex.venvy.callback;

/**
 * Notified when a tag is clicked, with the tag's id and its title.
 */
public interface PlayerCallback {
    /**
     * @param tagId The id of the tag
     * @param title The title of the tag
     */
    public void onTagClick(String tagId, String title);
}

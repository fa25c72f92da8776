/*
 * Callback that hands the link a user clicked, as a string, to its implementer.
 */
package cn.com.oblenex.venvy.listener;

public interface LinkClickListener {
    public void onLinkClick(String link);
}

package cn.com.oblenex.venvy.param;

/**
 * Receives the tag links meant for the host app (tomyapp: and tomyapps: links, handed on as http:
 * and https:).
 */
public interface OnJjOutsideLinkClickListener {
    void onJjOutsideLinkClick(String url);
}

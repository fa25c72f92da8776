/*
 * Pulls a URI out of an incoming intent: its data URI, a web address found in shared plain or HTML
 * text, or a shared stream.
 */
package cn.com.oblenex.venvy.util;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UriUtils {
    /**
     * Needs an http or https scheme, at least one dotted host label, and then allows an optional
     * run of path and query characters.
     */
    private final static Pattern URL_PATTERN = Pattern.compile("(http[s]?://)+([\\w-]+\\.)+[\\w-]+([\\w./?%&=]*)?");

    /**
     * Checks in order: the data URI, then EXTRA_TEXT by MIME type, then EXTRA_STREAM only when the
     * text is absent or empty; text of any other MIME type gives null.
     */
    public static Uri getUriFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            return uri;
        }

        String type = intent.getType();
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);

        if (!AppUtils.isEmpty(text)) {
            if ("text/plain".equals(type) && text != null) {
                return extractUrl(text);
            } else if ("text/html".equals(type) && text != null) {
                // HTML is turned into plain text first, so markup around a link does not block the
                // match.
                return extractUrl(Html.fromHtml(text).toString());
            }
        } else {
            return intent.getParcelableExtra(Intent.EXTRA_STREAM);
        }
        return null;
    }

    /**
     * Only the first match is used; text without an address gives null.
     */
    private static Uri extractUrl(String text) {
        Matcher m = URL_PATTERN.matcher(text);
        if (m.find()) {
            String urlStr = m.group();
            if (!AppUtils.isEmpty(urlStr)) {
                return Uri.parse(urlStr);
            }
        }
        return null;
    }
}

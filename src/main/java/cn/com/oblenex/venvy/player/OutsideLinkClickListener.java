/*
 * Handles a tap on a link that belongs to one VideoSDKDgBean. It first reports the click with the
 * bean's message id, then routes the URL by its scheme. The schemes tomyapp and tomyapps, matched
 * without regard to case, go to the app's outside-link listener rewritten as http or https. Any
 * other URL, or any URL when no app listener is set, is loaded through LoadUrlRunnable after 500
 * ms.
 */
package cn.com.oblenex.venvy.player;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.oblenex.venvy.domain.dg.VideoSDKDgBean;
import cn.com.oblenex.venvy.listener.LinkClickListener;
import cn.com.oblenex.venvy.net.ReportUtil;

final class OutsideLinkClickListener implements LinkClickListener {
    final VideoPlayerView owner;
    private final VideoSDKDgBean bean;

    OutsideLinkClickListener(VideoPlayerView view, VideoSDKDgBean bean) {
        this.owner = view;
        this.bean = bean;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public final void onLinkClick(String url) {
        ReportUtil.reportClick(this.owner.mAppKey, this.owner.mPageName, this.owner.mBase64AppKey, this.bean.getMsg().getId());
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // A URL with no scheme gives null, and the check below then treats it as an ordinary link.
        String lowerScheme = scheme == null ? null : scheme.toLowerCase();
        if (this.owner.mOutsideLinkClickListener == null || TextUtils.isEmpty(lowerScheme) || (!lowerScheme.equals("tomyapp") && !lowerScheme.equals("tomyapps"))) {
            this.owner.mPlayerHandler.postDelayed(new LoadUrlRunnable(this, url), 500);
        } else if (lowerScheme.equals("tomyapp")) {
            this.owner.mOutsideLinkClickListener.onJjOutsideLinkClick("http:" + uri.getEncodedSchemeSpecificPart());
        } else {
            this.owner.mOutsideLinkClickListener.onJjOutsideLinkClick("https:" + uri.getEncodedSchemeSpecificPart());
        }
    }
}

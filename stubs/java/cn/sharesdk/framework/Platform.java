// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (no registry serves the SDK). share hands
// the title, text and link to the platform's own app on the device (QQ, WeChat, Weibo) as an
// ACTION_SEND intent and answers the listener as the share service would: onComplete once the app
// took the share, onError when the SDK was not initialised, the platform is unknown, the share
// has no link where the platform needs one, or the app is not installed.
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        private String title;
        private String text;
        private String imageUrl;
        private Bitmap imageData;
        private String imagePath;
        private String titleUrl;
        private String url;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }

    private final Context context;
    private final String name;
    private PlatformActionListener listener;

    Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        String pkg = clientPackage(name);
        if (context == null) {
            fail(new IllegalStateException("ShareSDK.initSDK was not called"));
            return;
        }
        if (pkg == null) {
            fail(new IllegalArgumentException("unknown platform " + name));
            return;
        }
        String link = "QQ".equals(name) ? params.titleUrl : params.url;
        if (params.shareType == SHARE_WEBPAGE && TextUtils.isEmpty(link) && !"SinaWeibo".equals(name)) {
            fail(new IllegalArgumentException("a web page share needs a url"));
            return;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            fail(new IllegalStateException(pkg + " is not installed"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(pkg);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, params.title);
        String text = params.text == null ? "" : params.text;
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(link) ? text : text + " " + link);
        if (!TextUtils.isEmpty(params.imagePath)) {
            intent.putExtra("imagePath", params.imagePath);
        }
        if (!TextUtils.isEmpty(params.imageUrl)) {
            intent.putExtra("imageUrl", params.imageUrl);
        }
        if (params.imageData != null) {
            intent.putExtra("imageData", params.imageData);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            fail(e);
            return;
        }
        // ShareSDK reports onComplete when the platform's client reports back and onCancel when
        // the user backs out; this stub calls onComplete as soon as startActivity returns and
        // never calls onCancel.
        if (listener != null) {
            HashMap<String, Object> res = new HashMap<>();
            res.put("platform", name);
            listener.onComplete(this, ACTION_SHARE, res);
        }
    }

    private void fail(Throwable t) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, t);
        }
    }

    private static String clientPackage(String name) {
        if ("QQ".equals(name)) {
            return "com.tencent.mobileqq";
        }
        if ("Wechat".equals(name) || "WechatMoments".equals(name)) {
            return "com.tencent.mm";
        }
        if ("SinaWeibo".equals(name)) {
            return "com.sina.weibo";
        }
        return null;
    }
}

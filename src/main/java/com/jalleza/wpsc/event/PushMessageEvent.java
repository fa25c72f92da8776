/*
 * Carries a push message's title, content, url and a boolean flag. The four-argument constructor
 * sets all of them, while the two-argument one sets only content and flag and leaves title and url
 * null. The getters for content, title and url read the fields directly; the setters and isFlag
 * are declared native, so their bodies run through JNI instead of Java.
 */
package com.jalleza.wpsc.event;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

/**
 * A push message shown while the app is in front: title, content and the url of its page.
 */
public class PushMessageEvent {
    private String content;
    private String title;
    private String url;
    private boolean flag;

    static {
        fixHelper.fixfunc(new int[]{333, 334, 335, 336, 337, 338, 339, 340, 341, 342});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public PushMessageEvent(String title, String content, String url, boolean flag) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.flag = flag;
    }

    public PushMessageEvent(String content, boolean flag) {
        this.content = content;
        this.flag = flag;
    }

    public String getContent() {
        return content;
    }

    public native void setContent(String content);

    public String getTitle() {
        return title;
    }

    public native void setTitle(String title);

    public String getUrl() {
        return url;
    }

    public native void setUrl(String url);

    public native boolean isFlag();

    public native void setFlag(boolean flag);
}

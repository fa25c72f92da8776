// Stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo (no registry serves the SDK): the platform's name
// for ShareSDK.getPlatform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}

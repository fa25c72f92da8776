// Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments (no registry serves the SDK): the platform's name
// for ShareSDK.getPlatform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}

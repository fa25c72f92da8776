// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat (no registry serves the SDK): the platform's name
// for ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}

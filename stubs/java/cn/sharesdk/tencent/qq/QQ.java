// Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ (no registry serves the SDK): the platform's name
// for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}

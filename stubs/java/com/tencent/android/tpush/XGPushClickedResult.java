// Stand-in for Tencent XG push's com.tencent.android.tpush.XGPushClickedResult (no registry serves
// the SDK): a notification the user has tapped.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final String title;
    private final String content;
    private final String customContent;

    public XGPushClickedResult(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }
}

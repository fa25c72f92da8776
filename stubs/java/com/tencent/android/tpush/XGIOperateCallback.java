// Stand-in for Tencent XG push's com.tencent.android.tpush.XGIOperateCallback (no registry serves
// the SDK): the answer to a push operation such as registerPush.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}

// Stand-in for Tencent XG push's com.tencent.android.tpush.XGPushRegisterResult (no registry
// serves the SDK): the account and device token of a registration.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String account;
    private final String token;

    public XGPushRegisterResult(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [account=" + account + ", token=" + token + "]";
    }
}

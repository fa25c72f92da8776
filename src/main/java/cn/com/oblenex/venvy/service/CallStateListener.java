/*
 * Receives phone call state changes on behalf of the player service it holds a reference to; the
 * change handler takes no action.
 */
package cn.com.oblenex.venvy.service;

import android.telephony.PhoneStateListener;

final class CallStateListener extends PhoneStateListener {
    VenvyPlayerService service;

    CallStateListener(VenvyPlayerService service) {
        this.service = service;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
    }
}

/*
 * Binder returned by the player service's onBind, letting a bound client get that same service
 * instance and call it directly.
 */
package cn.com.oblenex.venvy.service;

import android.os.Binder;

public final class ServiceBinder extends Binder {
    VenvyPlayerService service;

    public ServiceBinder(VenvyPlayerService service) {
        this.service = service;
    }

    public final VenvyPlayerService getService() {
        return this.service;
    }
}

/*
 * Carries a direct reference to BtSmartService. Only code in this package can create one, and
 * getService returns exactly the instance it was given.
 */
package com.telvozo.access.btsmart;

import android.os.Binder;

/**
 * 绑定 {@link BtSmartService} 后拿到服务本身
 */
public class BtSmartBinder extends Binder {

    private final BtSmartService service;

    BtSmartBinder(BtSmartService service) {
        this.service = service;
    }

    public BtSmartService getService() {
        return service;
    }
}

/*
 * Forwards lifecycle events to a PackageListAdAdapter, and only ON_CREATE and ON_DESTROY reach it,
 * as onCreate and onDestroy. When a c0_2 is given, a call goes through only if its a method
 * returns true for the method name. With none, every matching event is forwarded.
 */
package com.garbevel.quicksettings.packages;

import app.ads.PackageListAdAdapter;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.n_2;

/**
 * Dispatches lifecycle events to a {@link PackageListAdAdapter}.
 */
public class PackageListAdapter_LifecycleAdapter implements h_2 {
    public final PackageListAdAdapter mReceiver;

    public PackageListAdapter_LifecycleAdapter(PackageListAdAdapter mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public final void a(n_2 event, boolean onAny, c0_2 logger) {
        boolean hasLogger = logger != null;
        // Calls with onAny set are dropped, so only the event-specific call forwards anything.
        if (onAny) {
            return;
        }
        if (event == n_2.ON_DESTROY) {
            if (!hasLogger || logger.a("onDestroy")) {
                mReceiver.onDestroy();
            }
        }
        else if (event == n_2.ON_CREATE) {
            if (!hasLogger || logger.a("onCreate")) {
                mReceiver.onCreate();
            }
        }
    }
}

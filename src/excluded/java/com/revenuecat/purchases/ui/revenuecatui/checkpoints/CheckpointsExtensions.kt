/*
 * Adds checkpoint calls and a paywall presenter property to Purchases, all routed through one
 * CheckpointsManager per instance, stored in internalCpManagerSlot.
 */
package com.revenuecat.purchases.ui.revenuecatui.checkpoints

import com.revenuecat.purchases.Purchases

@Suppress("FunctionName")
public fun Purchases.checkpoint(checkpointIdentifier: String, params: CheckpointParams?, callback: CheckpointPassedCallback) {
    getCheckpointsManager().checkpoint(
        this,
        checkpointIdentifier = checkpointIdentifier,
        params = params,
        callback = callback
    )
}

@Suppress("FunctionName")
public fun Purchases.checkpoint(checkpointIdentifier: String, callback: CheckpointPassedCallback) {
    // Same as the three-argument form with params passed as null.
    checkpoint(checkpointIdentifier = checkpointIdentifier, params = null, callback = callback)
}

// Lazily creates the manager and caches it on the Purchases instance.
public fun Purchases.getCheckpointsManager(): CheckpointsManager {
    // Locking on the instance makes concurrent first callers share one manager.
    synchronized(this) {
        // The safe cast treats a slot holding any non-CheckpointsManager value as empty, so it
        // gets replaced.
        var manager = internalCpManagerSlot as? CheckpointsManager
        if (manager == null) {
            manager = CheckpointsManager()
            internalCpManagerSlot = manager
        }
        return manager
    }
}

public var Purchases.paywallPresenter: PaywallPresenter?
    get() = getCheckpointsManager().paywallPresenter
    set(value) {
        // Setting the presenter creates the manager first if none exists yet.
        getCheckpointsManager().paywallPresenter = value
    }
